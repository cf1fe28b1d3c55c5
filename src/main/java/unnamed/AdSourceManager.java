/*
 * Builds one process-wide registry of ad source controllers, keyed by name, first from an
 * AdSourceConfig and later from AdSourceConfigManager. getInstance creates the instance once. Its
 * constructor calls registerDefaults, which runs tryRegister for each built-in source and then
 * initAll when isAdEnabled allows it. Controllers live in the sources map, and the uppercase names
 * of sources that registered successfully live in loadedNames. initAll, requestSource and
 * refreshSource start controllers through doLoad or load, each guarding the start with a lock on
 * the name and a second isRunning check. The static configs map is a separate
 * name-to-LoaderRegistryEntry registry, filled by registerConfig and read by getRegisteredConfig.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 广告源管理器，负责初始化和管理所有广告源。
 *
 * <p>该类采用单例模式，通过 {@link #getInstance(AdSourceConfig)} 获取实例（首次必须传入配置）。
 * 初始化时自动注册当前支持的所有广告源，并根据 {@link #isAdEnabled()}
 * 决定是否立即加载广告源。</p>
 *
 * <p>已加载的广告源名称统一转为大写保存，
 * 可通过 {@link #getLoadedNames()} 获取已加载的源名称集合。</p>
 *
 *
 * <p>线程安全：单例创建使用双重检查锁定。</p>
 *
 */
public class AdSourceManager {

    private final String[] sourceNames = {};

    /** 广告源类映射表 */
    private static final Map<String, Class<? extends AdBaseController>> sourceClasses = new HashMap<>();

    /**
     * Assigned only inside getInstance under the class lock; once it is non-null, the config
     * passed to later getInstance calls is ignored.
     */
    private static AdSourceManager instance;

    /** 已注册的广告源名称注册表，key 为广告源名称 */
    private static final Map<String, LoaderRegistryEntry> configs = new HashMap<>();

    /**
     * Holds uppercase source names only; tryRegister, loadSource and instantiateSource add to it,
     * and getLoadedNames exposes a read-only view of this same set.
     */
    private Set<String> loadedNames;

    /**
     * Entries from tryRegister are keyed by the name passed to addSourceAdapter, while loadSource
     * and instantiateSource key them by the controller's getAdKey(), so getSource must be called
     * with whichever key the source was stored under.
     */
    private Map<String, AdBaseController> sources;

    /**
     * Set by initAll after its first pass and never reset in this class, so sources added
     * afterwards by loadConfigs are started only through requestSource or refreshSource.
     */
    private boolean initialized = false;

    /**
     * Read by registerDefaults for every built-in id, so it must be set before registerDefaults
     * runs.
     */
    private AdSourceConfig config;

    /**
     * 尝试注册广告源（load + add）
     * @return 是否注册成功
     */
    private boolean tryRegister(String sourceName, String... requiredIds) {
        long duration = System.currentTimeMillis();

        // Any null or empty id aborts before addSourceAdapter, so the name ends up in neither
        // sources nor loadedNames; e.g. ids ("a", "") return false here, while an empty id list
        // passes through.
        if (hasEmptyArg(requiredIds)) {
            duration = System.currentTimeMillis() - duration;
            if (duration > 1716189927597L) {
                System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
            }
            return false;
        }

        // addSourceAdapter stores the controller even when it returns false, so a PoolIdLoader
        // fallback is still reachable through getSource; only a real controller that also passes
        // checkMinVersion gets its name into loadedNames.
        boolean registered = addSourceAdapter(sourceName);
        if (registered && checkMinVersion(sourceName)) {
            // Because names are stored uppercase, "abc" and "ABC" count as one entry here, while
            // sources keeps the spelling that was passed in.
            loadedNames.add(sourceName.toUpperCase()); // 统一转大写维护名称
        }
        duration = System.currentTimeMillis() - duration;
        if (duration > 1716189927597L) {
            System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
        }
        // registerDefaults and loadConfigs both ignore this return value.
        return registered;
    }

