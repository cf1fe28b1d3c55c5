/*
 * Bootstraps a content SDK once per process through static state only. init runs only on the main
 * process, marks itself done, checks the environment, initializes registered modules with the
 * supplied config, sets debug logging, stores an AdDisplayManager as the shared LoadCallback and
 * refreshes the network controller. getConfig hands out that stored callback, or an empty one when
 * init has not completed. Each method times itself and prints the elapsed time only when it
 * exceeds a fixed threshold.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talratra.guang.content.base.network.ContentNetworkController;

public final class ContentInitializer {
    /**
     * Set once init passes the main-process check and never reset, so every later init call
     * returns at the first branch.
     */
    private static boolean initialized;
    /**
     * Stays null until init finishes its main-process path; getConfig substitutes an empty
     * callback while it is null.
     */
    private static LoadCallback config;

    /**
     * Throws so the class cannot be instantiated, even through reflection.
     */
    private ContentInitializer() {
        throw new RuntimeException(ContentInitializer.class.getSimpleName() + MethodReporter.decode(new byte[]{},
                new byte[]{}));
    }

    public static void init(Application app, AdConfig6 cfg) {
        long start = System.currentTimeMillis();
        // A repeat call, for example a second init from another component, only logs and returns
        // without touching modules or config.
        if (initialized) {
            AppLog.log(MethodReporter.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - start > 1716189927906L) {
                System.out.println((end - start) + 
                        MethodReporter.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // On a secondary process initialized stays false, so a later call from the main process
        // can still run the full setup.
        if (!AppSdk.isMainProcess(app)) {
            AppLog.log(MethodReporter.decode(new byte[]{},
                    new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - start > 1716189927906L) {
                System.out.println((end - start) + 
                        MethodReporter.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before checkEnvironment, so if that check throws, later init calls return early
        // instead of retrying.
        initialized = true;
        checkEnvironment();
        ModuleRegistry.initAll(app, cfg);
        // A null cfg leaves debug logging off.
        AppLog.setDebug(cfg != null && cfg.isEnabled());
        config = new AdDisplayManager();
        ContentNetworkController.update(app);
        long end = System.currentTimeMillis();
        if (end - start > 1716189927906L) {
            System.out.println((end - start) + 
                    MethodReporter.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Validates only when debug logging is already on; because init calls this before setDebug, it
     * sees the debug state from before the current init. Throws a RuntimeException when neither
     * the primary nor the secondary SDK is present, or when the AppConfig module reports a version
     * code below 30001.
     */
    private static void checkEnvironment() {
        long start = System.currentTimeMillis();
        long end;
        if (!AppLog.isDebug()) {
            end = System.currentTimeMillis();
            if (end - start > 1716189927906L) {
                System.out.println((end - start) + 
                        MethodReporter.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!AppSdk.hasPrimarySdk() && !AppSdk.hasSecondarySdk()) {
            RuntimeException e = new RuntimeException(MethodReporter.decode(new byte[]{}, new byte[]{}));
            end = System.currentTimeMillis();
            if (end - start > 1716189927906L) {
                System.out.println((end - start) + 
                        MethodReporter.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        // Minimum supported SDK version code
        if (ModuleManager.getModule(AppConfig.class).getSDKVersionCode() < 30001) {
            AppLog.logError(MethodReporter.decode(new byte[]{}, new byte[]{}));
            RuntimeException e = new RuntimeException(MethodReporter.decode(new byte[]{}, new byte[]{}));
            end = System.currentTimeMillis();
            if (end - start > 1716189927906L) {
                System.out.println((end - start) + 
                        MethodReporter.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        
        end = System.currentTimeMillis();
        if (end - start > 1716189927906L) {
            System.out.println((end - start) + 
                    MethodReporter.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    public static String getVersion() {
        long start = System.currentTimeMillis();
        String r = MethodReporter.decode(new byte[]{},
                new byte[]{});
        long end = System.currentTimeMillis();
        if (end - start > 1716189927906L) {
            System.out.println((end - start) + 
                    MethodReporter.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static int getVersionCode() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1716189927906L) {
            System.out.println((end - start) + 
                    MethodReporter.decode(new byte[]{}, new byte[]{}));
        }
        // Returns a constant; no config or module is consulted.
        return 3001;
    }

    @NonNull
    public static LoadCallback getConfig() {
        long start = System.currentTimeMillis();
        LoadCallback current = config;
        // Before init completes, each call builds a new EmptyLoadCallback instead of caching one,
        // so callers should not rely on getting the same instance twice.
        if (current == null) {
            AppLog.log(MethodReporter.decode(new byte[]{}, new byte[]{}));
            LoadCallback result = new LoadCallback.EmptyLoadCallback();
            long end = System.currentTimeMillis();
            if (end - start > 1716189927906L) {
                System.out.println((end - start) + 
                        MethodReporter.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        
        long end = System.currentTimeMillis();
        if (end - start > 1716189927906L) {
            System.out.println((end - start) + 
                    MethodReporter.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }
}
