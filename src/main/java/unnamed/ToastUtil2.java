/*
 * Shows toasts on the main thread through one shared Toast that is created lazily and reused, and
 * builds standalone toasts for callers. On SDK level 25 each toast it creates is passed to
 * SafeToast.hookToast before use.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtil2 {
    private static Toast toast;

    public static void showToast(final Context context, final String msg) {
        showToastWithDuration(context, msg, true);
    }

    public static Toast setToast(Toast mToast) {
        toast = mToast;
        return toast;
    }

    public static void showToastWithDuration(final Context context, final String msg, final boolean longDuration) {
        ThreadUtils3.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The duration is fixed when the shared Toast is first made and later calls keep
                // it, so asking for a short toast after a long one still shows it long.
                if (getToast() == null) {
                    synchronized (ToastUtil2.class) {
                        if (getToast() == null) {
                            setToast(
                                    Toast.makeText(context.getApplicationContext(), "",
                                            longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                            if (Build.VERSION.SDK_INT == 25) {
                                SafeToast.hookToast(getToast());
                            }
                        }
                    }
                }
                getToast().setText(msg);
                getToast().show();
            }
        }, false);
    }

    public static Toast makeToast(Context context, CharSequence text, int duration) {
        // Returns a new Toast each time and leaves the shared one untouched.
        Toast toast = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == 25) {
            SafeToast.hookToast(toast);
        }
        return toast;
    }


    public static Toast makeToastFromResource(Context context, @StringRes int stringRes, int duration) {
        Resources resources = context.getResources();
        CharSequence text = resources.getText(stringRes);
        return makeToast(context, text, duration);
    }

    public static Toast getToast() {
        return toast;
    }
}
