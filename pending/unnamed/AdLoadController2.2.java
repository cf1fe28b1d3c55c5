package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadController2 extends AdLoaderChain implements Observer {
    private static final int DEFAULT_RETRY_LIMIT = 25;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public AdLoader currentLoader;
    public boolean isCaching;
    public boolean hasShown;
    public boolean preloadEnabled;
    public boolean enabled;
    public boolean canFallback;
    private boolean isCanceled;
    public AdLoaderChain nextNode;
    private boolean isLoading;
    private AdLoader cachedLoader;
    private AdLoader pendingLoader;
    private void selectAdLoader() {
        long enter = System.currentTimeMillis();
        if (hasShown) {
            if (currentLoader != null) {
                AdLoader cur = getTopLoader();
                if (cur != null && cur == currentLoader) {
                    long out = System.currentTimeMillis();
                    if (out - enter > 1716189927506L) System.out.println((out - enter) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return ;
                } else if (currentLoader.getChain() != null) {
                    currentLoader.getChain().recordLoader(sourceKey, currentLoader);
                    if (currentLoader.getAdController() != null) {
                        currentLoader.getAdController().reportToLoader(sourceKey);
                    }
                }
            }
            long out = System.currentTimeMillis();
            if (out - enter > 1716189927506L) System.out.println((out - enter) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ;
        }
        if (!preloadEnabled && !isCaching && !isChainValid()) {
            Logger.infoWithFile(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            long out = System.currentTimeMillis();
            if (out - enter > 1716189927506L) System.out.println((out - enter) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ;
        }
        Logger.info(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader topLoader = isCanceled ? null : findBestValidLoader();
        if (topLoader == null)
            Logger.info(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})); else
            Logger.info(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getPrice());
        AdLoader winner = null;
        boolean useStrategyLoader;
        if (!enabled) {
            Logger.infoWithFile(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            // compare against the results already known to the next node
            if (topLoader != null && nextNode != null) {
                AdResult result = nextNode.getResult();
                AdLoader bestSuccessLoader = result.bestSuccessLoader;
                AdLoader bestFailLoader = result.bestFailLoader;
                double myEcpm = topLoader.getEcpm();
                if (bestSuccessLoader != null) {
                    double bestEcpm = bestSuccessLoader.getEcpm();
                    Logger.info(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestSuccessLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm);
                    if (myEcpm >= bestEcpm) {
                        Logger.info(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        winner = bestSuccessLoader;
                        useStrategyLoader = true;
                    } else if (bestSuccessLoader.loadSucceeded) {
                        winner = null;
                        useStrategyLoader = false;
                    } else if (bestFailLoader == null) {
                        Logger.info(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        winner = null;
                        useStrategyLoader = true;
                    } else {
                        double failEcpm = bestFailLoader.getEcpm();
                        Logger.info(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestFailLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + failEcpm);
                        if (myEcpm >= failEcpm) {
                            Logger.info(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            winner = bestFailLoader;
                            useStrategyLoader = true;
                        } else {
                            winner = null;
                            useStrategyLoader = false;
                        }
                    }
                } else if (bestFailLoader != null) {
                    double failEcpm = bestFailLoader.getEcpm();
                    Logger.info(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestFailLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + failEcpm);
                    if (myEcpm >= failEcpm) {
                        Logger.info(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        winner = bestFailLoader;
                        useStrategyLoader = true;
                    } else {
                        winner = null;
                        useStrategyLoader = false;
                    }
                } else {
                    winner = null;
                    useStrategyLoader = false;
                }
            } else {
                winner = null;
                useStrategyLoader = false;
            }
            if (!useStrategyLoader) {
                long out = System.currentTimeMillis();
                if (out - enter > 1716189927506L) System.out.println((out - enter) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ;
            }
        } else {
            useStrategyLoader = false;
            winner = null;
        }
        if (topLoader != null) {
            Logger.infoWithFile(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            boolean isOldShowRunning = !adController.isAutoRefresh();
            boolean isAutoRefresh = adController.isAutoRefresh();
            Double bidLimitEcpm = adController.getBidLimitEcpm();
            if (isAutoRefresh) {
                if (bidLimitEcpm != null && topLoader.getPrice() < bidLimitEcpm) {
                    Logger.infoWithFile(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.loaderName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adController.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                    AdLoader next = topLoader;
                    while (next != null) {
                        if (next.isCacheable()) {
                            if (next.isBidding()) {
                                next.notifyLoss(topLoader);
                            } else if (next.loadFinished && next.loadSucceeded) {
                                next.notifyLoss(topLoader);
                            }
                        }
                        next = next.getNext();
                    }
                    clearHead(false);
                    changed = true;
                    isLoading = false;
                    if (currentLoader != null) {
                        AdLoaderChain cur = currentLoader.getChain();
                        if (cur != null) {
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            cur.detachLogged(currentLoader, false);
                        }
                        insertLoader(currentLoader);
                    }
                } else {
                    Logger.infoWithFile(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adController.getBidLimitEcpm(), sorted);
                    isOldShowRunning = true;
                }
            }
            if (isOldShowRunning) {
                if (!useStrategyLoader && (!enabled || !canFallback)) {
                    Logger.infoWithFile(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPrice(), sorted);
                    if (topLoader.getPrice() >= currentLoader.getPrice()) {
                        Logger.infoWithFile(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                        AdLoader newLoader = findNextLoader(topLoader);
                        topLoader.setFallbackLoader(newLoader == null || !(newLoader.getPrice() > currentLoader.getPrice()) ? currentLoader : newLoader);
                        if (topLoader.isCacheable() && topLoader.isBidding()) {
                            isLoading = true;
                        }
                        insertLoader(topLoader);
                    } else {
                        Logger.infoWithFile(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                        changed = true;
                        if (adController.isAutoRefresh() && adController.getBidLimitEcpm() != null
                                && topLoader.getEcpm() >= adController.getBidLimitEcpm()) {
                            Logger.infoWithFile(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adController.getBidLimitEcpm(), sorted);
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            detachLogged(topLoader, false);
                            topLoader.setFallbackLoader(null);
                            if (topLoader.isBidding()) {
                                if (!topLoader.loadSucceeded) {
                                    hasShown = true;
                                    pendingLoader = topLoader;
                                    mainHandler.postDelayed(() -> startLoader(topLoader), timestamp);
                                    ((AbstractBiddingLoader) topLoader).startLoad();
                                }
                            } else if (topLoader.loadSucceeded) {
                                Logger.infoWithFile(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                                recordLoader(sourceKey, topLoader);
                                deliverLoader(topLoader);
                            }
                        }
                        if (currentLoader != null) {
                            AdLoaderChain cur = currentLoader.getChain();
                            if (cur != null) {
                                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                cur.detachLogged(currentLoader, false);
                            }
                        }
                        insertLoader(currentLoader);
                    }
                } else {
                    if (useStrategyLoader)
                        Logger.infoWithFile(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                    if (enabled && canFallback)
                        Logger.infoWithFile(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                    AdLoader newLoader = findNextLoader(topLoader);
                    topLoader.setFallbackLoader(winner == null || !winner.loadFinished || !winner.loadSucceeded || newLoader != null && !(winner.getPrice() > newLoader.getPrice()) ? newLoader : winner);
                    if (topLoader.isCacheable() && topLoader.isBidding()) {
                        isLoading = true;
                    }
                    insertLoader(topLoader);
                }
            }
        } else {
            Logger.infoWithFile(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            if (canFallback) {
                beginLoad();
                long out = System.currentTimeMillis();
                if (out - enter > 1716189927506L) System.out.println((out - enter) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ;
            }
            Logger.infoWithFile(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId, sorted);
            changed = true;
            if (currentLoader != null) {
                AdLoaderChain cur = currentLoader.getChain();
                if (cur != null) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cur.detachLogged(currentLoader, false);
                }
            }
            insertLoader(currentLoader);
        }
        selectAndFinish();
        if (isLoading) {
            Logger.infoWithFile(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            AdLoader loader = getCachedLoader();
            if (loader == null) {
                if (!changed) {
                    Logger.warn(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                loader.markUsed();
            }
            if (loader instanceof AbstractBiddingLoader && loader.isCacheable() && loader.isBidding() && !loader.loadSucceeded) {
                Logger.infoWithFile(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                cachedLoader = loader;
                hasShown = true;
                mainHandler.postDelayed(() -> {
                    startCurrentLoader();
                }, timestamp);
                ((AbstractBiddingLoader) cachedLoader).startLoad();
                cachedLoader.statistics.setStartTime(SystemClock.uptimeMillis());
                long out = System.currentTimeMillis();
                if (out - enter <= 1716189927506L) return ;
                System.out.println((out - enter) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ;
            }
        }
        AdLoader headLoader = getTopLoader();
        if (headLoader != null) {
            if (headLoader.isCacheable() || headLoader.isPreloaded()) {
                linkLoaders(headLoader, currentLoader);
            }
            headLoader.markUsed();
        }
        onAllLoadersFinished();
        String msg = headLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        Logger.infoWithFile(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg, sorted);
        Logger.infoWithFile(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
        tryFill(headLoader);
        AdLoader cur = getTopLoader();
        String text = cur != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + cur.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cur.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cur.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        Logger.infoWithFile(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + text, sorted);
        ThreadUtils3.postOnMainThread(this::reportLoaded);
        hasShown = true;
        if (this.adController != null) {
            this.adController.reportToLoader(sourceKey);
        }
        long out = System.currentTimeMillis();
        if (out - enter > 1716189927506L) System.out.println((out - enter) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
