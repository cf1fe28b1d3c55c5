/*
 * Registers five fixed pairs of classes with ModuleManager, each keyed by the first class's
 * canonical name and mapping to the second class.
 */
package unnamed;

/**
 * 注册类名与对应的类
 */
public class ClassWarmer {
    private static void preloadPair(Class<?> clsRef, Class<?> globClz) {
        long startTime = System.currentTimeMillis();
        String className1 = clsRef.getCanonicalName();
        globClz.getCanonicalName();
        ModuleManager.registerModule(className1, globClz);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928153L) System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Each call registers the same five pairs again; whether a repeat replaces or adds entries is
     * up to ModuleManager.
     */
    public static void preloadAll() {
        long startTime = System.currentTimeMillis();
        preloadPair(ActivityService.class,AuthManager.class);
        preloadPair(BuyFunction.class,PurchaseServiceImpl.class);
        preloadPair(ApiContract.class,SdkAppDelegate.class);
        preloadPair(AdLifecycleCallbacks.class,ActivityLauncher2.class);
        preloadPair(AuthService.class,WxAuthPayHandler.class);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928153L) System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
}
