/*
 * Keeps two static maps: registerModule records a name-to-class binding, and initModules turns
 * each class into a BaseBridge instance with the application attached. getModule looks instances
 * up by the canonical name of the requested class, so a module is only found when it was
 * registered under that exact name. Registration must come before the first initModules call that
 * creates any module.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ModuleManager {
    private static final Map<String, Class<?>> moduleClasses = new HashMap<>();
    private static final Map<String, BaseBridge> modules = new HashMap<>();

    public static void initModules(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        // Once any module exists later calls return at once, so classes registered afterwards are
        // never instantiated; if every instantiation failed the map stays empty and a later call
        // tries again.
        if (!modules.isEmpty()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716189928200L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (Map.Entry<String, Class<?>> entry : moduleClasses.entrySet()) {
            String qualifiedName = entry.getKey();
            Class<?> cls = entry.getValue();
            BaseBridge baseModule = null;
            try {
                // Needs an accessible no-argument constructor; the cast is inside the try, so a
                // class that is not a BaseBridge is logged and skipped like a failed construction.
                baseModule = (BaseBridge) cls.newInstance();
            } catch (Exception e) {
                Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + cls + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (baseModule != null) {
                baseModule.setApplication(application);
                modules.put(qualifiedName, baseModule);
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716189928200L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Registering the same name twice keeps only the later class.
     */
    public static void registerModule(String module, Class<?> moduleImpl) {
        long currentTimeMillis = System.currentTimeMillis();
        moduleClasses.put(module, moduleImpl);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928200L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public static <T extends BaseBridge> T getModule(Class<T> clazz) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns null when nothing was registered under the class's canonical name or initModules
        // has not created it yet.
        Object obj = modules.get(clazz.getCanonicalName());
        T t = obj != null ? (T) ((BaseBridge) obj) : null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928200L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }
}
