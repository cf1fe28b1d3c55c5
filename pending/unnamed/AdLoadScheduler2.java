/*
 * Decides whether a reported eCPM justifies a batch load and, if it does, requests a list of
 * per-platform parameters over the network. When that list arrives, it scans the loaders held by
 * four AdLoaderManager collections (queue, pool factory, store and registry) for ones whose ad
 * source, ad id, ad type, eCPM and bidding flag satisfy those parameters. Matching loaders are
 * marked with setAbnormalLoad(true) and keyed by config id, or by position id when the config id
 * is empty. Each one that passes the controller and cache checks then gets a freshly built
 * AdLoadController to load its position. The static loading flag is shared by all calls and keeps
 * a second run from starting while one is in progress. It is cleared when the eCPM check fails,
 * when the fetched list is null or empty, and in a finally block after matching and loading.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 高ECPM广告加载调度器。
 *
 * 对已有的4个加载工厂（队列、池、配置、运行时）中的广告进行批量加载，
 * 加载前根据风控平台的数据过滤出符合条件的广告位。
 */
public class AdLoadScheduler2 {

    /** 是否正在运行加载任务（防并发） */
    private static final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * 主入口：拉取风控参数并执行广告加载。
     *
     * @param context 上下文
     * @param aecmp   当前eCPM（与阈值配置对比，决定是否执行加载）
     */
    public static void fetchAndLoad(Context context, double aecmp) {
        long startTime = System.currentTimeMillis();
        // compareAndSet claims the flag atomically, so only one caller can get past this point at
        // a time. A rejected caller logs and returns without touching the flag, which leaves
        // clearing it to the run that holds it.
        if (!loading.compareAndSet(false, true)) {
            Logger.info(
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927552L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger.info(
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
        );

        // 0. 从阈值配置中获取 eCPM 阈值，仅在 aecmp >= 阈值时才执行加载
        double maxEcmpThreshold = 500.0;
        // The 500.0 default applies only when getCustomConfig returns null. Otherwise riskEcpm
        // replaces it whatever its value. For example, with riskEcpm 300 a call with aecmp 450
        // goes on, while aecmp 250 stops here.
        AdConfig7.CustomConfig thresholdConfig = AdConfigManager.getInstance().getCustomConfig();
        if (thresholdConfig != null) {
            maxEcmpThreshold = thresholdConfig.riskEcpm;
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + maxEcmpThreshold);
        }
        // The test is strictly less-than, so an aecmp equal to the threshold still loads. For
        // example, 500.0 against the default 500.0 goes on to the fetch.
        if (aecmp < maxEcmpThreshold) {
            Logger.info(
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + aecmp
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + maxEcmpThreshold
            );
            // The flag was claimed above and must be released before this early return; otherwise
            // every later call would fail the compareAndSet and never load again.
            loading.set(false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927552L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 1. 拉取风控平台列表
        fetchRiskPlatforms(result -> {
            // The rest of the run happens in this observer. fetchRiskPlatforms calls it with the
            // parsed platform list on success and with null on a request error or a response it
            // could not read.
            long callbackStart = System.currentTimeMillis();

            // 2. 构建风控平台→广告参数映射
            if (result == null || result.size()<1) {
                // A null list (error or unusable response) and an empty list are handled the same
                // way: the run ends with nothing matched, and the flag is released so the next
                // fetchAndLoad can start.
                Logger.info(
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                );
                loading.set(false);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1716189927552L) {
                    System.out.println(callbackElapsed
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The try/finally releases the flag even if building the map, matching or loading
            // throws, for example on a platform entry with a null name. Such an exception still
            // propagates out of the callback after the flag is cleared.
            try {
            ArrayMap<String, AbnormalParamResp.AbnormalParam> paramMap = buildParamMap(result);
            // Dumping the whole parameter map as JSON only happens in debug mode, which keeps the
            // serialization cost out of normal runs.
            if (AppSdk.isDebugMode()) {
                Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + JSON.toJSONString(paramMap));
            }
            // 3. 从4个工厂中收集匹配风控参数的加载器
            //    使用 ArrayMap<configId, AdLoader> 确保同一 configId 只保留一份
            ArrayMap<String, AdLoader> matched = new ArrayMap<>();

            // All four collections write into the same matched map, in the order queue, pool,
            // store, registry. Because put overwrites, a loader from a later collection replaces
            // an earlier one with the same key. For example, config id c1 found in both the queue
            // and the registry keeps the registry's loader, though both were flagged abnormal.
            matchLoaders(AdLoaderManager.getQueue().getLoaderSets(), paramMap, matched,
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            matchLoaders(AdLoaderManager.getPoolFactory().getLoaderSets(), paramMap, matched,
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            matchLoaders(AdLoaderManager.getStore().getLoaderSets(), paramMap, matched,
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            matchLoaders(AdLoaderManager.getRegistry().getLoaderSets(), paramMap, matched,
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

            // 4. 逐个加载匹配到的加载器
            loadAll(context, matched);
            } finally {
            // 5. 释放运行标记
            loading.set(false);
            }

            // This completion log runs only when nothing thrown inside the try block escaped; on
            // an exception the finally clears the flag and this line is skipped.
            Logger.info(
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
            );
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1716189927552L) {
                System.out.println(callbackElapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927552L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 拉取风控平台列表
     *
     * @param observer 回调，请求失败时回调 null
     */
    private static void fetchRiskPlatforms(Observer<List<AbnormalParamResp.AbnormalParam>> observer) {
        long startTime = System.currentTimeMillis();

        // An environment value of 0 selects one base address and any other value selects the
        // other. The chosen base is then passed with two fixed segments to
        // DeviceInfoHelper.buildUniqueKey, which yields the request URL.
        String base = (ModuleManager.getModule(
                ConfigKey.class
        ).getEnvironment() == 0)
                ? IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                : IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

        String url = DeviceInfoHelper.buildUniqueKey(base,
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

        // The request is built with method(1) and a RequestRetryPolicy of 15000, 3 and 1.0f,
        // passed as is. Success and error both end in a call to the observer, so the caller always
        // gets either a list or null from whichever callback NetRequest invokes.
        NetRequest jsonRequest = (NetRequest) NetRequest.newBuilder(AppSdk.getAppContext())
                .url(url)
                .onSuccess(response -> {
                    long callbackStart = System.currentTimeMillis();
                    // Result starts as null, so a null response or a parse that yields null
                    // reaches the observer as null. A parsed response passes on whatever
                    // getRiskPlatforms returns, which fetchAndLoad then tests for null or empty.
                    List<AbnormalParamResp.AbnormalParam> result = null;
                    if (response != null) {
                        if (AppSdk.isDebugMode()) {
                            Logger.info(
                                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + response.toString()
                            );
                        }
                        // fastjson parses the string form of the response into AbnormalParamResp;
                        // any exception thrown while parsing is not caught in this callback.
                        AbnormalParamResp resp = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                        if (resp != null) {

                            result = resp.getRiskPlatforms();

                        }

                    }
                    // The null check lets this method be called without a callback; fetchAndLoad
                    // always supplies one.
                    if (observer != null) {
                        observer.onChanged(result);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716189927552L) {
                        System.out.println(callbackElapsed
                                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                })
                .onError(error -> {
                    long callbackStart = System.currentTimeMillis();
                    if (observer != null) {
                        // Errors carry no detail to the observer, only null, so fetchAndLoad
                        // cannot tell a failed request from an empty or unreadable response.
                        observer.onChanged(null);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716189927552L) {
                        System.out.println(callbackElapsed
                                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                })
                .method(1)
                .retryPolicy(new RequestRetryPolicy(
                        15000,
                        3,
                        1.0f
                ))
                .build();
        // The request is built completely, callbacks included, before request() is called.
        jsonRequest.request();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927552L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建平台名→风控参数的映射。
     * key 统一转小写，方便与 AdLoader.getAdSource() 进行不区分大小写匹配。
     *
     * @param params 风控参数列表
     * @return Map&lt;platform_lowercase, AbnormalParam&gt;
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> buildParamMap(
            List<AbnormalParamResp.AbnormalParam> params
    ) {
        long startTime = System.currentTimeMillis();
        // Each key is the lowercased platform name, and matchLoaders lowercases the loader's
        // source name before looking it up. For example, "ABC" and "abc" both hit the same entry.
        // If two entries differ only by case, the later one in the list replaces the earlier.
        ArrayMap<String, AbnormalParamResp.AbnormalParam> map = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam p : params) {
            // A null platform name throws NullPointerException here. fetchAndLoad's finally block
            // still clears the loading flag in that case.
            map.put(p.getPlatform().toLowerCase(), p);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927552L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * 将匹配到的加载器加入 matched Map，按 configId 去重。
     * 对为空的加载器跳过。
     *
     * @param source    待遍历的广告集合
     * @param paramMap  平台名→风控参数映射
     * @param matched   输出目标，收集匹配的加载器
     * @param sourceTag 来源标签（用于日志）
     */
    private static void matchLoaders(
            Collection<? extends SortedSet<LoaderEntry>> source,
            ArrayMap<String, AbnormalParamResp.AbnormalParam> paramMap,
            ArrayMap<String, AdLoader> matched,
            String sourceTag
    ) {
        long startTime = System.currentTimeMillis();
        // A null or empty collection is logged with its source tag and leaves matched untouched,
        // so the next collection is still scanned.
        if (source == null || source.isEmpty()) {
            Logger.info(
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + sourceTag
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927552L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Null sets, null entries and entries without a loader are skipped silently. Only real
        // loaders reach the logging and the filter chain below.
        for (SortedSet<LoaderEntry> entrySet : source) {
            if (entrySet == null) {
                continue;
            }
            for (LoaderEntry entry : entrySet) {
                if (entry == null) {
                    continue;
                }
                AdLoader loader = entry.loader;
                if (loader == null) {
                    continue;
                }

                Logger.info(
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + sourceTag
                                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + entry.toString()
                );

                String platformId;
                // A loader without an ad source falls back to a fixed name, so the lowercase
                // lookup below never receives null. Loaders whose name has no entry in paramMap
                // are logged together with the known keys and skipped.
                if (loader.getAdSource()!=null) {
                    platformId = loader.getAdSource().getSourceName();
                }else{
                    platformId = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
                }
                if (!paramMap.containsKey(platformId.toLowerCase())) {
                    Logger.info(
                            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + sourceTag
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + platformId
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + paramMap.keySet()
                                    .toString()
                    );
                    continue;
                }

                AbnormalParamResp.AbnormalParam param = paramMap.get(platformId.toLowerCase());
                if (param == null) {
                    continue;
                }
                // When the parameter's adIds list holds one fixed marker string, the ad id check
                // is skipped entirely. Otherwise the loader's ad id must appear in that list. A
                // null adIds list would throw here.
                if (!param.getAdIds()
                        .contains(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
                    if (!param.getAdIds()
                            .contains(loader.getAdId())) {
                        Logger.info(
                                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + sourceTag
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getAdId()
                        );
                        continue;
                    }
                }

                // Ad type works the same way: if adPosTypes contains -99, any type passes;
                // otherwise loader.getAdType() must be in the list.
                if (!param.getAdPosTypes()
                        .contains(-99)) {
                    if (!param.getAdPosTypes()
                            .contains(loader.getAdType())) {
                        Logger.info(
                                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + sourceTag
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getAdType()
                        );
                        continue;
                    }
                }

                // Only loaders priced strictly above the parameter's eCPM pass. For example, with
                // a parameter eCPM of 80, a loader at 80 is skipped and a loader at 95 goes on.
                if (param.getEcpm() >= loader.getEcpm()) {
                    Logger.info(
                            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + sourceTag
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getEcpm()
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + param.getEcpm()
                    );
                    continue;
                }

                // When the parameter does not include bidding, bidding loaders are dropped and
                // non-bidding ones pass. When includeBid is true, both kinds pass this step.
                if (!param.isIncludeBid()) {

                    if (loader.isBidding()) {

                        Logger.info(
                                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + sourceTag
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                        );
                        continue;

                    }
                    if (loader.isBidding()) {
                        Logger.info(
                                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + sourceTag
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                        );
                        continue;
                    }
                }

                // 按 configId 去重，同一配置只保留一份
                String configId;
                // TextUtils.isEmpty treats null and "" alike, so a loader with no config id is
                // keyed by its position id. Two such loaders with the same position id then
                // collapse into one entry.
                if (TextUtils.isEmpty(loader.getConfigId())) {
                    configId = loader.getPositionId();
                } else {
                    configId = loader.getConfigId();
                }
                Logger.info(
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + sourceTag
                                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + configId
                );
                // The abnormal-load flag is set on every loader that reaches this point. That
                // includes one that is later replaced in matched by another loader with the same
                // key, and one that isLoadable later rejects.
                loader.setAbnormalLoad(true);
                matched.put(
                        configId,
                        loader
                );

            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927552L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 逐个校验匹配到的加载器，可加载的立即加载。
     *
     * @param context       上下文
     * @param loaderToParam configId → 匹配到的加载器
     */
    private static void loadAll(
            Context context,
            ArrayMap<String, AdLoader> loaderToParam
    ) {
        long startTime = System.currentTimeMillis();
        // 遍历每个匹配到的加载器，满足条件的立即加载
        if (loaderToParam != null && !loaderToParam.isEmpty()) {
            // Each matched loader is checked and, if it passes, loaded in turn. The iteration
            // order follows ArrayMap's internal layout, not the order in which matchLoaders found
            // the loaders.
            for (String configId : loaderToParam.keySet()) {
                // matchLoaders never stores null values, but the null check keeps this method
                // usable with any map passed in.
                AdLoader loader = loaderToParam.get(configId);
                if (loader != null) {
                    if (isLoadable(loader)) {
                        loadSingle(context, loader);
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927552L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only when the loader has a controller and every check finds no reason to skip.
     * In order, the checks are: the controller is disabled, blocked or restricted; the queue
     * already holds an entry for its queue key; the pool has a usable loader for its pool key
     * (checked only when the PV switch is off); the store has an available loader for its settings
     * id, group and index; or the registry has a running loader for its runtime key. The first
     * failing check logs the position id and ad id and returns false.
     */
    private static boolean isLoadable(AdLoader ld) {
        long startTime = System.currentTimeMillis();
        if (ld == null || ld.getController() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927552L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdLoadController lc = ld.getController();
        if (lc.isDisabled()) {
            Logger.info(
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + ld.getPositionId()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + ld.getAdId()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927552L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (lc.isBlocked()) {
            Logger.info(
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + ld.getPositionId()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + ld.getAdId()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927552L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (lc.isRestricted()) {
            Logger.info(
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + ld.getPositionId()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + ld.getAdId()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927552L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (AdLoaderManager.getQueue()
                .findQueued(lc.getQueueKey()) != null) {
            Logger.info(
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + ld.getPositionId()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + ld.getAdId()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927552L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // A missing PV switch counts as off, so in that case the pool check below applies.
        boolean isPvSwitch = (lc.getPvSwitch() != null && lc.getPvSwitch()
                .isEnabled());
        if (!isPvSwitch) {
            // 未开启 pv 开关时，缓存池已有可用的则不加载
            AdLoader use = AdLoaderManager.getPoolFactory()
                    .getUse(
                            lc.getPoolKey(),
                            true
                    );
            // With the PV switch off, a usable loader already in the pool stops a second load for
            // the same pool key. With the switch on, the pool is not consulted at all, and only
            // the store and registry checks can block the load.
            if (use != null) {
                Logger.info(
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + ld.getPositionId()
                                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + ld.getAdId()
                                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                );
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927552L) {
                    System.out.println(elapsed
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        // The store check runs whatever the PV switch says, so an already available loader for the
        // same settings id, group and index always blocks a new load.
        AdLoader isLoaded = AdLoaderManager.getStore()
                .findAvailable(
                        lc.getSettingsId(),
                        lc.getSettingsGroup(),
                        lc.getSettingsIndex(),
                        true
                );
        if (isLoaded != null) {
            Logger.info(
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + ld.getPositionId()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + ld.getAdId()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927552L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // A running entry for the controller's runtime key means a load is already in progress, so
        // starting another is refused.
        boolean isUsel = (AdLoaderManager.getRegistry()
                .findRunning(lc.getRuntimeKey()) != null);
        if (isUsel) {
            Logger.info(
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + ld.getPositionId()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + ld.getAdId()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927552L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927552L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 加载单个广告，使用独立的 AdLoadController 执行
     *
     * @param context 上下文
     * @param loader  待加载的加载器
     */
    private static void loadSingle(Context context, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Both arguments can be null here, since context comes straight from the fetchAndLoad
        // caller. Either one being null ends the call without loading or logging.
        if (context == null || loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927552L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.info(
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getPositionId()
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
        );
        // A new CacheKey and AdLoadController are built from the position id alone. The matched
        // loader and the controller that isLoadable inspected are not reused, so the load runs on
        // a new controller for that position, and load() is called right away.
        CacheKey cacheKey = new CacheKey(loader.getPositionId());
        AdLoadController controller = new AdLoadController(context, cacheKey);
        controller.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927552L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
