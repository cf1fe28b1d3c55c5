/*
 * Loads ads for one position, with most of the loading left to the parent controller this class
 * plugs into. The constructor builds the cache key and a bidding requester. Before a load,
 * shouldSkipLoad asks isStarted whether the primary position must wait for the strategy manager;
 * if it must, a zero-priced placeholder is stored and the load is skipped. Once the strategy
 * answer is known, onPrimaryLoaded flags availability on the source, seeds every configured
 * platform at price 0.0 and marks the loader primary. finishRequest later pushes loadedAd to the
 * source entry, and isNextAvailable reports whether no usable result was collected.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

// 单个任务的主类，核心方法都在父类中。
public abstract class AdPositionLoader extends AbstractAdController {

    /**
     * Built as a decoded prefix plus unitId, and returned by getLogTag as the log tag.
     */
    public final String cacheKey;
    public final PositionConfigBean positionConfig;
    /**
     * Handed to the source in finishRequest; shouldSkipLoad sets it to a placeholder with zero
     * prices when the load is deferred, and it stays null if neither happens.
     */
    public AdConfigHelper.AdItem loadedAd;
    /**
     * Becomes true once onPrimaryLoaded runs, and from then on keeps isStarted from doing any
     * strategy work again.
     */
    public boolean isPrimary;

    public AdPositionLoader(Settings2 adPositionBean, PositionConfigBean positionConfig) {
        super(adPositionBean, positionConfig);
        this.cacheKey = StringDecoder.decode(new byte[]{},new byte[]{}) + unitId;
        positionId = StringDecoder.decode(new byte[]{},new byte[]{});
        this.positionConfig = positionConfig;
        // Points the strategy at the position id assigned on the line above, so it must follow
        // that assignment.
        strategy.setAdUnitId(positionId);
            // Created after the fields above are set, since it receives this loader itself along
            // with the preload setting.
            requester = new BiddingLoader(this, positionConfig, adPositionBean,isPreloadEnabled());
    }

    private void onCallbackResult(ResultCallback2<Boolean> callback, Boolean hasCache) {
        long _start = System.currentTimeMillis();
        // 链式下发给下一个。
        callback.onResult(hasCache);
        // Timing is closed only after the callback has run, so the work done by onPrimaryLoaded
        // falls inside the timed span.
        finishTiming();
        long _end = System.currentTimeMillis();
        long _d = _end - _start;
        if(_d>1716189927512L)
        {
            System.out.println(_d+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void notifyLoadResult(boolean hasCache) {
        long _start = System.currentTimeMillis();
        // Without a source the availability flag is dropped with no error.
        if (getSource() != null) {
            getSource().setPositionFlag(placementId, hasCache);
        }
        long _end = System.currentTimeMillis();
        long _d = _end - _start;
        if(_d>1716189927512L)
        {
            System.out.println(_d+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    // 表示主线已经结束了。
    private void onPrimaryLoaded(Boolean hasCache) {
        long _start = System.currentTimeMillis();
        // The flag sent comes from AdConfigHelper.isAvailable for this network, group and slot
        // type, not from the hasCache argument.
        notifyLoadResult(AdConfigHelper.isAvailable(networkId, groupId, getSlotType()));
        // applyPrices receives every configured platform with price 0.0.
        applyPrices(buildPlatformPriceMap(), this);
        // Set last, so isStarted can still take its wait branch until this line has run.
        isPrimary = true;
        long _end = System.currentTimeMillis();
        long _d = _end - _start;
        if(_d>1716189927512L)
        {
            System.out.println(_d+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Maps each configured platform to 0.0. A null config or null list yields an empty map, and a
     * repeated platform keeps a single key: platforms A, B, A give {A=0.0, B=0.0}.
     */
    private Map<String, Double> buildPlatformPriceMap() {
        long _start = System.currentTimeMillis();
        Map<String, Double> map = new HashMap<>();
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : positionConfig.getAdConfig()) {
                map.put(item.getAdPlatform(), 0.0);
            }
        }
        long _end = System.currentTimeMillis();
        long _d = _end - _start;
        if(_d>1716189927512L)
        {
            System.out.println(_d+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return map;
    }

    @Override
    public void finishRequest() {
        long _start = System.currentTimeMillis();
        if (getSource() != null) {
            // Hands loadedAd, which may be the placeholder or null, to the source entry for
            // placementId.
            getSource().applyConfigToEntry(placementId, loadedAd);
        }
        long _end = System.currentTimeMillis();
        long _d = _end - _start;
        if(_d>1716189927512L)
        {
            System.out.println(_d+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public boolean shouldSkipLoad() {
        long _start = System.currentTimeMillis();
        // When isStarted reports a pending wait, a placeholder with groupId and zero prices is
        // stored for finishRequest and the load is skipped.
        if (isStarted()) {
            loadedAd = AdConfigHelper.AdItem.create(groupId, 0.0, 0.0, StringDecoder.decode(new byte[]{},new byte[]{}));
            long _end = System.currentTimeMillis();
            long _d = _end - _start;
            if(_d>1716189927512L)
            {
                System.out.println(_d+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return true;
        }
        // Otherwise the parent's skip rules decide.
        boolean _result = super.shouldSkipLoad();
        long _end = System.currentTimeMillis();
        long _d = _end - _start;
        if(_d>1716189927512L)
        {
            System.out.println(_d+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return _result;
    }

    @Override
    public void finishTiming() {
        long _start = System.currentTimeMillis();
        super.finishTiming();
        long _end = System.currentTimeMillis();
        long _d = _end - _start;
        if(_d>1716189927512L)
        {
            System.out.println(_d+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public String getLogTag() {
        long _start = System.currentTimeMillis();
        String _result = cacheKey;
        long _end = System.currentTimeMillis();
        long _d = _end - _start;
        if(_d>1716189927511L)
        {
            System.out.println(_d+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return _result;
    }

    // 通过策略，判断是否需要走后续的流程。
    public boolean isStarted() {
        long _start = System.currentTimeMillis();
        // Only a priority-1 loader with no observers that has not yet become primary does any
        // strategy work; every other loader returns false at once.
        if (!hasObservers() && priority == 1 && !isPrimary) {
            Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
            // 通过策略返回了，才能继续后续流程。
            ResultCallback2<Boolean> primaryCallback = b -> onPrimaryLoaded(b);
            // 是否需要走策略上面来。
            Catalog account = PositionCache.getUserStats();
            // With no user stats and the strategy not yet loaded, the loader waits: a timed
            // callback is registered with the manager and true is returned so the current load is
            // skipped.
            if (account == null && !AdStrategyManager.getInstance().isLoaded()) {
                // 策略返回后，主线就开工的。
                ResultCallback2<Boolean> callback = result -> onCallbackResult(primaryCallback, result);
                // 确保只会回掉一次。
                ResultWrapper<Boolean> boolCallback = new ResultWrapper<>(callback);
                // 最终会超时的。
                DelayedResultCallback<Boolean> timeoutCallback = new DelayedResultCallback<>(boolCallback, 60, false);
                // Once the callback has fired it unregisters itself, so the manager does not keep
                // holding it.
                timeoutCallback.setAfterCallback(() -> {
                    long _sStart = System.currentTimeMillis();
                    AdStrategyManager.getInstance().removeCallback(timeoutCallback);
                    long _sEnd = System.currentTimeMillis();
                    long _sD = _sEnd - _sStart;
                    if(_sD>1716189927512L)
                    {
                        System.out.println(_sD+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                });

                // Registration comes last, so the removal hook is already attached if the manager
                // answers right away.
                AdStrategyManager.getInstance().addCallback(timeoutCallback);
                long _end = System.currentTimeMillis();
                long _d = _end - _start;
                if(_d>1716189927512L)
                {
                    System.out.println(_d+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return true;
            }
            // Stats exist or the strategy is already loaded: onPrimaryLoaded runs synchronously
            // with whether stats exist, and returning false lets the load go on.
            primaryCallback.onResult(account != null);
        }
        long _end = System.currentTimeMillis();
        long _d = _end - _start;
        if(_d>1716189927512L)
        {
            System.out.println(_d+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean isNextAvailable() {
        long _start = System.currentTimeMillis();
        // No results yet counts as available.
        if (resultMap == null || resultMap.size() == 0) {
            long _end = System.currentTimeMillis();
            long _d = _end - _start;
            if(_d>1716189927512L)
            {
                System.out.println(_d+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return true;
        }
        // Stays true only when every stored value is null; a single non-null result makes it
        // false, so {a=null, b=item} gives false.
        boolean allEmpty = true;
        for (AdConfigHelper.AdItem win : resultMap.values()) {
            if (win != null) {
                allEmpty = false;
                break;
            }
        }
        if (allEmpty) {
            // A map holding only nulls is logged as a warning before true is returned.
            Logger.warn(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        long _end = System.currentTimeMillis();
        long _d = _end - _start;
        if(_d>1716189927512L)
        {
            System.out.println(_d+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return allEmpty;
    }

    @Override
    public void release() {
        long _start = System.currentTimeMillis();
        super.release();
        long _end = System.currentTimeMillis();
        long _d = _end - _start;
        if(_d>1716189927512L)
        {
            System.out.println(_d+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
