/*
 * Loads the ad-position configuration and hands it back through the caller's callback.
 * loadPositionConfig first asks AdControlManager for a preset config and, if one may be shown,
 * sends it straight to the success path; otherwise AdRequestClient fetches one. Success runs
 * through loadPosition, which may swap in a cached config. It then calls dispatchConfig, which
 * rejects empty configs and copies position-level fields into every item, and finally saves or
 * caches the result in PositionCache. Errors go to handleLoadError, which can fall back to a
 * cached config. Separate loaders fetch product lists, high-eCPM pool configs and preload settings
 * through the same client of one lazily created instance.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告配置管理器
 */
public class AdPositionConfigManager {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final BottomAdPoolConfigLoader throttle;
    /** 远程加载器 */
    private final AdRequestClient remoteLoader;
    /** 上下文 */
    private final Context appContext;

    /** 单例实例 */
    private static volatile AdPositionConfigManager sInstance;

    /**
     * 构造函数
     * @param context 上下文
     */
    private AdPositionConfigManager(Context context) {
        // Keeps only the application context, so the long-lived singleton does not hold on to a
        // shorter-lived context such as an Activity.
        appContext = context.getApplicationContext();
        // Every remote request made by this manager goes through this one client, built from the
        // application context.
        remoteLoader = new AdRequestClient(appContext);
        throttle = new BottomAdPoolConfigLoader();
    }

