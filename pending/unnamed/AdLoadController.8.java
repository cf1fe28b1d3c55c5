package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告管理类
 *
 */
public class AdLoadController {
    // 状态标志位 2
    private static final int FLAG_IN_PROGRESS = 2;
    /**
     * 当前广告位置标识
     */
    private final String positionKey;

    // 忙碌标志
    private final AtomicBoolean busy = new AtomicBoolean();
    // 消息处理 Handler
    private final Handler mainHandler;
    /**
     * 广告缓存管理
     */
    private final AdRequestManager cacheManager;
    // 状态标志集合 使用位运算
    private int stateFlags = 0;
    /**
     * 广告缓存，使用 cacheKey 进行索引
     */
    private final Map<String, RunConfig> adCache = new ConcurrentHashMap<>();
    //广告位置标识
    private String positionId;

    private AdLoader cachedLoader = null;
    //广告拉去链路
    private AdLoaderChain adChain;
    // 广告事件监听器
    private AdListenerGroup adListener2;
    // 广告是否已经初始化
    private boolean isInitialized;
    //缓存
    private LoaderStore cache;
    //广告展示回调
    private AdSlotState adRequester;

    private StringBuilder logBuilder;

    private LoadRecord loadRecord;

    private String extraId;

    private AdLoader activeLoader;

    private int retryCount;

    private String logTag;

    public volatile boolean active;

    /**
     * 获取广告事件监听器
     * Get ad listener
     *
     * @return AdListener4
     */
    public AdListener4 getAdListener() {
        long timeBegin = System.currentTimeMillis();
        AdListenerGroup localAdListener = adListener2;
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localAdListener;
    }

