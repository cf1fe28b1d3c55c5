/*
 * Keeps a per-loader status that moves from STATUS_IDLE to STATUS_LOADING, then to STATUS_LOADED
 * or STATUS_FAILED, and after a show to STATUS_SHOWN and STATUS_CLOSED. Subclasses report through
 * listener, a private StateListener, which updates status, flags and timestamps first and only
 * then forwards to the caller's listener. A successful load and loadNext() both end in
 * notifyOwner(), which hands the loader back to its owning AdCallback. A class-wide counter gives
 * each instance a distinct sequence used as loaderId and adloadSeq. The remaining members are
 * bookkeeping read by the chain, cache pool and controllers: eCPM, bid results, chain links, cache
 * flags and the Document and AdInfo3 report records.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AdBaseController;
import unnamed.AdCallback;
import unnamed.AdConfigHelper;
import unnamed.AdConfigManager;
import unnamed.AdLoadController;
import unnamed.AdInfo3;
import unnamed.CacheKey;
import unnamed.Catalog;
import unnamed.Document;
import unnamed.AdListener4;
import unnamed.AdLifecycleBase;
import unnamed.AdListener5;
import unnamed.AdView2;
import unnamed.AdViewFactory;
import unnamed.AdSourceMapper;
import unnamed.AppSdk;
import unnamed.AdSlotState;
import unnamed.Logger;
import unnamed.AdStatBean;
import unnamed.StatusInfo;

/**
 * 一个广告源配置的加载器：通过广告源加载、展示广告，向监听上报加载/失败/展示/点击/关闭/奖励，并带着它的 eCPM。
 * 加载链调用 start()：它经 doLoad() → startLoad() 走到子类（各广告源的广告类型）实现的 loadAd()，
 * 加载成功后子类回调 listener.onAdLoaded()，失败时调用 loadNext()；展示经 show() 走到子类的 showAd()。
 */
public abstract class AdLoader {

    /**
     * Values held in status. isReady() accepts only STATUS_LOADED, and isShown() counts both
     * STATUS_SHOWN and STATUS_CLOSED.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_LOADED = 5;
    public static final int STATUS_SHOWN = 6;
    public static final int STATUS_CLOSED = 7;

    /**
     * Shared by all instances and only incremented under the AdLoader.class lock in the
     * constructor, so each loader gets a distinct sequence starting at 1.
     */
    private static int sequenceCounter;

    /**
     * logTag copies TAG once at construction, so assigning TAG later changes getLoaderName() but
     * not the tag Logger uses.
     */
    public String TAG;
    public String logTag;
    public String logPrefix;

    protected Context context;
    protected Application application;
    protected AdBaseController adSource;
    protected PositionConfigBean.PositionConfigItem configItem;
    /** 子类回调到的监听：先更新本加载器的状态，再转给外部监听 */
    protected AdListener5 listener;
    /**
     * The caller's listener that StateListener forwards to. destroy() nulls it, so later events
     * are dropped, and I1ii() swaps in a new one when a cached loader is reused.
     */
    protected AdListener5 outerListener;
    protected AdSlotState slotState;
    /** 广告位 id */
    protected String positionId;
    /** 广告源上的广告 id（代码位） */
    protected String adId;
    protected String adSlotId;
    protected int adType;
    protected int status = STATUS_IDLE;
    protected String loaderId;
    protected AdStatBean adStatistics = new AdStatBean();

    /**
     * ecpmSet separates a real price of 0 from no price at all: getEcpm() returns 0 in both cases,
     * and only hasEcpm() tells them apart.
     */
    private double ecpm;
    private boolean ecpmSet;
    private String failReason;
    private int index;
    private final int sequence;
    /**
     * Set once show() passes the ready check, or by markUsed(). A used loader is no longer
     * isAvailable() or isReusable().
     */
    private boolean used;
    private boolean clicked;
    private boolean rewarded;
    private boolean destroyed;
    private long loadStartTime;
    private long loadedTime;
    private long requestTime;
    private String positionName;
    private PositionConfigBean positionConfig;
    private boolean counted;
    private boolean enabled = true;
    private int loadLevel;
    private AdLoader next;
    private AdLoader prev;
    private AdLoader fallbackLoader;
    private boolean bidding;
    private int bidResult;
    private int opponentBidResult;
    private AdLoader showLoader;