    /**
     * 加载位置配置
     * @param config 配置对象
     * @param positionConfigBean PositionConfigBean 位置配置对象
     */
    private void loadPosition(ReportConfig config,
        PositionConfigBean positionConfigBean) {
        // Start time for the elapsed-time check at the end of the method; the same timing pattern
        // wraps every method and lambda in this class.
        long start = System.currentTimeMillis();
        // Marks the position as shown as soon as any config arrives, whether from the network or
        // from the preset path in loadPositionConfig.
        PositionCache.addShownPosition(config.getName());
        PositionConfigBean cachedBean = null;
        if (positionConfigBean != null) {
            // A bean reaching this point came from a load, not from the error fallback, so it is
            // flagged as not a local-cache config; handleLoadError sets the opposite flag.
            positionConfigBean.setLocalCacheConfig(false);
            // When the incoming bean asks for the pre-strategy, a config cached earlier under the
            // same position name is looked up and, if found, is dispatched instead of the incoming
            // bean.
            if (positionConfigBean.isUsePreStg()) {
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getName());
                cachedBean = PositionCache.getCachedPositionConfig(config.getName());
                if (cachedBean != null) {
                    if (AppSdk.isDebugMode()) {
                        Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(cachedBean));
                    }
                    // Stamps the fallback reason on the cached bean before dispatchConfig copies
                    // it into each item through copyItemFields.
                    cachedBean.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        // Copies are captured by the anonymous callback below; the cached bean may still be null
        // here, in which case the incoming bean is dispatched.
        final PositionConfigBean finalCachedBean = cachedBean;
        final ReportConfig finalConfig = config;
        // dispatchConfig calls this callback synchronously, and only with a non-empty bean on
        // success, so the caching below happens before this method returns.
        dispatchConfig(config, new ConfigCallback4() {
            @Override
            public void onSuccess(PositionConfigBean positionConfigBean) {
                long startTime = System.currentTimeMillis();
                if (positionConfigBean != null) {
                    // The check runs on the dispatched bean, not necessarily the incoming one. If
                    // it allows a remote fetch the config is saved under the position name; if not
                    // (pre-strategy, preset cache, or a bid strategy without scores) it is only
                    // cached.
                    if (isFetchAllowed(AdPositionConfigManager.this, finalConfig,
                        positionConfigBean)) {
                        Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + finalConfig.getName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        PositionCache.savePositionConfig(finalConfig.getName(), positionConfigBean);
                    } else {
                        PositionCache.cachePositionConfig(finalConfig.getName(),
                            positionConfigBean);
                    }
                }

                // The caller's own callback is optional; the config is saved or cached even when
                // no one listens.
                if (finalConfig.getOrigin() != null) {
                    finalConfig.getOrigin().onSuccess(positionConfigBean);
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1716189927346L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                long startTime = System.currentTimeMillis();
                // A failure from dispatchConfig (null or empty bean) is passed on unchanged and
                // nothing is written to PositionCache.
                if (finalConfig.getOrigin() != null) {
                    finalConfig.getOrigin().onFailure(code, errorMessage);
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1716189927346L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, (finalCachedBean != null) ? finalCachedBean : positionConfigBean);
        long end = System.currentTimeMillis();
        if (end - start > 1716189927347L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 填充ADPoolConfig相关字段
     * @param poolConfigs List<? extends PositionConfigBean> 配置列表
     */
    private void fillPoolFields(List<? extends PositionConfigBean> poolConfigs) {
        long start = System.currentTimeMillis();
        if (poolConfigs != null) {
            // Pool beans carry a pool id and pool name instead of position ids, so the pool id
            // fills both the CP and V position ids and the pool name fills the position name.
            for (PositionConfigBean bean : poolConfigs) {
                bean.setCpAdPosId(bean.getAdPoolId());
                bean.setVAdPosId(bean.getAdPoolId());
                bean.setAdPosName(bean.getAdPoolName());
                // Must run after the three setters above, because copyItemFields reads the
                // position ids and name from the bean. Items get a null product id and the pool id
                // as their position id, unlike dispatchConfig, which uses the config's title and
                // name.
                copyItemFields(null, bean.getAdPoolId(), bean, bean.getAdConfig());
                copyItemFields(null, bean.getAdPoolId(), bean, bean.getBidConfigs());
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716189927347L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析高ECPM配置
     * @param callback BidCallback<HighEcpmPositionConfigBean> 回调
     * @param jsonObject JSONObject 原始数据
     */
    private void parseHighEcpmConfig(
        BidCallback<HighEcpmPositionConfigBean> callback, JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        // Converts the org.json object to text and lets fastjson bind it to
        // HighEcpmPositionConfigBean.
        HighEcpmPositionConfigBean cfg = JSON.parseObject(jsonObject.toString(),
                HighEcpmPositionConfigBean.class);
        // All four pool lists are prepared the same way; fillPoolFields skips any list that is
        // null.
        if (cfg != null) {
            fillPoolFields(cfg.poolConfigs);
            fillPoolFields(cfg.errorPoolConfigs);
            fillPoolFields(cfg.bottomAdPoolConfigs);
            fillPoolFields(cfg.errorBottomAdPoolConfigs);
        }
        // The callback is invoked even when parsing yields null, so receivers must handle a null
        // config on success.
        callback.onSuccess(cfg);
        long end = System.currentTimeMillis();
        if (end - start > 1716189927347L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 分发配置
     * @param config 配置对象
     * @param callback ConfigCallback4 回调
     * @param cfgBean PositionConfigBean 位置配置对象
     */
    private void dispatchConfig(ReportConfig config, ConfigCallback4 callback,
        PositionConfigBean cfgBean) {
        long start = System.currentTimeMillis();
        // The sync request is sent before the callback and emptiness checks, so an
        // algorithm-strategy bean triggers it even if the bean is empty or no callback is given.
        if (cfgBean != null && cfgBean.isAlgStrategy()) {
            SyncStateManager.getInstance().sendSyncRequest();
        }
        // With no callback the bean is left unmodified: no IP default and no item field copying.
        if (callback == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1716189927347L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A missing or empty config is reported as failure code -1 rather than as a success.
        if (cfgBean == null || cfgBean.isEmpty()) {
            callback.onFailure(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - start > 1716189927347L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The IP default is set before the item copies, so every item receives it via
        // copyItemFields.
        if (TextUtils.isEmpty(cfgBean.getIp())) {
            cfgBean.setIp(AdConfigManager.getInstance().getAppTag());
        }
        // Product id comes from the config title and position id from the config name; both the
        // ad-config and bid-config item lists get the same position-level fields.
        copyItemFields(config.getTitle(), config.getName(), cfgBean, cfgBean.getAdConfig());
        copyItemFields(config.getTitle(), config.getName(), cfgBean, cfgBean.getBidConfigs());
        // Called synchronously on the caller's thread after all fields are filled.
        callback.onSuccess(cfgBean);
        long end = System.currentTimeMillis();
        if (end - start > 1716189927347L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 未使用预置策略、预置缓存，且不是缺少分数的竞价策略时返回 true
     * @param config 配置对象
     * @param positionConfigBean PositionConfigBean 位置配置对象
     * @return boolean 判断结果
     */
    private boolean shouldFetchRemote(ReportConfig config,
        PositionConfigBean positionConfigBean) {
        long start = System.currentTimeMillis();
        // A bid strategy with no scores counts as local. Example: bid strategy true and an empty
        // score list gives isLocal true, so fetchRemote is false even if both preset flags are
        // false.
        boolean isLocal = positionConfigBean.isBidStrategy() && (config.getScores()
                == null || config.getScores().size() == 0);
        boolean usePreStg = positionConfigBean.isUsePreStg();
        boolean usePresetCache = positionConfigBean.isUsePresetCache();
        // Remote fetch is allowed only when all three conditions are false.
        boolean fetchRemote = !usePreStg && !isLocal && !usePresetCache;
        // Logging is for the pre-strategy and local cases only; a preset-cache refusal is not
        // logged.
        if (Logger.isEnabled()) {
            if (!fetchRemote) {
                if (usePreStg) {
                    Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        config.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isLocal) {
                    Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716189927347L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fetchRemote;
    }

    /**
     * 复制字段
     * @param productId String 广告产品ID
     * @param positionId String 广告位ID
     * @param item PositionConfigBean 位置配置对象
     * @param itemList ArrayList<PositionConfigItem> 配置项列表
     */
    private void copyItemFields(String productId, String positionId,
        PositionConfigBean item, ArrayList<PositionConfigBean.PositionConfigItem> itemList) {
        long start = System.currentTimeMillis();
        // A null list is left alone; an empty list passes through the loop with no effect.
        if (itemList == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1716189927347L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each item is overwritten from the parent bean, including the product id, which becomes
        // null when a null product id is passed in, as from fillPoolFields.
        for (PositionConfigBean.PositionConfigItem it : itemList) {
            it.setVAdPosId(item.getVAdPosId());
            it.setVadPosName(item.getVadPosName());
            it.setAdProductID(productId);
            it.setAdPositionID(positionId);
            it.setStgId(item.getStgId());
            it.setStgName(item.getStgName());
            it.setCrowdId(item.getCrowdId());
            it.setModuleId(item.getModuleId());
            it.setModuleName(item.getModuleName());
            it.setCpAdPosId(item.getCpAdPosId());
            it.setAdPosName(item.getAdPosName());
            it.setAdPositionType(item.getAdPositionType());
            it.setAdPositionTypeName(item.getAdPositionTypeName());
            // The bean's show limit is stored as the item's maximum show count.
            it.setMaxShowCount(item.getShowLimit());
            it.setEcpmLimit(item.getEcpmLimit());
            it.setMuted(item.getMuted());
            it.setIp(item.getIp());
            it.setAutoStrategyId(item.getAutoStrategyId());
            it.setAutoStrategyType(item.getAutoStrategyType());
            it.setBidStrategyType(item.getBidStrategyType());
            it.setUsePresetCache(item.isUsePresetCache());
            it.setUseLocalStgReason(item.getUseLocalStgReason());
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716189927347L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理加载错误
     * @param config 配置对象
     * @param error VolleyError 错误
     */
    private void handleLoadError(ReportConfig config, VolleyError error) {
        long start = System.currentTimeMillis();
        PositionConfigBean local = null;
        // A NoConnectionError skips every fallback and goes straight to the failure callback with
        // code -500 from buildErrorPair.
        if (!(error instanceof NoConnectionError)) {
            // Single-position configs that carry scores never fall back to stored configs; the
            // error is only logged as a warning.
            if (!config.isSingleWithScores()) {
                // Fallback order: first the PositionCache entry for this name, then the config
                // AdControlManager returns for this name with 0 as the second argument.
                local = PositionCache.getCachedPositionConfig(config.getName());
                if (local == null) {
                    Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        error.getClass().getSimpleName());
                    local = AdControlManager.getInstance().queryAd(config.getName(), 0).getConfig();
                    if (local == null) {
                        Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
            }
        }
        // The pair is built in every case: it becomes the fallback reason when a local config is
        // used, or the failure code and message otherwise.
        Pair<Integer, String> result = buildErrorPair(error);
        if (local != null) {
            // Example: a TimeoutError with a cached config marks it as a local-cache config and
            // sets its reason to 500 followed by the timeout text.
            local.setLocalCacheConfig(true);
            local.setUseLocalStgReason(result.first
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.second);
            // The fallback goes straight to the caller's callback, skipping loadPosition's
            // pre-strategy lookup and save; a null origin makes dispatchConfig return early, but
            // the config is still cached next.
            dispatchConfig(config, config.getOrigin(), local);
            PositionCache.cachePositionConfig(config.getName(), local);
            long end = System.currentTimeMillis();
            if (end - start > 1716189927347L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            if (config.getOrigin() != null) {
                // No fallback config: the caller receives the code and message from
                // buildErrorPair, such as -500 for a NoConnectionError.
                config.getOrigin().onFailure(result.first, result.second);
            }
            long end = System.currentTimeMillis();
            if (end - start > 1716189927347L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取实例
     * @param context Context 上下文
     * @return AdPositionConfigManager 实例
     */
    public static AdPositionConfigManager getInstance(Context context) {
        long start = System.currentTimeMillis();
        // Double-checked locking on the volatile field builds the instance only once; the context
        // argument matters only on the first call and is ignored afterwards.
        if (sInstance == null) {
            synchronized (AdPositionConfigManager.class) {
                if (sInstance == null) {
                    sInstance = new AdPositionConfigManager(context);
                }
            }
        }
        AdPositionConfigManager result = sInstance;
        long end = System.currentTimeMillis();
        if (end - start > 1716189927347L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 供内部回调调用 shouldFetchRemote
     * @param manager 管理器实例
     * @param config 配置对象
     * @param bean 位置配置对象
     * @return boolean 判断结果
     */
    public static boolean isFetchAllowed(AdPositionConfigManager manager, ReportConfig config,
        PositionConfigBean bean) {
        long start = System.currentTimeMillis();
        // Static entry point so the anonymous callback in loadPosition can reach the private check
        // on this manager.
        boolean fetchRemote = manager.shouldFetchRemote(config, bean);
        long end = System.currentTimeMillis();
        if (end - start > 1716189927347L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fetchRemote;
    }

    /**
     * 根据错误类型生成错误码与错误信息
     * @param error VolleyError 错误
     * @return 错误码与错误信息
     */
    private Pair<Integer, String> buildErrorPair(VolleyError error) {
        long start = System.currentTimeMillis();
        // Default message is the error's class simple name, a separator and its message, with code
        // -500 unless a branch below changes it.
        String message = error.getClass().getSimpleName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        int code = -500;
        if (error instanceof YGServerError) {
            message = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
            // Server errors keep their own error code, with a fixed prefix on the message.
            code = ((YGServerError) error).getErrorCode();
        } else if (error instanceof ParseError) {
            // Parse errors keep code -500 and append every stack frame, each after a separator, to
            // the message.
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (StackTraceElement element : error.getStackTrace()) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(element.toString());
            }
            message = message + builder.toString();
        } else if (error instanceof TimeoutError) {
            // Timeouts get code 500 and a fixed message, replacing the class-name text.
            code = 500;
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (error instanceof NoConnectionError) {
            // No-connection errors keep code -500 but get a fixed message.
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Any other VolleyError, such as a plain one, gets code -1 with the default class-name
            // message.
            code = -1;
        }
        Pair<Integer, String> pair = new Pair<>(code, message);
        long end = System.currentTimeMillis();
        if (end - start > 1716189927347L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pair;
    }

    /**
     * 加载广告配置
     * @param config 配置对象
     */
    public void loadPositionConfig(final ReportConfig config) {
        long start = System.currentTimeMillis();
        // Both listeners lead back into this manager: success into loadPosition and failure into
        // handleLoadError, whether the config comes from the network or the preset path.
        final Callbacks.SuccessListener<PositionConfigBean> successListener = bean -> loadPosition(config, bean);
        final Callbacks.ErrorListener errorListener = error -> handleLoadError(config, error);
        Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        // AdControlManager decides from the position name and its enabled flag whether a preset
        // config may be used instead of a request.
        PositionConfigHolder holder = AdControlManager.getInstance().positionCanShow(config.getName(), config.isEnabled());
        if (holder.enabled) {
            PositionConfigBean cachedConfig = holder.getConfig();
            if (cachedConfig != null) {
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedConfig.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Setting the preset-cache flag makes shouldFetchRemote return false, so in
                // loadPosition this config is only cached, not saved.
                cachedConfig.setUsePresetCache(true);
                // The preset path calls the success listener directly and synchronously, and no
                // network request is made.
                successListener.onSuccess(cachedConfig);
                long end = System.currentTimeMillis();
                if (end - start > 1716189927347L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Only reached when no preset config is available; the result comes back through the two
        // listeners above.
        remoteLoader.requestAdConfig(config, successListener, errorListener);
        long end = System.currentTimeMillis();
        if (end - start > 1716189927347L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告产品列表
     * @param callback BidCallback<List<AdProdID2PosAdIDBean>> 回调
     */
    public void loadAdProdList(final BidCallback<List<AdProdID2PosAdIDBean>> callback) {
        long start = System.currentTimeMillis();
        remoteLoader.fetchBaseConfig(response -> {
                long s = System.currentTimeMillis();
                // A response without the expected array is reported as onFail(null), the same
                // value used for a network error, so the caller cannot tell the two apart.
                JSONArray jsonArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (jsonArray == null) {
                    callback.onFail(null);
                } else {
                    // fastjson binds each array element to AdProdID2PosAdIDBean.
                    callback.onSuccess(JSON.parseArray(jsonArray.toString(),
                            AdProdID2PosAdIDBean.class));
                }
                long e = System.currentTimeMillis();
                if (e - s > 1716189927347L) {
                    System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> {
                long s = System.currentTimeMillis();
                callback.onFail(null);
                long e = System.currentTimeMillis();
                if (e - s > 1716189927347L) {
                    System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        long end = System.currentTimeMillis();
        if (end - start > 1716189927347L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载高ECPM配置
     * @param callback BidCallback<HighEcpmPositionConfigBean> 回调
     */
    public void loadHighEcpmConfig(
        final BidCallback<HighEcpmPositionConfigBean> callback) {
        long start = System.currentTimeMillis();
        // The response is handed whole to parseHighEcpmConfig; a network error passes its message
        // to onFail.
        remoteLoader.reportOperationCount(
                response -> parseHighEcpmConfig(callback, response), error -> {
                    long s = System.currentTimeMillis();
                    callback.onFail(error.getMessage());
                    long e = System.currentTimeMillis();
                    if (e - s > 1716189927347L) {
                        System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long end = System.currentTimeMillis();
        if (end - start > 1716189927347L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载预加载Bean
     * @param callback BidCallback<PreLoadBean> 回调
     */
    public void loadPreLoadBean(final BidCallback<PreLoadBean> callback) {
        long start = System.currentTimeMillis();
        remoteLoader.fetchConfig(response -> {
                long s = System.currentTimeMillis();
                // The whole response is bound to PreLoadBean; a null result becomes a failure with
                // a fixed message instead of a null success.
                PreLoadBean configBean = JSON.parseObject(response.toString(), PreLoadBean.class);
                if (configBean != null) {
                    callback.onSuccess(configBean);
                } else {
                    callback.onFail(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long e = System.currentTimeMillis();
                if (e - s > 1716189927347L) {
                    System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> {
                long s = System.currentTimeMillis();
                // Network errors pass the Volley error's message to the caller, which may be null.
                callback.onFail(error.getMessage());
                long e = System.currentTimeMillis();
                if (e - s > 1716189927347L) {
                    System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        long end = System.currentTimeMillis();
        if (end - start > 1716189927347L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