    /**
     * 判断指定缓存槽位是否启用
     * Check if the cache slot is active
     *
     * @param cacheSlotId 缓存槽位ID
     *
     * @return true if the slot is enabled
     */
    public boolean isEntryEnabled(String cacheSlotId) {
        long timeBegin = System.currentTimeMillis();
        RunConfig entry = getOrCreateEntry(cacheSlotId);
        boolean enabled = entry.isEnabled();
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * 获取广告位置标识 优先返回 PositionID 为空则返回 PositionKey
     * Get the position ID
     *
     * @return the position ID or position key if PositionID is empty
     */
    public String getPositionId() {
        long timeBegin = System.currentTimeMillis();
        if (TextUtils.isEmpty(positionId)) {
            String localPositionId = positionKey;
            long timeEnd = System.currentTimeMillis();
            long cost = timeEnd - timeBegin;
            if (cost > 1716189927602L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return localPositionId;
        } else {
            String localPositionId = positionId;
            long timeEnd = System.currentTimeMillis();
            long cost = timeEnd - timeBegin;
            if (cost > 1716189927602L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return localPositionId;
        }
    }

    /**
     * 广告关闭回调
     * Handle ad closed callback
     */
    public void handleAdClosed() {
        long timeBegin = System.currentTimeMillis();
        if (adListener2 != null) {
            adListener2.onAdClosed();
        }
        AdLoader loader = getCurrentLoader();
        if (loader != null && loader.isReleasable()) {
            releaseLoader(loader);
        }
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927604L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 增加曝光次数
     * Increment view count
     *
     * @param cacheSlotId 缓存槽位ID
     */
    public void incrementViewCount(String cacheSlotId) {
        long timeBegin = System.currentTimeMillis();
        RunConfig entry = getOrCreateEntry(cacheSlotId);
        entry.setLimit(entry.getLimit() + 1);
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否设置了 BIT8 标志
     * Check if BIT8 flag is set
     *
     * @return true if BIT8 is set
     */
    public boolean isBit8Set() {
        long timeBegin = System.currentTimeMillis();
        boolean flagSet = hasFlag(8);
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927602L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flagSet;
    }

    /**
     * 获取标志位二进制字符串表示
     * Get flags as binary string
     *
     * @return the flags in binary string format
     */
    public String getFlagsBinary() {
        long timeBegin = System.currentTimeMillis();
        String binaryStr = Integer.toBinaryString(stateFlags);
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927602L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return binaryStr;
    }

    /**
     * 获取缓存槽位显示名称
     * Get entry label
     *
     * @param cacheSlotId 缓存槽位ID
     *
     * @return the entry label
     */
    public String getEntryLabel(String cacheSlotId) {
        long timeBegin = System.currentTimeMillis();
        RunConfig entry = getOrCreateEntry(cacheSlotId);
        String label = entry.getLabel();
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * 设置当前TAG
     * Set current tag
     *
     * @param newTag the new TAG string
     */
    public void setCurrentTag(String newTag) {
        long timeBegin = System.currentTimeMillis();
        this.logTag = newTag;
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927602L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取缓存时长
     * Get cache duration
     *
     * @param positionId 位置ID
     *
     * @return the cache duration
     */
    public long getDuration(String positionId) {
        long timeBegin = System.currentTimeMillis();
        long duration = cacheManager.getCacheDuration(positionId);
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927604L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    /**
     * 检查是否设置了 BIT4 标志
     * Check if BIT4 flag is set
     *
     * @return true if BIT4 is set
     */
    public boolean isBit4Set() {
        long timeBegin = System.currentTimeMillis();
        boolean flagSet = hasFlag(4);
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927602L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flagSet;
    }

    /**
     * 展示广告
     * Show ad
     *
     * @param activity 活动实例
     * @param eventId  事件ID
     */
    public void showAd2(Activity activity, int eventId) {
        long timeBegin = System.currentTimeMillis();
        showAdWithSlot(activity, eventId, null);
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取或创建缓存槽位
     * Get or create cache slot
     *
     * @param cacheSlotId 缓存槽位ID
     *
     * @return the cache slot instance
     */
    public RunConfig getOrCreateEntry(String cacheSlotId) {
        long timeBegin = System.currentTimeMillis();
        RunConfig entry;
        if (adCache.containsKey(cacheSlotId)) {
            entry = adCache.get(cacheSlotId);
        } else {
            entry = new RunConfig();
            entry.setVisible(AdConfigManager.getInstance()
                    .shouldShowAd(positionKey));
            adCache.put(cacheSlotId, entry);
        }
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927602L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    /**
     * 增加点击次数
     * Increment click count
     *
     * @param cacheSlotId 缓存槽位ID
     */
    public void incrementClickCount(String cacheSlotId) {
        long timeBegin = System.currentTimeMillis();
        RunConfig entry = getOrCreateEntry(cacheSlotId);
        entry.setLevel(entry.getLevel() + 1);
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置广告状态
     * Set ad state flags (BIT2048 | BIT2)
     */
    public void resetStateWithBits() {
        long timeBegin = System.currentTimeMillis();
        resetState2();
        addFlags(2048);
        addFlags(FLAG_IN_PROGRESS);
        loadAd();
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告配置
     * Get ad configuration
     *
     * @return the ad configuration
     */
    public AdLoaderChain getConfig2() {
        long timeBegin = System.currentTimeMillis();
        AdLoaderChain chain = adChain;
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chain;
    }

    /**
     * 获取广告回调
     * Get ad callback
     *
     * @return the ad callback
     */
    public AdSlotState getCallback() {
        long timeBegin = System.currentTimeMillis();
        AdSlotState requester = adRequester;
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927604L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requester;
    }

    /**
     * 调度资源释放
     * Schedule resource release
     */
    public void scheduleInit() {
        long timeBegin = System.currentTimeMillis();
        ThreadUtils3.runOnMainThread(this::releaseResources, false);
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927604L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 设置广告状态
     * Apply state bit32
     */
    public void applyStateBit32() {
        long timeBegin = System.currentTimeMillis();
        resetState2();
        addFlags(32);
        loadAd();
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断竞价 ECPM 是否低于配置下限
     * Check if should skip by ECPM
     *
     * @param config    配置对象
     * @param adLoader1 广告加载器
     *
     * @return true if should skip
     */
    public boolean shouldSkipByEcpm(PositionConfigBean config, AdLoader adLoader1) {
        long timeBegin = System.currentTimeMillis();
        if (adLoader1 != null && adLoader1.isBidding()) {
            if (config == null) {
                config = PositionCache.getPositionConfig(positionKey);
            }

            double bidEcpm = -1.0;
            if (config != null) {
                bidEcpm = config.getBidEcpmLimit();
            }

            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidEcpm);

            if (adLoader1.getEcpm() < bidEcpm) {
                long timeEnd = System.currentTimeMillis();
                long cost = timeEnd - timeBegin;
                if (cost > 1716189927604L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }

            long timeEnd2 = System.currentTimeMillis();
            long cost2 = timeEnd2 - timeBegin;
            if (cost2 > 1716189927604L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927604L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 检查是否正在忙碌
     * Check if busy
     *
     * @return true if busy
     */
    public boolean isBusy() {
        long timeBegin = System.currentTimeMillis();
        boolean busyState = busy.get();
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927604L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return busyState;
    }

    /**
     * 复制加载器统计信息
     * Copy loader stats
     *
     * @param cacheSlotId 缓存槽位ID
     * @param loader      广告加载器
     */
    public void copyLoaderStats(String cacheSlotId, AdLoader loader) {
        long timeBegin = System.currentTimeMillis();
        RunConfig cacheSlot = getOrCreateEntry(cacheSlotId);
        Document response = loader.getDocument();
        Document settings = cacheSlot.getSettings();

        if (settings != null) {
            settings.setLegacyKey(response.getLegacyKey());
            settings.setLabelText(response.getLabelText());
            settings.setAlias2(response.getAlias2());
            settings.setEndpoint(response.getEndpoint());
            settings.setWeight(response.getWeight());
            settings.setRatio(response.getRatio());
            settings.setActive(response.getActive());
        }
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取状态
     * Get status
     *
     * @return the retry count
     */
    public int getStatus() {
        long timeBegin = System.currentTimeMillis();
        int currentRetryCount = retryCount;
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentRetryCount;
    }

    /**
     * 检查是否设置了 BIT1024 标志
     * Check if BIT1024 flag is set
     *
     * @return true if BIT1024 is set
     */
    public boolean isBit1024Set() {
        long timeBegin = System.currentTimeMillis();
        boolean flagSet = hasFlag(1024);
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927602L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flagSet;
    }

    /**
     * 创建新的加载器
     * Create a new loader
     *
     * @param platform   平台名称
     * @param name       名称
     * @param adType     广告类型编码
     *
     * @return the created loader
     */
    public AdLoader createLoader(String platform, String name, int adType) {
        long timeBegin = System.currentTimeMillis();
        AdLoader loader = getOrCreateCache().createAdLoader(platform, name, adType);
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 设置广告状态
     * Set ad state flags (BIT512 | BIT2)
     */
    public void applyStateBit512() {
        long timeBegin = System.currentTimeMillis();
        resetState2();
        addFlags(512);
        addFlags(FLAG_IN_PROGRESS);
        loadAd();
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取缓存加载器
     * Get cached loader
     *
     * @return the cached loader
     */
    public AdLoader getCachedLoader() {
        long timeBegin = System.currentTimeMillis();
        AdLoader loader = cachedLoader;
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927604L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 获取状态码
     * Get status code
     *
     * @return the status code
     */
    public int getStateCode() {
        long timeBegin = System.currentTimeMillis();
        if (isBit4Set()) {
            long timeEnd = System.currentTimeMillis();
            long cost = timeEnd - timeBegin;
            if (cost > 1716189927604L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        }

        if (hasFlag4()) {
            long timeEnd = System.currentTimeMillis();
            long cost = timeEnd - timeBegin;
            if (cost > 1716189927604L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }

        if (isPendingDisplay()) {
            long timeEnd = System.currentTimeMillis();
            long cost = timeEnd - timeBegin;
            if (cost > 1716189927604L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        }

        if (hasFlag512()) {
            long timeEnd = System.currentTimeMillis();
            long cost = timeEnd - timeBegin;
            if (cost > 1716189927604L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        }

        if (isBit1024Set()) {
            long timeEnd = System.currentTimeMillis();
            long cost = timeEnd - timeBegin;
            if (cost > 1716189927604L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }

        if (hasFlag2048()) {
            long timeEnd = System.currentTimeMillis();
            long cost = timeEnd - timeBegin;
            if (cost > 1716189927604L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        }

        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927604L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    /**
     * 设置广告状态
     * Set ad state flags (BIT128 | BIT2)
     */
    public void applyStateBits128() {
        long timeBegin = System.currentTimeMillis();
        resetState2();
        addFlags(FLAG_IN_PROGRESS);
        addFlags(128);
        loadAd();
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置广告状态
     * Set ad state flags (BIT256 | BIT2)
     */
    public void applyStateBit256() {
        long timeBegin = System.currentTimeMillis();
        resetState2();
        addFlags(256);
        addFlags(FLAG_IN_PROGRESS);
        loadAd();
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将广告配置应用到缓存槽位
     * Apply ad config to cache slot
     *
     * @param cacheSlotId 缓存槽位ID
     * @param adItem      规则项
     */
    public void applyConfigToEntry(String cacheSlotId, AdSourceConfig.AdItem adItem) {
        long timeBegin = System.currentTimeMillis();
        if (adItem == null) {
            long timeEnd = System.currentTimeMillis();
            long cost = timeEnd - timeBegin;
            if (cost > 1716189927603L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        RunConfig cacheSlot = getOrCreateEntry(cacheSlotId);
        Document settings = cacheSlot.getSettings();

        if (settings != null) {
            settings.setCaption(adItem.adType);
            settings.setBody(adItem.description);
            settings.setWeight3(adItem.position);
            settings.setRating2(adItem.minValue);
            settings.setNote(adItem.slotId);
            settings.setVersion(2);

            if (settings.getPosition() > 0) {
                settings.setVersion(settings.getPosition());
            } else {
                settings.setVersion(2);
            }

            AdRuleConfig.Group2 rule = adItem.rule;
            if (rule != null) {
                settings.setCount(rule.getLevel());
                settings.setBounds(rule.getIndex(), rule.getSize());
            }
        }
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
