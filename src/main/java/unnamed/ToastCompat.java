/*
 * Replaces the Handler inside a Toast's inner object with a ToastHandler wrapping the previous
 * Handler, using reflective fields looked up once in the static block.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastCompat extends Toast {

    private static Field tnField;

    private static Field handlerField;

    static {
        // If a lookup fails, the exception is swallowed and a field may stay null;
        // hookToastHandler then throws inside its try, and its catch prints the exception.
        try {
            tnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    public ToastCompat(Context context) {
        super(context);
    }

    public static void hookToastHandler(Toast toast) {
        try {
            Object tnObject = tnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tnObject);
            // The new ToastHandler is given the previous Handler read just above.
            handlerField.set(tnObject, new ToastHandler(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