    /**
     * Success sets loaded, loadFinished and loadSucceeded to true; loadNext() sets loadFinished
     * true and loadSucceeded false. Unlike status, loadSucceeded stays true after the ad is shown,
     * so isLoaded() keeps returning true.
     */
    public boolean loaded;
    public boolean loadFinished;
    public boolean loadSucceeded;
    public boolean requested;
    public boolean expired;
    public boolean cached;

    /** 穿山甲预加载参数：主代码位与本次加载的序号 */
    protected String primeRit;
    protected int adloadSeq;

    /**
     * The listener passed in becomes outerListener, and listener is filled with a StateListener
     * instead. When configItem is null, adId stays null and adType stays 0, and every id derived
     * below copies that null.
     */
    public AdLoader(Context context, AdBaseController adSource, PositionConfigBean.PositionConfigItem configItem,
                    AdListener5 listener, AdSlotState slotState, String positionId) {
        this.context = context;
        // application stays null when context is null or when its application context is not an
        // Application.
        if (context != null && context.getApplicationContext() instanceof Application) {
            this.application = (Application) context.getApplicationContext();
        }
        this.adSource = adSource;
        this.configItem = configItem;
        this.outerListener = listener;
        // Subclasses call this wrapper, so each callback updates this loader's state before the
        // caller hears of it.
        this.listener = new StateListener();
        this.slotState = slotState;
        this.positionId = positionId;
        if (configItem != null) {
            this.adId = configItem.getAdId();
            this.adType = configItem.getAdType();
        }
        this.adSlotId = adId;
        this.TAG = getClass().getSimpleName();
        this.logTag = TAG;
        this.logPrefix = positionId;
        // Locking on the class keeps two loaders built on different threads from taking the same
        // sequence number.
        synchronized (AdLoader.class) {
            this.sequence = ++sequenceCounter;
        }
        this.loaderId = String.valueOf(sequence);
        this.primeRit = adId;
        this.adloadSeq = sequence;
        // document and adInfo are field initializers declared further down. Java runs those before
        // this body, so both are non-null here.
        document.setPositionId(positionId);
        document.setAdId(adId);
        // getSourceName() can be overridden and runs here before any subclass field initializer,
        // so an override must not depend on subclass fields.
        adInfo.setSourceName(getSourceName());
        adInfo.setAdUnitId(adId);
        adInfo.setCode(adId);
        adInfo.setSlotId(positionId);
    }

    /**
     * 广告源加载广告，成功后回调 listener.onAdLoaded()，失败调用 loadNext()
     */
    protected void loadAd() {
        // The default fails at once, so the chain moves on. An override must end in
        // listener.onAdLoaded() or loadNext(), otherwise notifyOwner() never runs.
        loadNext();
    }

    /**
     * 展示已加载的广告
     */
    protected void showAd(Activity activity) {
        // The default only calls the empty onShow() hook, so a subclass that shows anything
        // overrides showAd() or onShow().
        onShow(activity);
    }

    protected void onShow(Activity activity) {
    }

    /** 加载所用的广告源 */
    public AdBaseController getResponse() {
        return adSource;
    }

    public void logMessage(String message) {
        Logger.info(logTag, message);
    }

    /** 广告类型：按广告源和加载器类型查表，子类可按自己的广告类型覆盖 */
    public AdSourceType getAdSourceType() {
        return AdSourceMapper.getAdSourceType(this);
    }

    public boolean isSupported() {
        return true;
    }

    public void reportAdInfo() {
    }

    public void reportStatus(String status) {
    }

    /**
     * 竞价失败：告诉广告源胜出的是哪个加载器
     */
    public void notifyBiddingFail(AdLoader winner) {
    }

    public void notifyUpperLoaded(AdLoader adLoader) {
    }

