/*
 * Reflection handles are resolved once when the class loads: the inner field of Toast, then the
 * handler field on that field's type. hookToast uses them to swap the handler on a given toast.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Replaces the handler held inside a toast with a wrapping {@link SafeHandler} via reflection.
 */
public class SafeToast extends Toast {

    private static Field innerField;
    private static Field handlerField;

    static {
        // If either lookup fails, the exception is swallowed and the field stays null; hookToast
        // then throws a NullPointerException inside its try, which its catch prints.
        try {
            innerField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            innerField.setAccessible(true);
            handlerField = innerField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {
            // ignore
        }
    }

    public SafeToast(Context context) {
        super(context);
    }

    /**
     * Reads the current handler, passes it to a new SafeHandler and writes that back. Calling this
     * twice on one toast wraps the wrapper again.
     */
    public static void hookToast(Toast toast) {
        long start = System.currentTimeMillis();
        try {
            Object inner = innerField.get(toast);
            Handler preHandler = (Handler) handlerField.get(inner);
            handlerField.set(inner, new SafeHandler(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928215L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