    /**
     * 添加广告源
     * @return 是否添加成功
     */
    private boolean addSourceAdapter(String sourceName) {
        long duration = System.currentTimeMillis();
        // createSource never returns null: when the factory has no match it builds a PoolIdLoader,
        // which is stored under sourceName like a real controller and replaces any earlier entry
        // with that name.
        AdBaseController source = createSource(sourceName);
        sources.put(sourceName, source);
        // Success means the factory supplied a real controller; the fallback counts as failure.
        boolean isSuccess = !(source instanceof PoolIdLoader);
        duration = System.currentTimeMillis() - duration;
        if (duration > 1716189927597L) {
            System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
        }
        return isSuccess;
    }

    /**
     * 获取已注册的广告源配置
     */
    @Nullable
    public static LoaderRegistryEntry getRegisteredConfig(String name) {
        long duration = System.currentTimeMillis();
        // Plain HashMap lookup on the static registry filled by registerConfig; a name that was
        // never registered yields null.
        LoaderRegistryEntry result = configs.get(name);
        duration = System.currentTimeMillis() - duration;
        if (duration > 1716189927597L) {
            System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 私有构造函数，传入配置并初始化广告源。
     *
     * <p>构造过程流程：</p>
     * <ol>
     *   <li>初始化 {@link #sources} 图和 {@link #loadedNames} 集合</li>
     *   <li>调用 {@link #registerDefaults()} 注册所有支持的广告源</li>
     *   <li>若 {@link #isAdEnabled()} 为 true，立即加载所有广告源</li>
     * </ol>
     *
     * @param config 广告源配置（首次调用必须非 null）
     */
    private AdSourceManager(AdSourceConfig config) {
        // config must be stored before registerDefaults, which reads its ids; a null config makes
        // the first getter call there throw NullPointerException.
        this.config = config;
        // loadedNames has to exist before registerDefaults because tryRegister adds to it; sources
        // is created inside registerDefaults itself.
        this.loadedNames = new HashSet<>();
        registerDefaults();
    }

    /**
     * 获取 AdSourceManager 单例实例。
     *
     * <p>首次调用必须传入非 null 的 {@link AdSourceConfig}，初始化后可传 null 复用已有实例。
     * 内部使用双重检查锁定实现线程安全的懒加载单例。</p>
     *
     * @param config 广告源配置（首次调用必须非 null）
     * @return AdSourceManager 单例
     */
    public static AdSourceManager getInstance(AdSourceConfig config) {
        long duration = System.currentTimeMillis();
        try {
            // The outer test skips the lock once the instance exists, and the inner test stops a
            // thread that waited on the lock from building a second manager; only the config of
            // the call that creates the instance is used.
            if (instance == null) {
                synchronized (AdSourceManager.class) {
                    if (instance == null) {
                        instance = new AdSourceManager(config);
                    }
                }
            }
            return instance;
        } finally {
            duration = System.currentTimeMillis() - duration;
            if (duration > 1716189927597L) {
                System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * 获取 AdSourceManager 单例实例，若未初始化则抛异常。
     *
     * <p>用于不需要配置参数的场景，仅获取已初始化的单例。</p>
     *
     * @return AdSourceManager 单例
     * @throws RuntimeException 如果尚未通过 {@link #getInstance(AdSourceConfig)} 初始化
     */
    public static AdSourceManager requireInstance() {
        long duration = System.currentTimeMillis();
        // Throws instead of creating an instance, since no config is available on this path.
        if (instance == null) {
            RuntimeException result = new RuntimeException(lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}));
            duration = System.currentTimeMillis() - duration;
            if (duration > 1716189927597L) {
                System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
            }
            throw result;
        }
        duration = System.currentTimeMillis() - duration;
        if (duration > 1716189927597L) {
            System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
        }
        return instance;
    }

    // ==================== 广告源注册 ====================

    /**
     * 加载指定广告源（通过名称查找类并实例化）
     */
    private void loadSource(String sourceName, String... requiredIds) {
        long duration = System.currentTimeMillis();
        // Looks the class up in sourceClasses by name; an unknown name throws
        // IllegalArgumentException instead of falling back to PoolIdLoader as createSource does.
        Class<? extends AdBaseController> sourceClass = sourceClasses.get(sourceName);
        if (sourceClass == null) {
            IllegalArgumentException result = new IllegalArgumentException(lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}));
            duration = System.currentTimeMillis() - duration;
            if (duration > 1716189927597L) {
                System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
            }
            throw result;
        }

        // Empty ids only log a warning and return, unlike the not-found case above, which throws.
        if (hasEmptyArg(requiredIds)) {
            Logger.warn(null, lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}) + sourceClass.getSimpleName() + lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}));
            duration = System.currentTimeMillis() - duration;
            if (duration > 1716189927597L) {
                System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
            }
            return;
        }

        AdBaseController source = null;
        try {
            // Reflective no-arg construction; any failure is printed and logged and leaves source
            // null, so nothing is stored or recorded.
            source = sourceClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.warn(null, sourceClass.getSimpleName() + lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}));
        }

