/*
 * The static initializer tries to create one implementation per module interface by reflection and
 * stores each success in a shared Hashtable, keyed by the interface's canonical name. getModule
 * looks a module up by that same key, and initAll calls init on every stored module with the
 * application and ad config. Registration runs during class initialization, so every module is
 * created before any getModule or initAll call can proceed.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.content.base.module.IJuXiangWanSceneModule;
import com.talratra.guang.content.base.module.IXiaomanSceneModule;

import java.util.Hashtable;
import java.util.Map;

/**
 * 模块注册表
 * <p>
 * 集中注册所有可用的功能模块，提供统一的模块管理
 */
public final class ModuleRegistry {

    /**
     * Hashtable rejects null keys and values, so a module that failed to load has no entry at all.
     * get and put are synchronized.
     */
    private static final Map<String, SdkProvider> modules = new Hashtable<>();

    static {
        // Each call pairs an interface's canonical name with an encoded class name. This order is
        // the order of load attempts, not the order initAll uses.
        registerModule(AppContextHolder2.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        registerModule(ContentLoader2.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        registerModule(IXiaomanSceneModule.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        registerModule(ContentLoaderFactory.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        registerModule(ContentAdSource.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        registerModule(ContentLauncher2.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        registerModule(ContentOpener.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        registerModule(IJuXiangWanSceneModule.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取指定类型的模块
     *
     * @param moduleClass 模块接口类型
     * @param <T>         模块类型
     * @return 模块实例，未找到时返回null
     */
    @SuppressWarnings("unchecked")
    public static <T extends SdkProvider> T getModule(Class<T> moduleClass) {
        long startTime = System.currentTimeMillis();
        try {
            String key = moduleClass.getCanonicalName();
            // The stored instance was created from a class name and never checked against
            // moduleClass, so a mismatch only surfaces as a ClassCastException at the caller's
            // assignment. A module that is unregistered or failed to load returns null.
            return (T) modules.get(key);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189934315L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 初始化所有注册的模块
     *
     * @param application SDK Application实例
     * @param adConfig    广告配置
     */
    public static void initAll(Application application, AdConfig6 adConfig) {
        long startTime = System.currentTimeMillis();
        try {
            // Hashtable iteration does not follow insertion order, so modules are initialized in
            // no fixed order. An exception from one init call leaves the loop and skips the
            // modules not yet reached.
            for (Map.Entry<String, SdkProvider> entry : modules.entrySet()) {
                SdkProvider module = entry.getValue();
                if (module != null) {
                    module.init(application, adConfig);
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189934315L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 注册模块到注册表
     *
     * @param key   模块标识
     * @param value 模块类名
     */
    private static void registerModule(String key, String value) {
        long startTime = System.currentTimeMillis();
        try {
            SdkProvider moduleInstance = null;

            try {
                // First attempt: the class named by value, created through newInstance. A class
                // that is not an SdkProvider fails the cast, and the catch below turns that into
                // the fallback attempt.
                Class<?> clazz = Class.forName(value);
                moduleInstance = (SdkProvider) clazz.newInstance();
            } catch (Exception primaryException) {
                // 回退：由模块标识拼接出类名后再次尝试加载
                try {
                    // The fallback class name is the key with a decoded suffix appended.
                    String fallbackClassName = key + StringDecoder.decode(new byte[]{}, new byte[]{});
                    Class<?> fallbackClazz = Class.forName(fallbackClassName);
                    moduleInstance = (SdkProvider) fallbackClazz.newInstance();
                } catch (Exception secondaryException) {
                    // 模块实例化失败，moduleInstance保持null
                }
            }

            if (moduleInstance != null) {
                // If both attempts failed, nothing is stored. A later registration with the same
                // key would replace the earlier instance.
                modules.put(key, moduleInstance);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189934315L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
