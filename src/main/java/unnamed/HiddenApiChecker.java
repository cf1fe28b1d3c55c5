/*
 * Reads a boolean by reflection: a static no-argument method of a runtime-loaded class returns an
 * object, and a second no-argument method invoked on that object gives the answer. Any failure
 * along the way yields false.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class HiddenApiChecker {

    public static boolean isSystemFlagEnabled() {
        try {
            // Before Lollipop the lookup is skipped and false is returned.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return false;
            }
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method setDefaultApplicationInfoMethod =
                    c.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (setDefaultApplicationInfoMethod == null) {
                return false;
            }
            Object apk = setDefaultApplicationInfoMethod.invoke(null);
            if (apk == null) {
                return false;
            }
            Method isSystemApp = c.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (isSystemApp == null) {
                return false;
            }
            Object result = isSystemApp.invoke(apk);
            if (result instanceof Boolean) {
                return (boolean) result;
            }
        } catch (Throwable throwable) {
            // Throwable is caught so any reflection error ends in false; the trace is printed only
            // when DebugFlags.isDebug() is true.
            if (DebugFlags.isDebug()) {
                throwable.printStackTrace();
            }
        }
        return false;
    }

}