    // ---- 加载 ----

    /**
     * 开始加载（加载链调用）：不支持的加载器直接失败，交给下一个
     */
    public void start() {
        // Ignores a second start while a load is in flight, and any start after destroy(). Only
        // STATUS_LOADING is checked, so a loader that already failed or loaded can start again.
        if (destroyed || status == STATUS_LOADING) {
            return;
        }
        markLoading();
        // An unsupported loader fails with a null reason. recordError(null) clears any earlier
        // failReason before loadNext() reports the failure.
        if (!isSupported()) {
            recordError(null);
            loadNext();
            return;
        }
        doLoad();
    }

    public void load() {
        start();
    }

    public void doLoad() {
        requestBid();
    }

    /**
     * 向广告源发起加载；竞价加载器在此先竞价
     */
    public void startLoad() {
        // startLoad() is public and may be called without start(). markLoading() does nothing when
        // status is already STATUS_LOADING, so loadStartTime keeps the first start.
        markLoading();
        loadAd();
    }

    private void markLoading() {
        // requested and loadStartTime are set only on entering STATUS_LOADING. Repeated calls keep
        // the first timestamp, so load durations are measured from the first request.
        if (status != STATUS_LOADING) {
            status = STATUS_LOADING;
            requested = true;
            loadStartTime = System.currentTimeMillis();
        }
    }

    /**
     * 本广告源加载失败，交给下一个
     */
    public void loadNext() {
        // A second failure report reaches neither outerListener.onAdFailed() nor notifyOwner()
        // again, so the owner hears of one failure per load.
        if (status == STATUS_FAILED) {
            return;
        }
        status = STATUS_FAILED;
        loadFinished = true;
        loadSucceeded = false;
        if (outerListener != null) {
            // failReason is whatever recordError() or StateListener.onAdFailed() last stored, and
            // may be null.
            outerListener.onAdFailed(failReason);
        }
        notifyOwner();
    }

    /** 加载结束（成功或失败）：交回所在的加载链，竞价加载器走竞价的那条 */
    private void notifyOwner() {
        // active is set on every load end, success or failure, before the owner is called.
        active = true;
        if (owner != null) {
            // Loaders switched to bidding by updateBidState() report to onLoaderStarted(), and all
            // others report to onLoad(). When setOwner() was never called, the load result stays
            // with this loader.
            if (isBidding()) {
                owner.onLoaderStarted(this);
            } else {
                owner.onLoad(this);
            }
        }
    }

    public void recordError(String reason) {
        this.failReason = reason;
    }

    public String getFailReason() {
        return failReason;
    }

    // ---- 展示 ----

    public void show(Activity activity) {
        // When the loader is not ready, the failure goes straight to outerListener and bypasses
        // StateListener, so status stays unchanged. AdListener4 listeners also get the status
        // code, for example 3 after a failed load or 6 after a show.
        if (!isReady()) {
            if (outerListener instanceof AdListener4) {
                StatusInfo info = new StatusInfo();
                info.setCode(status);
                ((AdListener4) outerListener).onAdShowFailed(info);
            } else if (outerListener != null) {
                outerListener.onAdShowFailed();
            }
            return;
        }
        // used is set before showAd() runs, so isAvailable() turns false even if the source never
        // calls onAdShowed().
        used = true;
        showAd(activity);
    }

    public void show(Activity activity, int depth) {
        show(activity);
    }

    /**
     * Unlike StateListener.onAdShowed(), this sends no event to outerListener, but it does count
     * the show in showCount.
     */
    public void markShown() {
        status = STATUS_SHOWN;
        showCount++;
    }

    // ---- 状态 ----

    public int getStatus() {
        return status;
    }

    /**
     * Once the ad is shown or closed this is false, even though isLoaded() still returns true.
     */
    public boolean isReady() {
        return status == STATUS_LOADED;
    }

    public boolean isLoaded() {
        return loadSucceeded;
    }

    public boolean hasLoaded() {
        return loadSucceeded;
    }

