package unnamed;
import android.os.Message;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告加载控制器 - 负责瀑布流逻辑控制和AdLoader生命周期管理
 */
public abstract class AdLoadController2 extends AdLoaderChain implements Observer {
    private static final int DEFAULT_COUNT = 25;

    // ==================== 核心状态 ====================
    public boolean enabled;
    public boolean preloadEnabled;
    public boolean isCaching;

    private AdLoader cachedLoader;
    private boolean isCompleted = false;

    private final Map<AdLoader, Boolean> loadedStates = new HashMap<>();

    // ==================== 链表和依赖 ====================
    public AdResponseChain adResponse;
    public AdLoaderChain nextNode;

    private void notifyAdLoaded() {
        long start = System.currentTimeMillis();
        if (loadRecord != null) {
            AdLoader loader = getLoadedLoader();
            if (loader != null) {
                loadRecord.addLine(Decrypt.decrypt(new byte[]{}, new byte[]{}) + loader.getAdInfo().getCode());
                loadRecord.addLine(Decrypt.decrypt(new byte[]{}, new byte[]{}) + loader.getState());
                loadRecord.addLine(Decrypt.decrypt(new byte[]{}, new byte[]{}) + loader.getDetail());
                loadRecord.addLine(Decrypt.decrypt(new byte[]{}, new byte[]{}) + loadRecord.getSummary());
                loadRecord.addLine(Decrypt.decrypt(new byte[]{}, new byte[]{}) + loader.getLabel());
            }
        }
        if (adListener != null) {
            AdLoader loader = getLoadedLoader();
            String label = loader != null ? loader.getLabel() : "";
            Logger.infoWithFile(logTag,
                    logPrefix + Decrypt.decrypt(new byte[]{}, new byte[]{}) + label
                            + Decrypt.decrypt(new byte[]{}, new byte[]{}), sorted);
            adListener.onAdLoaded();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927506L) {
            System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private void processUpdate(AdEvent evt) {
        long start = System.currentTimeMillis();
        onPriceReceived(evt.price);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927506L) {
            System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private void startCurrentLoader() {
        long start = System.currentTimeMillis();
        isCaching = true;

        Logger.infoWithFile(logTag, logPrefix + Decrypt.decrypt(new byte[]{}, new byte[]{}), sorted);
        finishLoad(cachedLoader);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927506L) {
            System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        isCaching = true;

        Logger.infoWithFile(logTag, logPrefix + Decrypt.decrypt(new byte[]{}, new byte[]{}), sorted);
        finishLoad(loader);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927506L) {
            System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刷新状态 - 检查条件并重新触发瀑布流
     */
    private void refreshState() {
        long start = System.currentTimeMillis();
        boolean shouldRefresh;
        Logger.debugChunked(logTag,
                logPrefix + Decrypt.decrypt(new byte[]{}, new byte[]{}));

        boolean hasPermission = preloadEnabled || isChainReady2();

        boolean noNextNode = (nextNode == null);
        boolean noValidAdResponse = (enabled && adResponse == null);

        boolean hasNewValidAdSinceLastCheck = adResponse != null &&
                (adResponse.isChainValid() || adResponse.reportEnabled);

        if (noNextNode || noValidAdResponse || hasNewValidAdSinceLastCheck) {
            shouldRefresh = true;
        } else {
            shouldRefresh = false;
        }

        Logger.debugChunked(logTag,
                logPrefix + Decrypt.decrypt(new byte[]{}, new byte[]{}) + hasPermission +
                        Decrypt.decrypt(new byte[]{}, new byte[]{}) + shouldRefresh);

        if (hasPermission && shouldRefresh) {
            getSource().reload(placementId);

            Logger.debugChunked(logTag,
                    logPrefix + Decrypt.decrypt(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927506L) {
            System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static Map getLoaderMap(AdLoadController2 controller) {
        long start = System.currentTimeMillis();
        Map result = controller.loadedStates;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927506L) {
            System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void postLoaderMessage(AdLoader loader) {
        long start = System.currentTimeMillis();
        Message msg = Message.obtain(messageHandler, 1, loader);
        messageHandler.sendMessageDelayed(msg, this.timestamp);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927505L) {
            System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 跳过 currentLoader；遇到出价高于当前候选的已加载竞价加载器时返回它，
     * 否则返回已成功加载且出价最高的加载器
     */
    private AdLoader findNextLoader(AdLoader currentLoader) {
        long start = System.currentTimeMillis();
        if (this.head == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927505L) {
                System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader target = null;
        AdLoader probe = this.head;

        while (true) {
            if (probe == null) {
                probe = target;
                break;
            }

            if (probe == currentLoader) {
                probe = probe.getNextLoader();
                continue;
            }

            if (probe.isRealTimeBidding() && probe.hasLoaded()) {
                if (target == null && probe.bidPrice != null) {
                    break;
                }

                if (probe.bidPrice != null && probe.bidPrice > target.bidPrice) {
                    break;

                }
            }

            if (!probe.loadFinished) {
                probe = probe.getNextLoader();
                continue;
            }

            if (!probe.loadSucceeded) {
                probe = probe.getNextLoader();
                continue;
            }

            if (target == null && probe.bidPrice != null) {
                target = probe;
            } else if (probe.bidPrice != null && probe.bidPrice > target.bidPrice) {
                target = probe;
            }

            probe = probe.getNextLoader();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927506L) {
            System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
        }
        return probe;
    }

    /**
     * 链上所有加载器都已结束且均未成功时返回 true
     */
    private boolean isChainExhausted() {
        long start = System.currentTimeMillis();
        AdLoader node = this.head;

        while (node != null) {
            if (node.isRealTimeBidding() && node.hasLoaded() && node.isCacheValid()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716189927505L) {
                    System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            if (node.loadFinished) {
                if (node.loadSucceeded) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716189927505L) {
                        System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                node = node.getNextLoader();
                continue;
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927505L) {
                System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927505L) {
            System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void selectAndFinish() {
        long start = System.currentTimeMillis();
        if (isCompleted) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927506L) {
                System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger.info(logTag,
                logPrefix + Decrypt.decrypt(new byte[]{}, new byte[]{}));
        if (this.head == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927506L) {
                System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader winner = getCachedLoader();
        if (winner == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927506L) {
                System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader current = this.head;

        while (current != null) {
            if (current == winner) {
                current = current.getNextLoader();
                continue;
            }

            if (!current.isRealTimeBidding()) {
                current = current.getNextLoader();
                continue;
            }

            if (current.hasLoaded()) {
                current.notifyWinner(winner);
                current = current.getNextLoader();
                continue;
            }

            if (!current.loadFinished) {
                current = current.getNextLoader();
                continue;
            }

            if (current.loadSucceeded) {
                current.notifyWinner(winner);
                current = current.getNextLoader();
                continue;
            } else {
                current = current.getNextLoader();
                continue;
            }
        }

        clearHead(false);
        insertLoader(winner);
        Logger.info(logTag,
                logPrefix + Decrypt.decrypt(new byte[]{}, new byte[]{}));
        isCompleted = true;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927506L) {
            System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader findBestValidLoader() {
        long start = System.currentTimeMillis();
        AdLoader best = null;
        AdLoader current = this.head;

        if (this.head == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927505L) {
                System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        while (current != null) {
            if (isLoaderReady(current)) {
                if (best == null && current.bidPrice != null) {
                    best = current;
                } else if (current.bidPrice != null && current.bidPrice > best.bidPrice) {
                    best = current;
                }
            }
            current = current.getNextLoader();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927505L) {
            System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    private void activateLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        loader.setActive(true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927505L) {
            System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
        }
    }

}
