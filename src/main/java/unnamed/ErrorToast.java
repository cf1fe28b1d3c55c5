/*
 * Turns an exception or message into a short toast and reports whether the exception was a Volley
 * error. showException and showErrorObject both funnel into showError, which picks a message per
 * Volley error subtype and falls back to a default for blank text. It shows the toast directly on
 * the main thread, or posts it there from any other thread.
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
import com.syvetor.basis.net.CommonServerError;

public class ErrorToast {
    public static boolean showException(final Context context, final Exception e) {
        return showError(context, e, null);
    }

    public static boolean showErrorObject(final Context context, final Object object) {
        // Any object that is not an Exception is passed on as a null exception, so only the
        // caller-less default message can be shown.
        return showError(context,
                object != null && object instanceof Exception ? (Exception) object : null, null);
    }

    /**
     * Returns true only when e is a VolleyError; in that case a caller-supplied msg is replaced,
     * otherwise msg is kept.
     */
    public static boolean showError(final Context context, final Exception e, String msg) {
        if (context == null) {
            return false;
        }
        boolean isHandled = false;
        if (e != null && e instanceof VolleyError) {
            isHandled = true;
            // Tested before the generic subtypes so a server error carrying its own text shows it;
            // if that text is blank, the fallback below still applies.
            if (e instanceof CommonServerError) {
                msg = ((CommonServerError) e).getMessage();
            } else if (e instanceof TimeoutError) {
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (e instanceof ServerError) {
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (e instanceof ParseError) {
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (e instanceof NetworkError) {
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (e instanceof AuthFailureError) {
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        // Whitespace-only text counts as empty, so "  " is replaced by the default message.
        if (msg == null || TextUtils.isEmpty(msg.trim())) {
            msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtil.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            // Copied into a final local because the anonymous Runnable cannot capture the
            // reassigned parameter msg.
            final String errMsg = msg;
            ThreadUtils2.runOnMain(new Runnable() {

                @Override
                public void run() {
                    if(context != null){
                        ToastUtil.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        return isHandled;
    }
}
