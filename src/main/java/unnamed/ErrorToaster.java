/*
 * Shows a short toast describing a failure, choosing the text from the exception type when it is a
 * Volley error and otherwise from the caller's string. showError does the work; showErrorObject
 * and showErrorException pass a null string, so for them a null or non-Volley exception always
 * yields the generic network error text. The toast is shown directly on the main thread or posted
 * to it from other threads. The return value tells whether the exception was a VolleyError, not
 * whether a toast appeared.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

public class ErrorToaster {

    public static boolean showError(Context context, Exception exception, String errorString) {
        long startTime = System.currentTimeMillis();
        // A null context returns false at once and shows no toast.
        if (context == null) {
            long elapsed = System.currentTimeMillis() -startTime ;
            if(elapsed > 1716189928185L){
                System.out.println(elapsed+ MethodUtils.decode( new byte[]{}, new byte[]{})) ;
            }
            return false;
        }
        boolean processed = false;
        // Any VolleyError replaces the caller's string; the checks run in order, so the first
        // matching type picks the text, and network, auth and unlisted Volley errors all share the
        // generic network message.
        if (exception != null && exception instanceof VolleyError) {
            processed = true;
            if (exception instanceof YGServerError) {
                // A YGServerError shows its own message rather than a resource string.
                errorString = ((YGServerError) exception).getMessage();
            } else if (exception instanceof TimeoutError) {
                errorString = context.getString(R.string.yg_sdk_network_error_timeout_tips);
            } else if (exception instanceof ServerError) {
                errorString = context.getString(R.string.yg_sdk_network_error_server_error_tips);
            } else if (exception instanceof ParseError) {
                errorString = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
            } else if (exception instanceof NetworkError) {
                errorString = context.getString(R.string.yg_sdk_net_work_error);
            } else if (exception instanceof AuthFailureError) {
                errorString = context.getString(R.string.yg_sdk_net_work_error);
            } else {
                errorString = context.getString(R.string.yg_sdk_net_work_error);
            }
        }
        // A null, empty or whitespace-only text, including an empty YGServerError message, falls
        // back to the generic text; for example "  " becomes the network error string.
        if (errorString == null || TextUtils.isEmpty(errorString.trim())) {
            errorString = context.getString(R.string.yg_sdk_net_work_error);
        }
        // Toasts must be made on the main thread, so calls from other threads are posted there
        // instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtil2.makeToast(context, errorString, Toast.LENGTH_SHORT).show();
        } else {
            // Copied into a final local so the anonymous Runnable can capture it.
            String finalErrorString = errorString;
            ThreadUtils3.postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    if (context != null) {
                        ToastUtil2.makeToast(context, finalErrorString, Toast.LENGTH_SHORT).show();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716189928185L) {
                        System.out.println(elapsed + MethodUtils.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() -startTime ;
        if(elapsed > 1716189928185L){
            System.out.println(elapsed+ MethodUtils.decode( new byte[]{}, new byte[]{})) ;
        }
        // True only when the exception was a VolleyError, even though a toast is shown in every
        // case with a non-null context.
        return processed;
    }

    public static boolean showErrorObject(Context context, Object object) {
        long startTime = System.currentTimeMillis();
        // Anything that is not an Exception becomes null, so the generic text is shown and false
        // is returned.
        Exception exception = ((object != null) && (object instanceof Exception)) ? (Exception) object : null;
        boolean handled = showError(context, exception, null);
        long elapsed = System.currentTimeMillis() -startTime ;
        if(elapsed > 1716189928185L){
            System.out.println(elapsed+ MethodUtils.decode( new byte[]{}, new byte[]{})) ;
        }
        return handled;
    }

    public static boolean showErrorException(Context context, Exception exception) {
        long startTime = System.currentTimeMillis();
        boolean handled = showError(context, exception, null);
        long elapsed = System.currentTimeMillis() -startTime ;
        if(elapsed > 1716189928185L){
            System.out.println(elapsed+ MethodUtils.decode( new byte[]{}, new byte[]{})) ;
        }
        return handled;
    }
}
