package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * 广告加载控制器
 */
public abstract class AdLoadController2 extends AdLoaderChain implements Observer {

    private static final int DEFAULT_RETRY_LIMIT = 25;

    public AdLoader currentLoader;
    private LoadTask strategy;
    public boolean enabled;
    public boolean preloadEnabled;

    private AdLoader cachedLoader;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdLoader pendingLoader;
    public boolean hasShown;
    public boolean isCaching;

    @Override
    public AdLoader pollLoader(boolean useLoader) {
        long startMs = System.currentTimeMillis();
        if (changed) {
            AdLoader topLoader = head;
            if (topLoader != null) {
                AdLoader result = topLoader.findReadyLoader();
                long duration = System.currentTimeMillis() - startMs;
                if (duration > 1716189927505L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            if (!useLoader) {
                long duration = System.currentTimeMillis() - startMs;
                if (duration > 1716189927505L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            AdLoader newLoader = getLoader(false);
            if (newLoader != null) {
                Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getIdentifier(), sorted);
                insertLoader(newLoader);
                AdLoader updatedHead = getTopLoader();
                long duration = System.currentTimeMillis() - startMs;
                if (duration > 1716189927505L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return updatedHead;
            }
        }
        long duration = System.currentTimeMillis() - startMs;
        if (duration > 1716189927505L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void onStart() {
        long startMs = System.currentTimeMillis();
        strategy.start();
        long duration = System.currentTimeMillis() - startMs;
        if (duration > 1716189927505L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onLoadFinished(AdLoader finishedLoader) {
        long startMs = System.currentTimeMillis();
        if (isEmpty()) {
            long duration = System.currentTimeMillis() - startMs;
            if (duration > 1716189927505L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader topLoader = this.cachedLoader;
        if (topLoader != null && finishedLoader == topLoader) {
            if (!isCaching) {
                if (finishedLoader.isCompleted() && finishedLoader.isLoadDone()) {
                    mainHandler.removeCallbacksAndMessages(null);
                    if (finishedLoader.loadSuccess) {
                        removeResult(finishedLoader);
                        linkLoaders(finishedLoader, currentLoader);
                        AdLoader firstLoader = getTopLoader();
                        String loaderInfo = "";
                        if (firstLoader != null) {
                            loaderInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getSourceName()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getIdentifier()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getDetail()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo, sorted);
                        Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                        tryFill(firstLoader);
                        AdLoader topLoader2 = getTopLoader();
                        String topLoaderInfo = "";
                        if (topLoader2 != null) {
                            topLoaderInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader2.getSourceName()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader2.getIdentifier()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader2.getDetail()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoaderInfo, sorted);
                        ThreadUtils3.postOnMainThread(() -> notifyAdLoaded());
                        this.hasShown = true;
                        if (source != null) {
                            source.onLoadSuccess(sourceKey);
                        }
                        long duration = System.currentTimeMillis() - startMs;
                        if (duration > 1716189927505L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getIdentifier());
                    Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getIdentifier(), sorted);
                    finishLoad(cachedLoader);
                }
            } else {
                Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                if (finishedLoader.isCompleted() && finishedLoader.isLoadDone() && finishedLoader.loadSuccess) {
                    readyLoaders.add(finishedLoader);
                }
                long duration = System.currentTimeMillis() - startMs;
                if (duration > 1716189927505L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        AdLoader adLoader = this.pendingLoader;
        if (adLoader != null && finishedLoader == adLoader) {
            if (finishedLoader.loadSuccess) {
                mainHandler.removeCallbacksAndMessages(null);
                recordLoader(sourceKey, finishedLoader);
                this.pendingLoader = null;
                Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            } else {
                Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            }
            long duration = System.currentTimeMillis() - startMs;
            if (duration > 1716189927505L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.preloadEnabled) {
            if (finishedLoader.isLoadDone() && finishedLoader.needsReport() && !finishedLoader.reported) {
                long uptime2 = SystemClock.uptimeMillis();
                finishedLoader.getStatistics().setFinishTime(uptime2);
                if (finishedLoader.isLoadDone()) {
                    finishedLoader.getStatistics().setLoadedTime(uptime2);
                }
                Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                EventReporter5.reportFailure(finishedLoader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            }
            if (enabled) {
                finishIfReady();
            }
            long duration = System.currentTimeMillis() - startMs;
            if (duration > 1716189927505L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isLoaderReady(finishedLoader)) {
            if (finishedLoader.loadSuccess) {
                removeResult(finishedLoader);
            }
            AdLoader validLoader = findBestValidLoader();
            if (validLoader != null) {
                Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLogged(validLoader, false);
                insertLoader(validLoader);
            }
            if (isChainValid()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (validLoader != null) {
                    changed = true;
                    Logger.infoWithFile(logTag, logPrefix + validLoader.getIdentifier() + StringDecoder.decode(new byte[]{}, new byte[]{}) + validLoader.getConfig().getSummary(), sorted);
                }
                runInBackground();
            } else {
                Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            }
            long duration = System.currentTimeMillis() - startMs;
            if (duration > 1716189927505L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isChainValid() && hasNextLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            changed = true;
            runInBackground();
            long duration = System.currentTimeMillis() - startMs;
            if (duration > 1716189927505L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isChainExhausted()) {
            mainHandler.removeCallbacksAndMessages(null);
            Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            clearHead(true);
            onStart();
        }
        long duration = System.currentTimeMillis() - startMs;
        if (duration > 1716189927505L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
