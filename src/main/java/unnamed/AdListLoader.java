/*
 * Turns a position's configured ad items into ranked ad loaders on a worker thread and delivers
 * the surviving candidates on the main thread. requestAds schedules dispatchResult, which wraps
 * each config item as a candidate, sorts them by eCPM from high to low, gives them ranks where
 * equal prices share a rank, then builds a loader for each one and drops those that fail. All
 * steps read the shared positionConfig, adContext and enabled fields. logTag and logPrefix stay
 * null until setLogTag is called.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 广告加载器
 */
public class AdListLoader implements AdListProcessor {
    public boolean enabled;
    public PositionConfigBean positionConfig;
    public AdCallback adContext;
    public Settings2 adSource;
    public String logTag;
    public String logPrefix;

    /**
     * useBidding is kept in enabled, and createRequestConfig later copies it into the load params
     * as useBidding.
     */
    public AdListLoader(AdCallback adContext, PositionConfigBean posConfig, Settings2 listener, boolean useBidding) {
        this.enabled = useBidding;
        this.positionConfig = posConfig;
        this.adContext = adContext;
        this.adSource = listener;
    }

    @Override
    public void requestAds(@MainThread ResultCallback3<List<AdCandidate>> callback) {
        // The whole pipeline runs on a worker thread, and dispatchResult hands the result back
        // through postOnMainThread.
        ThreadUtils3.executeOnWorker(() -> dispatchResult(callback));
    }

