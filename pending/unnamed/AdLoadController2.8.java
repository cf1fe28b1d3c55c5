package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController2 extends AdCallback implements Observer {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final int DEFAULT_THRESHOLD = 25;

    /**
     * 已经展示的标记
     */
    public boolean hasShown;

    private AdStrategy strategy;

    private final Map<AdLoader, Boolean> loadStates = new HashMap<>();

    /**
     * 是否开启了预加载
     */
    public boolean preloadEnabled;

    public void dispatchLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isDestroyed()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927505L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Boolean state = loadStates.get(loader);
        if (loader.expired) {
            boolean expose = false;
            if (loader.isBidding() && Boolean.TRUE.equals(state)) {
                loadStates.remove(loader);
                expose = true;
            } else if (loader.isLoaded() || loader.isCached()) {
                if (preloadEnabled) {
                    expose = true;
                }
            }
            if (expose) {
                Logger.warn(TAG,
                        TAG + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceName());
                log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                submitEcpm(loader);
                addLoader(sourceKey, loader);
                if (hasShown) {
                    if (source != null) {
                        source.reportToLoader(sourceKey);
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927505L) {
                    System.out.println(elapsed
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (preloadEnabled) {
            if (loader.isBidding() && loader.isShowable() && !loadStates.containsKey(loader)) {
                long currentTime = SystemClock.uptimeMillis();
                loader.getReport().setFirstShowTime(currentTime);
                if (loader.isBidding()) {
                    loader.getReport().setLastShowTime(currentTime);
                }
                Logger.infoWithFile(TAG,
                        unitId + StringCipher.decode(new byte[]{}, new byte[]{}), sorted);
                EventReporter5.reportFailure(loader.getReport(), 500,
                        StringCipher.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.infoWithFile(TAG,
                        unitId + StringCipher.decode(new byte[]{}, new byte[]{}), sorted);
            }
            finishIfReady();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927505L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        if (source.isAutoRefresh() && loader.isLoaded()) {
            Double bidLimitEcpm = source.getBidLimitEcpm();
            // 低于底价的广告直接标记为无效
            if (loader.getEcpm() < bidLimitEcpm) {
                loader.lowEcpm = true;
                loader.expired = false;
                loader.rejected = true;
            }
        }

        if (isChainValid()) {
            mainHandler.removeCallbacksAndMessages(null);
            strategy.reset();
        }

        if (!loadStates.containsKey(loader) && loader instanceof AbstractBiddingLoader && loader.isLoaded() && loader.isBidding() && !loader.expired && !loader.rejected) {
            // 正常加载未有事件反馈的
            loadStates.put(loader, false);
            postLoaderMessage(loader);
            Logger.debugChunked(TAG,
                    unitId + StringCipher.decode(new byte[]{}, new byte[]{})
                    + loader.getLoaderId() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
            AbstractBiddingLoader biddingLoader = (AbstractBiddingLoader) loader;
            biddingLoader.startLoad();
            loader.timer.setStartTime(SystemClock.uptimeMillis());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927505L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger.debugChunked(TAG,
                unitId + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                + StringCipher.decode(new byte[]{}, new byte[]{}));
        loaderHandler.removeMessages(1, loader);
        loadStates.remove(loader);

        if (isLoaderReady(loader)) {
            if (loader.expired) {
                removeResult(loader);
                log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                detachLogged(loader, false);
                addLoader(sourceKey, loader);
                log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                addLoader(loader);
            }

            AdLoader suggest = findBestLoader();
            if (suggest != null) {
                suggest.attach(this);
                Logger.infoWithFile(TAG,
                        unitId + StringCipher.decode(new byte[]{}, new byte[]{}) + suggest.getSourceName()
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + suggest.getEcpm(), sorted);
                if (!hasShown) {
                    // 仅在未展示广告的前提下进行替换
                    log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                    detachLogged(suggest, false);
                    insertLoader(suggest);
                }
            }

            if (isChainReady2()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (suggest != null) {
                    changed = true;
                    Logger.infoWithFile(TAG,
                            unitId + suggest.getSourceName() + StringCipher.decode(new byte[]{}, new byte[]{})
                            + suggest.getConfig().getId()
                            + StringCipher.decode(new byte[]{}, new byte[]{})
                            + suggest.getStatus(), sorted);
                }
                scheduleLoad();
            } else {
                Logger.infoWithFile(TAG,
                        unitId + StringCipher.decode(new byte[]{}, new byte[]{}), sorted);
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927505L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        if (isChainReady2() && findBestLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            changed = true;
            scheduleLoad();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927505L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isChainReady()) {
            mainHandler.removeCallbacksAndMessages(null);
            Logger.infoWithFile(TAG,
                    unitId + StringCipher.decode(new byte[]{}, new byte[]{}), sorted);
            // 准备阶段
            strategy.prepare();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927505L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void show() {
        long startTime = System.currentTimeMillis();
        clearPending();
        setCallback(null);
        AdLoader loader = getResultLoader();
        if (loader != null) {
            resultDelivered = true;
            Logger.infoWithFile(TAG,
                    unitId + StringCipher.decode(new byte[]{}, new byte[]{}), sorted);
            ThreadUtils.runOnMainThread(() -> deliverLoader(loader));
        } else {
            Logger.infoWithFile(TAG,
                    unitId + StringCipher.decode(new byte[]{}, new byte[]{}) + loadError, sorted);
            Logger.infoWithFile(TAG,
                    unitId + StringCipher.decode(new byte[]{}, new byte[]{}), sorted);
            ThreadUtils.runOnMainThread(() -> deliverFailure());
        }
        hasShown = true;
        if (source != null) {
            source.reportToLoader(sourceKey);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927505L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasAvailableLoader() {
        long startTime = System.currentTimeMillis();
        boolean available = getAvailableLoader() != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927505L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    public boolean isLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean loaded = loader.isLoaded();
        boolean ready = true;
        if (loaded && loader.isBidding() && loader.isShowable() && !loader.rejected) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927505L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!loader.lowEcpm || !loader.expired) {
            ready = false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927505L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }
}
