/*
 * makeText and make build a Toast through ToastUtil2 from the application context and return it.
 * show, showToast and showMessage pass the text to ToastUtil2.showToastWithDuration.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司提示：交给 ToastUtil2（短时）。
 */
public class ToastUtil {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        // A null context throws NullPointerException here, unlike show.
        return ToastUtil2.makeToast(context.getApplicationContext(), text, duration);
    }

    public static Toast make(Context context, CharSequence text, int duration) {
        return makeText(context, text, duration);
    }

    public static void show(Context context, CharSequence text) {
        // A null context is skipped without a toast.
        if (context != null) {
            // String.valueOf turns a null text into "null" and drops any spans; false is passed as
            // the duration flag.
            ToastUtil2.showToastWithDuration(context, String.valueOf(text), false);
        }
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showMessage(Context context, CharSequence text) {
        show(context, text);
    }
}