    public boolean isLoading() {
        return status == STATUS_LOADING;
    }

    public boolean isFailed() {
        return status == STATUS_FAILED;
    }

    public boolean hasFailed() {
        return status == STATUS_FAILED;
    }

    public boolean isLoadFailed() {
        return status == STATUS_FAILED;
    }

    public boolean isShown() {
        return status == STATUS_SHOWN || status == STATUS_CLOSED;
    }

    public boolean isClosed() {
        return status == STATUS_CLOSED;
    }

    public boolean isClicked() {
        return clicked;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public boolean isUsed() {
        return used;
    }

    public void markUsed() {
        used = true;
    }

    public boolean isCached() {
        return cached;
    }

    public void markCached() {
        cached = true;
    }

    /**
     * Only StateListener.onAdLoaded() checks destroyed. The other callbacks still update state,
     * and a failure still reaches the owner through loadNext().
     */
    public void destroy() {
        destroyed = true;
        outerListener = null;
    }

    public void recycle() {
        destroy();
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    // ---- 价格 ----

    public double getEcpm() {
        return ecpm;
    }

    public boolean hasEcpm() {
        return ecpmSet;
    }

    /**
     * Also writes the price into adInfo, so the logs and reports built from getInfo() see the same
     * eCPM.
     */
    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
        this.ecpmSet = true;
        adInfo.setEcpm(ecpm);
    }

    /**
     * A null argument leaves both ecpm and ecpmSet untouched, so setBidEcpm(null) stores a null
     * bidPrice but keeps the previous eCPM.
     */
    public void setEcpm(Double ecpm) {
        if (ecpm != null) {
            setEcpm(ecpm.doubleValue());
        }
    }

    public double getPrice() {
        return getEcpm();
    }

    public double getSortValue() {
        return getEcpm();
    }

    public AdStatBean getStatistics() {
        return adStatistics;
    }

    // ---- 配置 ----

    public AdBaseController getAdSource() {
        return adSource;
    }

    public AdBaseController getSource() {
        return adSource;
    }

    public PositionConfigBean.PositionConfigItem getConfigItem() {
        return configItem;
    }

    public AdListener5 getListener() {
        return outerListener;
    }

    public AdSlotState getSlotState() {
        return slotState;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getAdId() {
        return adId;
    }

    public int getAdType() {
        return adType;
    }

    public String getSourceName() {
        return adSource != null ? adSource.getSourceName() : null;
    }

    public String getSourceId() {
        return adSource != null ? adSource.getAdKey() : null;
    }

    public String getPlatformName() {
        return configItem != null ? configItem.getAdPlatform() : null;
    }

    public int getPriority() {
        return configItem != null ? configItem.getPriorityS() : 0;
    }

    public int getWeight() {
        return configItem != null ? configItem.getWeightL() : 0;
    }

    public int getSequence() {
        return sequence;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getStartTime() {
        return loadStartTime;
    }

    public void setStartTime(long startTime) {
        this.loadStartTime = startTime;
    }

    public long getLoadedTime() {
        return loadedTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPositionName() {
        return positionName;
    }

    /** 所属广告位的配置；加载器的缓存时长取该广告类型配置的过期时间（分钟） */
    public void setPositionConfig(PositionConfigBean positionConfig) {
        // The cache lifetime comes from the expireTime of the config for this position's ad type,
        // in minutes.
        this.positionConfig = positionConfig;
        if (positionConfig != null) {
            long expireMinutes = AdConfigManager.getInstance().getAdConfig(positionConfig.getAdPositionType()).expireTime;
            // For example, expireTime 30 sets cacheMinutes to 30. A value of 0 or less keeps the
            // current cacheMinutes, and a value above Integer.MAX_VALUE wraps in the int cast.
            if (expireMinutes > 0) {
                cacheMinutes = (int) expireMinutes;
            }
        }
    }

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }

    public void setCounted(boolean counted) {
        this.counted = counted;
    }

    public boolean isCounted() {
        return counted;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setLoadLevel(int loadLevel) {
        this.loadLevel = loadLevel;
    }

    public int getLoadLevel() {
        return loadLevel;
    }

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    public AdLoader getNextLoader() {
        return next;
    }

    // ---- 调用方使用的其他名称 ----

    /** 广告类型 */
    public int IiIl() {
        return getAdType();
    }

    /** 广告 id */
    public String liilli1iI() {
        return getAdId();
    }

    /** eCPM */
    public double ilIlI11i() {
        return getEcpm();
    }

    /** 链上的下一个加载器 */
    public AdLoader Iil1l() {
        return next;
    }

    public int getSourceAdType() {
        return adType;
    }

    public int getAdStyle() {
        return adType;
    }

    public String getAdUnitId() {
        return adId;
    }

    public String getAdName() {
        return adId;
    }

    public double getPriceInfo() {
        return getEcpm();
    }

    public String getParentName() {
        return positionName;
    }

    public AdBaseController getSourceInfo() {
        return adSource;
    }

    public int getState() {
        return status;
    }

    public String getSourceTag() {
        return logPrefix;
    }

    /**
     * Plain concatenation with no separator: positionId "p1" and adId "9" give "p19". A null part
     * is appended as the text "null".
     */
    public String getCacheKey() {
        return positionId + adId;
    }

    /** 已加载、未展示过，可以拿去展示 */
    public boolean isAvailable() {
        return isReady() && isAdValid() && !used && !destroyed;
    }

    /** 广告源的广告对象还能展示（未过期） */
    public boolean isAdValid() {
        return true;
    }

    /** 进入缓存 */
    public void onEnterCache() {
        markCached();
    }

    /** 本加载器展示失败时改用的加载器 */
    public void bindLoader(AdLoader fallbackLoader) {
        this.fallbackLoader = fallbackLoader;
    }

    /** 展示时实际展示的加载器 */
    public void bindShowLoader(AdLoader showLoader) {
        this.showLoader = showLoader;
    }

    public AdLoader getFallbackLoader() {
        return fallbackLoader;
    }

    public AdLoader getShowLoader() {
        return showLoader != null ? showLoader : this;
    }

    /**
     * Levels 1, 2 and 3 come from setLoadLevel(). The default 0 matches none of them.
     */
    public boolean isPrimaryAd() {
        return loadLevel == 1;
    }

    public boolean isSecondaryAd() {
        return loadLevel == 2;
    }

    public boolean isTertiaryAd() {
        return loadLevel == 3;
    }

    /** 加载器类名：同一平台同一类型的加载器共用 */
    public String getAdLoaderClass() {
        return getClass().getName();
    }

    public String getAdCacheKey() {
        return getCacheKey();
    }

    /** 所属的广告类型组 */
    public int getAppIdForGroup() {
        return adType;
    }

    /** 所属的广告平台 */
    public AdBaseController getAppIdForFloor() {
        return adSource;
    }

    /**
     * The answer comes from getAdSourceType(), so a subclass that overrides that method changes
     * this result too.
     */
    public boolean isFullscreen() {
        AdSourceType type = getAdSourceType();
        return type == AdSourceType.REWARD_VIDEO || type == AdSourceType.FULL_VIDEO || type == AdSourceType.SPLASH;
    }

    public boolean isLandscape() {
        // A null context counts as portrait.
        return context != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    // ---- 竞价 ----

    /** 竞价加载器开始加载前：记下状态 */
    public void prepareLoad() {
        markLoading();
    }

    /** 以竞价价格作 eCPM，成为竞价加载器 */
    public void setBidEcpm(Double bidPrice) {
        // bidPrice keeps the raw value, including null, while setEcpm(Double) ignores null. This
        // does not switch the loader to bidding; updateBidState() does that.
        this.bidPrice = bidPrice;
        setEcpm(bidPrice);
    }

    public void updateBidState() {
        // Nothing resets this flag. Once it is set, every later load end goes to the owner's
        // onLoaderStarted().
        bidding = true;
    }

    public void onBiddingSet() {
    }

    public boolean isBidding() {
        return bidding;
    }

    /**
     * notifyWinner() stores 1 and notifyLoss() stores 2. The default 0 means no result has been
     * recorded yet.
     */
    public void setBidResult(int bidResult) {
        this.bidResult = bidResult;
    }

    public int getBidResult() {
        return bidResult;
    }

    public void setOpponentBidResult(int opponentBidResult) {
        this.opponentBidResult = opponentBidResult;
    }

    public int getOpponentBidResult() {
        return opponentBidResult;
    }

    /** 加载失败：记下原因，交给下一个 */
    public void handleFailure(String reason) {
        // Same path as StateListener.onAdFailed(), except that a null reason here also overwrites
        // failReason.
        recordError(reason);
        loadNext();
    }

    /** 本加载器能否加载 */
    public boolean isReady4() {
        return isSupported();
    }


    // ---- 加载链、缓存池与展示控制器用到的状态 ----

    public Double bidPrice;
    public boolean handled;
    public boolean active;
    public boolean rejected;
    public boolean reported;
    public int rank;
    private AdCallback owner;
    private AdLoadController controller;
    private CacheKey requestKey;
    private String slotName;
    /**
     * Unlike the final document, this object can be replaced through setAdInfo(). The constructor
     * fills the initial object.
     */
    private AdInfo3 adInfo = new AdInfo3();
    private final Document document = new Document();
    private boolean cacheable;
    private boolean shared;
    private boolean prioritized;
    private boolean abnormalLoad;
    private int loadMode;
    private int showCount;
    private int queueIndex;
    /**
     * Stays 0 until setPositionConfig() finds a positive expireTime or setCacheMinutes() is
     * called.
     */
    private int cacheMinutes;

    /** 唯一标识 */
    public String getUuid() {
        return loaderId;
    }

    /** 加载器名称（日志用） */
    public String getLoaderName() {
        // A subclass named FooLoader with sequence 12 gives "FooLoader12".
        return TAG + loaderId;
    }

    public String getStateName() {
        return String.valueOf(status);
    }

    /** 广告源配置 id */
    public String getConfigId() {
        return adId;
    }

    public boolean isLoadDone() {
        return loadFinished;
    }

    /**
     * A destroyed loader counts as expired even when the expired flag was never set.
     */
    public boolean isExpired() {
        return expired || destroyed;
    }

    /** 持有本加载器的加载链 */
    public AdCallback getOwner() {
        return owner;
    }

    public void setOwner(AdCallback owner) {
        this.owner = owner;
    }

    /** 创建本加载器的广告位控制器 */
    public AdLoadController getController() {
        return controller;
    }

    public void bindController(AdLoadController controller, String slotName) {
        this.controller = controller;
        this.slotName = slotName;
    }

    /** 加载器回收时交还的控制器：创建它的那个 */
    public AdLoadController getQueueEntry() {
        return controller;
    }

    public String getSlotName() {
        return slotName;
    }

    public void setRequestKey(CacheKey requestKey) {
        this.requestKey = requestKey;
    }

    public CacheKey getRequestKey() {
        return requestKey;
    }

    public void setQueueIndex(int queueIndex) {
        this.queueIndex = queueIndex;
    }

    /** 加载器的广告信息（加载链、缓存池的日志与上报用） */
    public AdInfo3 getInfo() {
        return adInfo;
    }

    public void setAdInfo(AdInfo3 adInfo) {
        this.adInfo = adInfo;
    }

    /** 广告源的广告对象（各子类的 SDK 广告），用于上报其私有字段 */
    public Object getAdInfo() throws Throwable {
        return null;
    }

    /** 加载器的上报记录（竞价记录、缓存槽位的统计从这里取） */
    public Document getDocument() {
        return document;
    }

    /**
     * 加载链按价格为本加载器选出的规则项（竞价时带上选中的档位），写进它的上报记录
     */
    public void applyItem(AdConfigHelper.AdItem item, Catalog.Sample sample) {
        // item must not be null, because its fields are read directly. When item.rule or sample is
        // null, the related record fields keep their earlier values.
        document.setCaption(item.adType);
        document.setBody(item.description);
        document.setRatio2(item.position);
        document.setRating2(item.minValue);
        document.setNote(item.slotId);
        if (item.rule != null) {
            document.setCount(item.rule.getLevel());
            document.setBounds(item.rule.getIndex(), item.rule.getSize());
        }
        if (sample != null) {
            document.setDepth(sample.getDepth());
        }
    }

    /** 广告源的广告对象，取不到时为 null */
    public Object getAdInstance() {
        // Wraps fetchData() so callers need no throws clause. Any Throwable, Errors included,
        // becomes null, just like the default fetchData().
        try {
            return fetchData();
        } catch (Throwable e) {
            return null;
        }
    }

    public int getRank() {
        return rank;
    }

    public int getShowCount() {
        return showCount;
    }

    /** 可进缓存池的加载器 */
    public boolean isCacheable() {
        return cacheable;
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    /** 几个展示位共用的加载器 */
    public boolean isShared() {
        return shared;
    }

    public void markShared() {
        shared = true;
    }

    /** 高价池里优先展示的加载器 */
    public boolean isPrioritized() {
        return prioritized;
    }

    public void markCacheOnly() {
        cached = true;
    }

    public void markKeepAll() {
        prioritized = true;
    }

    public void markExclusive() {
        shared = false;
    }

    /**
     * Does not check readiness, so a loader that never loaded still counts as reusable, and
     * getRemainingReuse() returns at most 1.
     */
    public boolean isReusable() {
        return !used && !destroyed;
    }

    public int getRemainingReuse() {
        return isReusable() ? 1 : 0;
    }

    public int getLoadMode() {
        return loadMode;
    }

    public void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    public void setAbnormalLoad(boolean abnormalLoad) {
        this.abnormalLoad = abnormalLoad;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** 缓存时长（分钟） */
    public int getCacheMinutes() {
        return cacheMinutes;
    }

    public void setCacheMinutes(int cacheMinutes) {
        this.cacheMinutes = cacheMinutes;
    }

    /** 竞价胜出：告诉广告源 */
    public void notifyWinner(AdLoader loser) {
        setBidResult(1);
    }

    /** 竞价落败：告诉广告源胜出的是哪个加载器 */
    public void notifyLoss(AdLoader winner) {
        setBidResult(2);
        notifyBiddingFail(winner);
    }

    /**
     * 缓存来的加载器用于这次展示：换上这次的控制器、请求状态和监听
     */
    public AdLoader I1ii(Context context, AdLoadController controller, AdSlotState slotState, String sourceTag,
                         AdListener5 listener) {
        // Only the controller, slot state, outer listener and log prefix are replaced. status,
        // eCPM, used and cached carry over from the earlier load, and the existing StateListener
        // now forwards to the new listener.
        this.controller = controller;
        this.slotState = slotState;
        this.outerListener = listener;
        this.logPrefix = sourceTag;
        return this;
    }

    /**
     * 子类回调到的监听：记录加载器的状态，再转给外部监听
     */
    private class StateListener implements AdListener4 {

        @Override
        public void onAdLoaded() {
            // A late success after destroy() is dropped entirely: status does not change, nothing
            // is forwarded and the owner is not notified.
            if (destroyed) {
                return;
            }
            // State is written before forwarding, so the outer listener and the owner already see
            // isReady() true and loadedTime set.
            status = STATUS_LOADED;
            loaded = true;
            loadFinished = true;
            loadSucceeded = true;
            loadedTime = System.currentTimeMillis();
            if (outerListener != null) {
                outerListener.onAdLoaded();
            }
            notifyOwner();
        }

        @Override
        public void onAdFailed(String msg) {
            // A null message keeps any reason recorded earlier through recordError().
            if (msg != null) {
                failReason = msg;
            }
            loadNext();
        }

        @Override
        public void onAdShowed() {
            // Sets STATUS_SHOWN but leaves showCount alone; markShown() is what counts shows.
            status = STATUS_SHOWN;
            if (outerListener != null) {
                outerListener.onAdShowed();
            }
        }

        @Override
        public void onAdShowFailed() {
            if (outerListener != null) {
                outerListener.onAdShowFailed();
            }
        }

        @Override
        public void onAdShowFailed(StatusInfo info) {
            // AdListener4 listeners get the full StatusInfo. Any other listener, or none, falls
            // back to the no-argument overload, which checks outerListener for null.
            if (outerListener instanceof AdListener4) {
                ((AdListener4) outerListener).onAdShowFailed(info);
            } else {
                onAdShowFailed();
            }
        }

        @Override
        public void onAdClicked() {
            clicked = true;
            if (outerListener != null) {
                outerListener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            // Closing keeps isShown() true, because that check accepts STATUS_CLOSED as well.
            status = STATUS_CLOSED;
            if (outerListener != null) {
                outerListener.onAdClosed();
            }
        }

        @Override
        public void onRewardFinish() {
            rewarded = true;
            if (outerListener != null) {
                outerListener.onRewardFinish();
            }
        }

        @Override
        public void onVideoFinish() {
            if (outerListener != null) {
                outerListener.onVideoFinish();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (outerListener != null) {
                outerListener.onSkippedVideo();
            }
        }
    }

    // ---- 竞价加载器与各广告源 ----

    /**
     * 竞价：竞价加载器向服务器报价，成功后 setupBidding() 带着竞价结果加载；默认直接加载
     */
    public void requestBid() {
        startLoad();
    }

    /** 本加载器来自广告位的竞价配置（走服务端竞价） */
    public boolean isInitialized() {
        // Uses contains(), so the match depends on PositionConfigItem.equals(). The result is
        // false until setPositionConfig() supplies a config with bid configs.
        return positionConfig != null && positionConfig.getBidConfigs() != null
                && positionConfig.getBidConfigs().contains(configItem);
    }

    public boolean isBidEnabled() {
        return isInitialized();
    }

    /** 广告源的广告对象（各子类的 SDK 广告），用于上报其私有字段 */
    public Object fetchData() throws Throwable {
        return null;
    }

    public void reportParsedExtras() {
    }

    /** 竞价胜出后发出竞价开始的通知链接 */
    public void sendStartUrls() {
    }

    public boolean supportsExpress() {
        return false;
    }

    /** 激励视频服务端校验用的用户 id */
    public String getUserId() {
        // Returns null when AppSdk has no config. getConfig() is called twice, once for the check
        // and once for the value.
        return AppSdk.getConfig() != null ? AppSdk.getConfig().getUserId() : null;
    }

    /** 激励视频服务端校验带回的数据：本次请求的会话 */
    public String getMediaExtra() {
        return slotState != null ? slotState.getSessionId() : null;
    }

    /** 竞价请求带的 ip */
    public String getExtraParam() {
        return configItem != null ? configItem.getIp() : null;
    }

    // ---- 原生广告 ----

    /** 原生广告的数据：广告源加载成功后放进来 */
    protected AdLifecycleBase<?> nativeAdData;

    /** 原生广告渲染成的视图，子类可换成自己的 */
    public AdView2 createView(AdView2 view) {
        return view;
    }

    /** 原生广告：按广告源配置的样式渲染，放进广告位的容器 */
    public void showNativeAd(Activity activity) {
        // Returns without any show-failed callback when there is no container or no native data,
        // or when createView() returns null.
        ViewGroup container = slotState != null ? slotState.getContainer() : null;
        if (nativeAdData == null || container == null) {
            return;
        }
        // Style 0 is passed when configItem is null. Subclasses can wrap or replace the created
        // view through createView().
        AdView2 view = createView(AdViewFactory.createNativeStyle(configItem != null ? configItem.getAdStyle() : 0,
                activity, container, nativeAdData));
        if (view == null) {
            return;
        }
        // Clears the container first so that only this ad's view remains. setNativeDate() runs
        // after the view is attached.
        container.removeAllViews();
        container.addView(view.getContainer());
        view.setNativeDate(nativeAdData);
    }
}