    /**
     * 请求广告
     */
    private void dispatchResult(ResultCallback3<List<AdCandidate>> callback) {
        Logger.debugChunked(logTag, logPrefix + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

        // 1.解析广告数据
        List<AdCandidate> adList = createCandidates();
        // 2.排序
        adList = sortByPrice(adList, new EcpmComparator());
        // 3.数字排名
        adList = assignRanks(adList);
        Logger.debugChunked(logTag, logPrefix + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adList.size());

        // 4.创建加载器
        List<AdCandidate> resultList = loadAndFilter(adList);
        // 5.返回结果
        ThreadUtils3.postOnMainThread(() -> callback.onResult(resultList));
    }


    /**
     * 排序广告列表，comparator参数未使用，固定按ecpm排序
     */
    @Override
    public List<AdCandidate> sortByPrice(List<AdCandidate> list, Comparator<AdCandidate> comparator) {
        // 排序
        Collections.sort(list, new EcpmComparator());
        return list;
    }

    /**
     * 按照顺序生成排名，价格相同的并列
     */
    @Override
    public List<AdCandidate> assignRanks(List<AdCandidate> list) {
        // The sentinel makes the first candidate move realRank from 0 to 1, unless its price is
        // exactly -999, in which case it keeps rank 0.
        double lastPrice = -999;//记录上一个单子价格用检查是否处理并列排名问题
        int realRank = 0;//真正的排名
        for (AdCandidate adCandidate : list) {
            double currentEcpm = adCandidate.item.getEcpmPrice();
            // A new rank starts only when the price changes, so the ranks are dense. For example,
            // prices 5.0, 5.0 and 3.0 get ranks 1, 1 and 2.
            if (lastPrice != currentEcpm) {
                realRank++;
            }
            adCandidate.rank = realRank;
            if (Logger.isEnabled()) Logger.debugChunked(logTag,
                    logPrefix + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adCandidate.item.getAdId()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + currentEcpm
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + realRank);
            lastPrice = currentEcpm;
        }
        return list;
    }

    /**
     * 生成广告列表
     */
    @Override
    public List<AdCandidate> createCandidates() {
        List<AdCandidate> result = new ArrayList<>();

        List<PositionConfigBean.PositionConfigItem> configList = positionConfig.getAdConfig();
        // A null or empty config gives an empty list rather than an exception, and the later steps
        // then do nothing.
        if (null == configList || configList.size() <= 0) {
            return result;
        }
        for (PositionConfigBean.PositionConfigItem item : configList) {
            AdCandidate adCandidate = new AdCandidate();
            adCandidate.item = item;
            result.add(adCandidate);
        }
        return result;
    }

    public void logList(List<AdCandidate> list) {
        Logger.debugChunked(logTag,
                logPrefix + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setPositionConfig(PositionConfigBean config){
        this.positionConfig = config;
    }

    public void bindLoader(AdCandidate adCandidate, AdLoader adLoader) {
        //更新信息
        adLoader.rank = adCandidate.rank;//真正的排名
        adCandidate.loader = adLoader;
    }

    @Override
    public void setLogTag(String logTag, String logPrefix) {
        this.logPrefix = logPrefix;
        this.logTag = logTag;
    }

    public AdLoaderManager.LoadResult buildLoader(PositionConfigBean.PositionConfigItem item, AdConfig7.AdPositionConfig adConfig, AdLoaderManager.LoadParams loaderContext, @Nullable LoadListener listener) {
        AdLoaderManager.LoadResult result = AdLoaderManager.tryLoadItem(loaderContext, item, adConfig, listener);
        // The fail reason is logged only when no loader was made and the reason is not empty. The
        // result is returned either way, so the caller can still read skipped.
        if (result.loader == null) {
            if (!TextUtils.isEmpty(result.failReason)) {
                Logger.debugChunked(logTag, logPrefix + result.failReason);
            }
        }
        return result;
    }

    public AdLoaderManager.LoadParams createRequestConfig() {
        AdLoaderManager.LoadParams params = new AdLoaderManager.LoadParams();
        // These params are built once in each loadAndFilter call and shared by every item in the
        // loop.
        params.adSlotName = adContext.placementId;
        params.useBidding = enabled;
        params.context = adContext.context;
        params.positionConfig = positionConfig;
        params.adContext = adContext.source;
        params.adListener = adContext.config.getPayload();
        params.requestTime = adContext.config.getTimestamp();

        return params;
    }

    /**
     * 创建广告请求
     *
     * @param list        广告候选集合
     */
    @Override
    public List<AdCandidate> loadAndFilter(List<AdCandidate> list) {
        Logger.debugChunked(logTag, logPrefix + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

        List<AdCandidate> newList = new ArrayList<>();
        // The position config is looked up by slot type once, before the loop, and used for every
        // candidate.
        AdConfig7.AdPositionConfig adConfig = AdConfigManager.getInstance().getAdConfig(adContext.getSlotType());
        // A filter listener is passed only in debug mode; otherwise null goes to tryLoadItem.
        LoadListener listener = AppSdk.isDebugMode() ? new AdPlatformFilter() : null;
        LoaderTracker tracker = new LoaderTracker(adContext.getUnitId());
        boolean toast = false;
        AdLoaderManager.LoadParams loaderContext = createRequestConfig();
        for (AdCandidate adCandidate : list) {
            AdLoaderManager.LoadResult result = buildLoader(adCandidate.item, adConfig, loaderContext, listener);
            // If any item was skipped, the toast is shown once after the loop, not once per item.
            toast |= result.skipped;
            AdLoader adLoader = result.loader;
            // Candidates without a loader are dropped, and the rest keep their sorted order, so
            // ranks can have gaps. For example, if the candidate ranked 2 fails, the result holds
            // ranks 1 and 3.
            if (adLoader == null) {
                continue;//无效的加载器
            }
            bindLoader(adCandidate,adLoader);

            newList.add(adCandidate);
            // Each loader that was built is registered with both the tracker and adContext.
            tracker.bindLoader(adLoader);
            adContext.addLoader(adLoader);
        }
        if (toast) {
            ToastUtil2.showToast(AppSdk.getAppContext(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        if (Logger.isEnabled() && newList.size() > 0) {
            for (AdCandidate adCandidate : newList) {
                Logger.info(logTag, logPrefix + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                        + adCandidate.item.getAdId() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                        + adCandidate.loader.ilIlI11i()
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adCandidate.loader.getPriority()
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
        // Callers get a read-only view and cannot add or remove candidates.
        List<AdCandidate> newResult = Collections.unmodifiableList(newList);
        //输出结果日志
        logList(newResult);
        return newResult;
    }


    /**
     * 标准排序器，按ecpm降序排序
     */
    public static final class EcpmComparator implements Comparator<AdCandidate> {
        @Override
        public int compare(AdCandidate cd1, AdCandidate cd2) {

            // ecpm值较大的优先级高
            double value1 = cd1.item.getEcpmPrice();
            double value2 = cd2.item.getEcpmPrice();

            // Only the same object compares as 0. Two different candidates with equal prices
            // return 1.
            if (cd1 == cd2) {
                return 0;
            }

            // A higher price returns -1, so it sorts first. For example, comparing 8.0 with 5.0
            // gives -1, which puts 8.0 ahead.
            return value1 > value2 ? -1 : 1;
        }
    }

}
