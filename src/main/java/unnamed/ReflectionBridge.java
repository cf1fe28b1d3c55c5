/*
 * Reaches classes that it names only through runtime-decoded strings and loads by reflection, so
 * no compile-time link to them is needed. invokeStringMethod gets a singleton from a static
 * no-argument method and calls a two-String method on it; getRemoteVersion, getConfigString and
 * getDebugVersionCode go through it. initWithActivity, getLogConfigs and init do their own
 * lookups. Every method catches Exception, prints the stack trace and falls back to null, -1 or no
 * effect.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Method;

public class ReflectionBridge {
    // Calls a (String, String) method on a reflectively obtained singleton instance.
    private static String invokeStringMethod(String key, String defaultValue) {
        long start = System.currentTimeMillis();
        String result = null;
        try {
            // Class name is decoded at runtime; a missing class throws ClassNotFoundException into
            // the catch below.
            Class<?> clazz = Class.forName(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            // invoke(null) works only because the looked-up method is static and returns the
            // instance.
            Object instance = clazz.getDeclaredMethod(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).invoke(null);
            Method method = clazz.getDeclaredMethod(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), String.class, String.class);
            // Lets the call go through even when the method is not public.
            method.setAccessible(true);
            result = (String) method.invoke(instance, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - start;
            // Elapsed time is printed only above this fixed constant, as in every method here.
            if (elapsed > 1716189927647L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927647L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int getRemoteVersion() {
        long start = System.currentTimeMillis();
        // Stays -1 when the lookup fails, returns null, or gives non-numeric text: "12" becomes
        // 12, while "abc" throws NumberFormatException and is caught below.
        int version = -1;
        try {
            String updateVersion = invokeStringMethod(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                    , IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            if (updateVersion != null) {
                version = Integer.parseInt(updateVersion);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927647L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    // Creates an instance bound to the activity and calls its no-argument method.
    public static void initWithActivity(Activity activity) {
        long start = System.currentTimeMillis();
        try {
            Class<?> clazz = Class.forName(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            // Requires a declared constructor taking exactly an Activity.
            Object instance = clazz.getDeclaredConstructor(Activity.class).newInstance(activity);

            Method method = clazz.getDeclaredMethod(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            // Invoked on the new instance; any exception is swallowed after its stack trace.
            method.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927647L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static String getConfigString() {
        long start = System.currentTimeMillis();
        // Passes null as the default, so callers get null on a reflection failure as well.
        String result =
                invokeStringMethod(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927647L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getDebugVersionCode() {
        // Same lookup as getConfigString but without the timing check.
        return invokeStringMethod(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), null);
    }

    public static LogConfigE[] getLogConfigs() {
        long start = System.currentTimeMillis();
        try {
            Class<?> clazz = Class.forName(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            Method method = clazz.getDeclaredMethod(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            // Static method, so no instance is needed; a return that is not LogConfigE[] fails the
            // cast and ends in the catch.
            LogConfigE[] result = (LogConfigE[]) method.invoke(null);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927647L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            // Returns inside the try so the trailing null is reached only on failure.
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927647L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // Null means the class, the method or the call failed.
        return null;
    }

    // Obtains a singleton reflectively and passes the application to it.
    public static void init(Application application) {
        long start = System.currentTimeMillis();
        try {
            Class<?> clazz = Class.forName(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            Method instanceMethod = clazz.getDeclaredMethod(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            // Unlike invokeStringMethod, the instance getter is made accessible too.
            instanceMethod.setAccessible(true);
            Object instance = instanceMethod.invoke(null);

            // The init method must take exactly an Application parameter.
            Method initMethod = clazz.getDeclaredMethod(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), Application.class);
            initMethod.setAccessible(true);
            // The singleton is obtained before this call, so a failed getter skips initialisation
            // entirely.
            initMethod.invoke(instance, application);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927647L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