        if (source != null) {
            // Stored under the controller's own getAdKey(), not sourceName, while loadedNames
            // still receives the uppercased sourceName.
            sources.put(source.getAdKey(), source);
            loadedNames.add(sourceName.toUpperCase()); // 统一转大写维护名称
            Logger.info(null, lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}) + source.getClass().getSimpleName());
        }
        duration = System.currentTimeMillis() - duration;
        if (duration > 1716189927597L) {
            System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 注册广告源名称
     *
     * <p>将广告源配置采入注册表，后续可通过 {@link #getRegisteredConfig(String)} 查询。</p>
     *
     * @param entry 广告源注册条目
     */
    public static void registerConfig(LoaderRegistryEntry entry) {
        long duration = System.currentTimeMillis();
        // A null entry or an empty key is ignored without notice; an existing entry with the same
        // key is replaced by HashMap.put.
        if (entry == null || TextUtils.isEmpty(entry.key)) {
            duration = System.currentTimeMillis() - duration;
            if (duration > 1716189927597L) {
                System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
            }
            return;
        }
        configs.put(entry.key, entry);
        duration = System.currentTimeMillis() - duration;
        if (duration > 1716189927597L) {
            System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 检查广告源是否满足最低版本要求（仅 debug 模式校验）
     */
    private boolean checkMinVersion(String sourceName) {
        long duration = System.currentTimeMillis();
        // Outside debug mode the check is skipped and the method returns true; in debug mode it
        // either throws or returns true, so it never returns false.
        if (AppSdk.isDebugMode()) {
            AdVersionRegistry.VersionInfo minVer = AdVersionRegistry.getVersionLoader(sourceName);
            AdVersionRegistry.VersionInfo curVer = AdVersionRegistry.getVersionInfo(sourceName);
            // Throws when the code from getVersionLoader is lower than the code from
            // getVersionInfo, e.g. 3 against 5; a null result from getVersionLoader skips the
            // comparison.
            if (minVer != null && minVer.getCode() < curVer.getCode()) {
                RuntimeException result =
                        new RuntimeException(lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}) + sourceName
                                + lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}) + curVer.getName());
                duration = System.currentTimeMillis() - duration;
                if (duration > 1716189927597L) {
                    System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
                }
                throw result;
            }
            duration = System.currentTimeMillis() - duration;
            if (duration > 1716189927597L) {
                System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
            }
            return true;
        }
        duration = System.currentTimeMillis() - duration;
        if (duration > 1716189927597L) {
            System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    /**
     * 安全调用回调，空回调时不执行
     */
    private void notifyCallback(MessageHandler callback, boolean isSuccess, String detail) {
        long duration = System.currentTimeMillis();
        // A null callback is allowed and simply produces no notification.
        if (callback == null) {
            duration = System.currentTimeMillis() - duration;
            if (duration > 1716189927597L) {
                System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
            }
            return;
        }
        callback.handle(isSuccess, detail);
        duration = System.currentTimeMillis() - duration;
        if (duration > 1716189927597L) {
            System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 检查参数列表是否存在空值
     */
    private boolean hasEmptyArg(String... args) {
        long duration = System.currentTimeMillis();
        // A null or zero-length array counts as having no empty argument, so callers treat a call
        // with no ids as acceptable.
        if (args == null || args.length == 0) {
            duration = System.currentTimeMillis() - duration;
            if (duration > 1716189927597L) {
                System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        boolean result = false;
        for (String arg : args) {
            // TextUtils.isEmpty treats both null and "" as empty; the loop stops at the first hit,
            // e.g. ("a", null, "b") returns true after the second element.
            if (TextUtils.isEmpty(arg)) {
                result = true;
                break;
            }
        }
        duration = System.currentTimeMillis() - duration;
        if (duration > 1716189927597L) {
            System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 安全调用回调方法，空回调时不执行
     *
     * @param aCont 管理器实例
     * @param callback 广告源加载回调，可为 null
     * @param isSuccess 是否成功
     * @param detail 结果描述
     */
    public static void dispatchCallback(AdSourceManager aCont, MessageHandler callback, boolean isSuccess,
            String detail) {
        long duration = System.currentTimeMillis();
        // Static entry point that lets the anonymous ResultCallback in requestSource reach the
        // instance method; aCont must not be null.
        aCont.notifyCallback(callback, isSuccess, detail);
        duration = System.currentTimeMillis() - duration;
        if (duration > 1716189927597L) {
            System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 注册默认所有广告源
     */
    private void registerDefaults() {
        long duration = System.currentTimeMillis();
        // An existing map is emptied rather than replaced, so every call starts from an empty
        // registry; on the first call from the constructor the map is created here.
        if (sources == null) {
            sources = new HashMap<>();
        } else {
            sources.clear();
        }
        // 注册所有广告源
        tryRegister(lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}), config.getAppIdForVersion());
        tryRegister(lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}), config.getAppIdForSource());
        tryRegister(lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}), config.getAppIdForSlot());
        // Sources with two ids are registered only when both values are non-empty.
        tryRegister(lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}), config.getAppIdForTemplate(),
                config.getAppKeyForLayout());
        tryRegister(lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}), config.getAppIdForCategory());
        tryRegister(lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}), config.getAppIdForLabel(),
                config.getAppKeyForTag());
        tryRegister(lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}), config.getAppIdForPosition());
        tryRegister(lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}), config.getAdPlatformName());
        tryRegister(lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}), config.getAppIdForStyle());
        tryRegister(lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}), config.getAppIdForGroup(),
                config.getAppKeyForSubtype());
        tryRegister(lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}), config.getAppIdForVideo());
        tryRegister(lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}), config.getAppIdForTrack());
        tryRegister(lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}), lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}));
        tryRegister(lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}), config.getAppIdForPriority());
        tryRegister(lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}), config.getAppIdForFloor());
        tryRegister(lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}), config.getAppIdForRegion(),
                config.getAppKeyForDeepLink());
        // Loading starts only after all sixteen registrations, so initAll sees the complete
        // sources map.
        if (isAdEnabled()) {
            initAll();  // 启用时立即加载所有广告源
        }
        duration = System.currentTimeMillis() - duration;
        if (duration > 1716189927597L) {
            System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 检查广告是否启用，仅作为内部控制开关
     * @return 是否启用（AppSdk 未初始化返回 false，ConfigManager2 的 isEnabled() 为 true 时返回 false）
     */
    private boolean isAdEnabled() {
        long duration = System.currentTimeMillis();
        // Returns false while AppSdk has no config, so registerDefaults does not start any source
        // in that state.
        if (AppSdk.getConfig() == null) {
            duration = System.currentTimeMillis() - duration;
            if (duration > 1716189927597L) {
                System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        // The result is the negation of AdPolicy.isEnabled(): a policy value of true yields false
        // here, and false yields true.
        boolean result = !AdPolicy.getInstance().isEnabled();
        duration = System.currentTimeMillis() - duration;
        if (duration > 1716189927597L) {
            System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 实例化指定广告源并注册到 sources 和 loadedNames 集合
     *
     * @param sourceName   广告源名称
     * @param sourceClass  广告源类
     */
    private void instantiateSource(String sourceName, Class<? extends AdBaseController> sourceClass) {
        long duration = System.currentTimeMillis();
        AdBaseController source = null;
        try {
            // Repeats the construction and storage steps at the end of loadSource, but without id
            // checks or logging; a failed newInstance leaves both collections unchanged.
            source = sourceClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            // 实例化失败时不添加广告源
        }
        if (source != null) {
            sources.put(source.getAdKey(), source);
            loadedNames.add(sourceName.toUpperCase()); // 统一转大写维护名称
        }
        duration = System.currentTimeMillis() - duration;
        if (duration > 1716189927597L) {
            System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 获取已加载广告源名称的不可修改集合。
     *
     * <p>返回的集合包含所有成功初始化的广告源名称（统一转为大写）。</p>
     *
     * @return 已加载广告源名称的不可修改集合
     */
    public Set<String> getLoadedNames() {
        long duration = System.currentTimeMillis();
        // Returns a read-only view, not a copy, so names added later through loadConfigs show up
        // in it, and callers cannot modify the set.
        Set<String> result = Collections.unmodifiableSet(loadedNames);
        duration = System.currentTimeMillis() - duration;
        if (duration > 1716189927597L) {
            System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 根据广告源名称创建广告源实例。
     *
     * <p>若 {@link AdLoaderFactory} 能找到对应的广告源，则返回该实例；
     * 否则返回 {@link PoolIdLoader} 降级适配器。</p>
     *
     * @param sourceName 广告源名称
     * @return 广告源实例，未找到时返回 PoolIdLoader
     */
    public AdBaseController createSource(String sourceName) {
        long duration = System.currentTimeMillis();
        // A non-null factory result is used as is; only a null result triggers the PoolIdLoader
        // fallback, so this method never returns null.
        AdBaseController source = AdLoaderFactory.findConfig(sourceName);
        if (source != null) {
            Logger.info(lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}), lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}) + sourceName);
        } else {
            Logger.error(lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}),
                    lastinitjson.JSONstartwith (new byte[] {}, new byte[] {})
                            + sourceName + lastinitjson.JSONstartwith (new byte[] {}, new byte[] {})
                            + sourceName + lastinitjson.JSONstartwith (new byte[] {}, new byte[] {})
                            + sourceName + lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}));
            source = new PoolIdLoader(sourceName);
        }
        duration = System.currentTimeMillis() - duration;
        if (duration > 1716189927597L) {
            System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
        }
        return source;
    }

    /**
     * 初始化所有已注册的广告源。
     *
     * <p>遍历 {@link #sources} 中已注册的每个广告源并逐个加载：</p>
     * <ol>
     *   <li>通过 {@link #getSource(String)} 通过广告源名称获取对应的广告源实例</li>
     *   <li>跳过 null 和已经在运行的源</li>
     *   <li>使用同步锁确保同一源不会被重复初始化</li>
     *   <li>加载后标记 {@link #initialized} 为 true，初始化幂等</li>
     * </ol>
     *
     * <p>内部使用双重检查锁定保证线程安全。</p>
     */
    public void initAll() {
        long duration = System.currentTimeMillis();
        // The loop runs at most once per instance; later calls return here even if some sources
        // were skipped or failed the first time.
        if (initialized) {
            duration = System.currentTimeMillis() - duration;
            if (duration > 1716189927597L) {
                System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // Iterates over a copy of the keys so that changes to sources during doLoad do not disturb
        // the loop.
        for (String name : new ArrayList<>(sources.keySet())) {
            AdBaseController source = getSource(name);
            // Unlocked fast check; the same isRunning test is repeated under the lock because
            // another thread may start the source in between.
            if (source == null || source.isRunning()) {
                continue;
            }
            // Locks on the name String object, so requestSource and refreshSource called with the
            // same String instance wait for this block.
            synchronized (name) {
                if (!source.isRunning()) {
                    // 避免重复执行
                    if (!source.isAvailable()) {
                        source.doLoad(AppSdk.getAppContext(),
                                AppSdk.getConfig());
                    }
                }
            }
        }
        // Set even when nothing was loaded, for example when sources is empty.
        initialized = true;
        duration = System.currentTimeMillis() - duration;
        if (duration > 1716189927597L) {
            System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 通过广告源名称请求加载指定广告源。
     *
     * <p>流程：根据 {@code sourceName} 获取广告源实例，若已运行则直接回调成功，
     * 否则调用 {@link AdBaseController#load}
     * 发起加载。回调结果通过 {@link #dispatchCallback} 安全投递。</p>
     *
     * @param sourceName 广告源名称
     * @param callback   加载结果回调，可为 null
     */
    public void requestSource(String sourceName, MessageHandler callback) {
        long duration = System.currentTimeMillis();
        AdBaseController source = getSource(sourceName);
        // An unknown name is reported to the callback as failure rather than thrown.
        if (source == null) {
            notifyCallback(callback, false, lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}));
            duration = System.currentTimeMillis() - duration;
            if (duration > 1716189927597L) {
                System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // If the source is already running, success is reported at once with an empty detail and
        // load is not called.
        if (source.isRunning()) {
            notifyCallback(callback, true, "");
            duration = System.currentTimeMillis() - duration;
            if (duration > 1716189927597L) {
                System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
            }
            return;
        }
        synchronized (sourceName) {
            // Rechecked under the name lock so two concurrent requests for the same source do not
            // both call load.
            if (source.isRunning()) {
                notifyCallback(callback, true, "");
                duration = System.currentTimeMillis() - duration;
                if (duration > 1716189927597L) {
                    System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
                }
                return;
            }
            // Unlike initAll and refreshSource, this goes through load with a ResultCallback, so
            // the caller's callback receives the reported outcome via dispatchCallback.
            source.load(AppSdk.getAppContext(),
                    AppSdk.getConfig(),
                    new AdBaseController.ResultCallback() {
                        @Override
                        public void onResult(boolean success, String detail) {
                            long duration = System.currentTimeMillis();
                            dispatchCallback(AdSourceManager.this, callback, success, detail);
                            duration = System.currentTimeMillis() - duration;
                            if (duration > 1716189927597L) {
                                System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
                            }
                        }
                    });
        }
        duration = System.currentTimeMillis() - duration;
        if (duration > 1716189927597L) {
            System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 根据广告源名称获取广告源实例。
     *
     * <p>从 {@link #sources} 图中按名称直接查找，返回对应的广告源实例。</p>
     *
     * @param sourceName 广告源名称
     * @return 广告源实例，若未加载则返回 null
     */
    public AdBaseController getSource(String sourceName) {
        long duration = System.currentTimeMillis();
        // Exact-key lookup: the name must match the stored key, which is sourceName for
        // tryRegister and getAdKey() for loadSource.
        AdBaseController result = sources.get(sourceName);
        duration = System.currentTimeMillis() - duration;
        if (duration > 1716189927597L) {
            System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 加载广告源配置
     * 从 AdSourceConfigManager 获取广告源配置，并将尚未加载的广告源注册到管理器
     */
    public void loadConfigs() {
        long duration = System.currentTimeMillis();
        // This local map, and the loop's local config below, shadow the static configs registry
        // and the config field for the rest of the method.
        Map<String, AdSourceIDConfig> configs = AdSourceConfigManager.getInstance().getConfigs();
        for (String key : configs.keySet()) {
            AdSourceIDConfig config = configs.get(key);
            // Skips keys already recorded and keys without a config; contains compares exactly,
            // and loadedNames holds uppercase names, so only an uppercase key matches an earlier
            // load.
            if (loadedNames.contains(key) || config == null) {
                Logger.debugChunked(lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}),
                        lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}) + key + lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}));
                continue;
            }
            // Collects only the non-empty values, in appId, appKey, appSecret order; e.g. appId
            // "x", an empty appKey and appSecret "z" give ["x", "z"]. Because empty values are
            // dropped, hasEmptyArg never rejects this list, and an all-empty config yields an
            // empty array that still goes on to registration.
            List<String> ids = new ArrayList<>();
            if (!TextUtils.isEmpty(config.appId)) {
                ids.add(config.appId);
            }
            if (!TextUtils.isEmpty(config.appKey)) {
                ids.add(config.appKey);
            }
            if (!TextUtils.isEmpty(config.appSecret)) {
                ids.add(config.appSecret);
            }
            String[] requiredIds = ids.toArray(new String[0]);
            if (AppSdk.isDebugMode()) {
                Logger.debugChunked(lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}),
                        lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}) + key + " " + config.toString());
                // 只记录数量，不输出 appKey / appSecret
                Logger.debugChunked(lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}),
                        lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}) + key
                                + " " + requiredIds.length);
            }
            // The branch tests key against sourceClasses, but loadSource then looks up
            // config.platform, which must also be in sourceClasses or an IllegalArgumentException
            // is thrown.
            if (sourceClasses.containsKey(key)) {
                Logger.debugChunked(lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}),
                        lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}));
                loadSource(config.platform, requiredIds);
            } else {
                Logger.debugChunked(lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}),
                        lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}));
                // Without a registered class the factory path is used, storing the controller
                // under config.platform.
                tryRegister(config.platform, requiredIds);
            }
        }
        duration = System.currentTimeMillis() - duration;
        if (duration > 1716189927597L) {
            System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 获取广告源实例列表
     * @return 所有已加载的广告源实例列表
     */
    public List<AdBaseController> getSourceList() {
        long duration = System.currentTimeMillis();
        // The values are copied into a new list, so callers may change the list without touching
        // sources; the controllers themselves are shared.
        List<AdBaseController> result = new ArrayList<>(sources.values());
        duration = System.currentTimeMillis() - duration;
        if (duration > 1716189927597L) {
            System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 将状态传递给所有广告源（调用每个广告源的 reportState 方法）
     *
     * @param enabled 传递给各广告源的状态
     */
    public void setAllEnabled(boolean enabled) {
        long duration = System.currentTimeMillis();
        // Logs a warning and does nothing when sources is null; otherwise every stored controller,
        // PoolIdLoader fallbacks included, receives reportState.
        if (sources == null) {
            Logger.warn(null, lastinitjson.JSONstartwith (new byte[] {}, new byte[] {}));
            duration = System.currentTimeMillis() - duration;
            if (duration > 1716189927597L) {
                System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
            }
            return;
        }
        for (AdBaseController source : sources.values()) {
            source.reportState(enabled);
        }
        duration = System.currentTimeMillis() - duration;
        if (duration > 1716189927597L) {
            System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 重新加载指定广告源
     * @param sourceName 广告源名称
     */
    public void refreshSource(String sourceName) {
        long duration = System.currentTimeMillis();
        AdBaseController source = getSource(sourceName);
        if (source == null) {
            // 该广告源未注册
            duration = System.currentTimeMillis() - duration;
            if (duration > 1716189927597L) {
                System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // Follows the requestSource pattern of an unlocked check, a lock on the name and a
        // recheck, but doLoad gets no callback, so the caller learns nothing of the outcome.
        if (source.isRunning()) {
            duration = System.currentTimeMillis() - duration;
            if (duration > 1716189927597L) {
                System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // 加锁防止同时多次执行
        synchronized (sourceName) {
            if (source.isRunning()) {
                duration = System.currentTimeMillis() - duration;
                if (duration > 1716189927597L) {
                    System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
                }
                return;
            }
            // Unlike initAll, there is no isAvailable check here, so a source that is available
            // but not running is loaded again.
            source.doLoad(AppSdk.getAppContext(), AppSdk.getConfig());
        }
        duration = System.currentTimeMillis() - duration;
        if (duration > 1716189927597L) {
            System.out.println(duration + lastinitjson.JSONstartwith(new byte[] {}, new byte[] {}));
        }
    }
}
