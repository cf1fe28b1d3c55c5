/*
 * Converts failures from the network layer into VolleyError values and picks user-facing messages
 * for them. toVolleyError maps general exceptions to YGServerError objects with a negative error
 * code for each kind of failure. normalizeError replaces null and connection-related Volley errors
 * with localized messages from the content SDK's string resources. The two message getters choose
 * between two texts based on AppConfig's network status, and every member is static.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.content.base.R;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.CancellationException;

import org.json.JSONException;

/**
 * 异常处理
 */
public final class ErrorUtils {

    /**
     * Throws even when reached through reflection, so the class is used only through its static
     * methods.
     */
    private ErrorUtils() {
        throw new RuntimeException(ErrorUtils.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 异常转换
     */
    @Nullable
    public static VolleyError toVolleyError(Exception e) {
        // Branch order matters: a YGServerError is returned as is, and ConnectException, a
        // subclass of SocketException, is tested before the SocketException branch so it gets
        // -11110003 rather than -11110005. Cancellation is the only case that yields null; any
        // other exception, including a null argument, falls to the generic code -11110001.
        long startTime = System.currentTimeMillis();
        VolleyError result = null;
        if (e instanceof YGServerError) {
            result = (VolleyError) e;
        } else if (e instanceof JSONException) {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110002);
            serverError.setMessage(errorMessage);
            result = serverError;
        } else if (e instanceof ConnectException) {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110003);
            serverError.setMessage(errorMessage);
            result = serverError;
        } else if (e instanceof SocketTimeoutException) {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110004);
            serverError.setMessage(errorMessage);
            result = serverError;
        } else if (e instanceof CancellationException) {
            result = null;

        } else if (e instanceof UnknownHostException
                || e instanceof UnknownServiceException
                || e instanceof SocketException) {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110005);
            serverError.setMessage(errorMessage);
            result = serverError;
        } else {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110001);
            serverError.setMessage(errorMessage);
            result = serverError;
        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1716189934320L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Reads the network status from the AppConfig module on every call; status 0 selects the first
     * message and every other value the second.
     */
    public static String getNetworkErrorMessage() {
        long elapsed;
        long startTime = System.currentTimeMillis();
        AppConfig appConfig = ModuleManager.getModule(AppConfig.class);
        if (appConfig.getNetworkStatus() == 0) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1716189934320L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return message;
        }
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1716189934320L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return message;
    }

    /**
     * Uses the same status test as getNetworkErrorMessage, with a separate pair of hint texts.
     */
    public static String getNetworkStatusHint() {
        long elapsed;
        long startTime = System.currentTimeMillis();
        AppConfig appConfig = ModuleManager.getModule(AppConfig.class);
        if (appConfig.getNetworkStatus() == 0) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1716189934320L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return message;
        }
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1716189934320L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return message;
    }

    /**
     * Never returns null: a null input becomes a generic error, and NoConnectionError is tested
     * before NetworkError because Volley's NoConnectionError extends NetworkError. Both are
     * replaced by new errors that carry only the localized message. Any other VolleyError,
     * including a YGServerError from toVolleyError, is returned unchanged.
     */
    @NonNull
    public static VolleyError normalizeError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        // The context is fetched on every call, even when the error is returned unchanged.
        Context context = ModuleRegistry.getModule(AppContextHolder2.class).getApplicationContent();
        if (error == null) {
            error = new VolleyError(context.getString(R.string.content_sdk_error_message));
        } else if (error instanceof NoConnectionError) {
            error = new VolleyError(context.getString(R.string.content_sdk_error_message_no_network));
        } else if (error instanceof NetworkError) {
            error = new VolleyError(context.getString(R.string.content_sdk_error_message_network_error));
        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1716189934320L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return error;
    }

}
