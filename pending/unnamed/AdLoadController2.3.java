package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadController2 extends AdLoaderChain implements Observer {

    private static final int DEFAULT_RETRY_LIMIT = 25;

    /**
     * 当前Loader
     */
    public AdLoader currentLoader;
    /**
     * 本轮采用的 Loader 已加载且可缓存时置位，置位后在本轮末尾刷新 cachedLoader
     */
    private boolean isLoading;
    /**
     * 显示完成标记
     */
    public boolean hasShown;
    /**
     * 预加载开关
     */
    public boolean preloadEnabled;
    /**
     * 缓存Loader
     */
    private AdLoader cachedLoader;
    /**
     * 为 false 时，只有最佳 Loader 的出价达到 bidPrice 才会被采用
     */
    public boolean enabled;
    /**
     * 是否允许降级
     */
    public boolean canFallback;
    /**
     * 出价门槛：enabled 为 false 时，仅当最佳 Loader 的出价不低于(>=)该值才采用它，
     * 小于0时不采用
     */
    private double bidPrice = -1;

    /**
     * 核心加载循环，决定何时展示、何时切换或继续加载
     */
    private void runLoadCycle() {
        long uuid = System.currentTimeMillis();
        // 1. 广告已展示，释放 Source 后退出
        if (this.hasShown) {
            Logger.info(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (getSource() != null) {
                getSource().release(sourceKey);
            }

            long time1 = System.currentTimeMillis() - uuid;
            if (time1>1716189927506L){
                System.out.println(time1 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 2. 非预加载模式，且链路无效，则无需继续调度
        if (!preloadEnabled && !isChainValid()) {
            Logger.infoWithFile(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.sorted);
            long time2 = System.currentTimeMillis() - uuid;
            if (time2>1716189927506L){
                System.out.println(time2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger.info(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        // 3. 广告选择：获取当前有效 + 全局最佳
        AdLoader bestValid = findBestValidLoader();
        AdLoader bestGlobal = findBestLoader();

        if (bestGlobal == null) {
            Logger.info(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            Logger.info(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                    bestGlobal.getPositionId() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + bestGlobal.getEcpm());
        }

        boolean hasBetterLoaded = false;
        boolean hasHigherPriority = false;

        if (!this.enabled) {
            // 只有最佳节点出价 ≥ bidPrice 时才采用，否则退出
            Logger.debugChunked(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (bidPrice >= 0 && bestGlobal != null) {
                double newPrice = bestGlobal.getEcpm();
                if (newPrice >= bidPrice) {
                    hasBetterLoaded = true;
                    Logger.info(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + newPrice
                            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + bidPrice
                            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            if (!hasBetterLoaded) {
                Logger.debugChunked(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                long time3 = System.currentTimeMillis() - uuid;
                if (time3>1716189927506L){
                    System.out.println(time3 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            // 比较当前节点与最佳有效节点的出价
            hasHigherPriority = bestValid != null && !canFallback &&
                    currentLoader.getTargetEcpm() > bestValid.getEcpm();

            if (hasHigherPriority) {
                Logger.infoWithFile(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                        currentLoader.getTargetEcpm() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + bestValid.getEcpm()
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.sorted);
            } else if (bestValid == null) {
                Logger.debugChunked(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        // 4. 当前节点更优：从原链路摘下后重新插入
        if (hasHigherPriority) {
            Logger.infoWithFile(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                    currentLoader.getTargetEcpm() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + bestValid.getEcpm()
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.sorted);
            changed = true;
            AdLoaderChain parent = currentLoader.getAdLoaderChain();
            if (parent != null) {
                log.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                parent.detachLogged(currentLoader, false);
            }
            insertLoader(currentLoader);
        }
        // 5. 出价达到门槛，采用最佳节点
        else if (hasBetterLoaded) {
            if (bestGlobal.isLoaded() && bestGlobal.isCacheable()) {
                this.isLoading = true;
            }
            insertLoader(bestGlobal);
        }
        // 6. 链路未就绪且非预加载，退出
        else if (!(isChainReady2() || preloadEnabled)) {
            Logger.infoWithFile(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.sorted);
            long time6 = System.currentTimeMillis() - uuid;
            if (time6>1716189927506L){
                System.out.println(time6 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 7. 有可用节点：允许降级时直接采用，否则按出价择优
        else if (bestGlobal != null) {
            Logger.infoWithFile(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.sorted);
            if (this.enabled && this.canFallback) {
                Logger.infoWithFile(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.sorted);
                if (bestGlobal.isLoaded() && bestGlobal.isCacheable()) {
                    this.isLoading = true;
                }
                insertLoader(bestGlobal);
            }
            else {
                Logger.infoWithFile(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                        bestGlobal.getEcpm() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm(), this.sorted);
                if (bestGlobal.getEcpm() >= this.currentLoader.getEcpm()) {
                    Logger.infoWithFile(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.sorted);
                    if (bestGlobal.isLoaded() && bestGlobal.isCacheable()) {
                        this.isLoading = true;
                    }
                    insertLoader(bestGlobal);
                }
                else {
                    Logger.infoWithFile(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.sorted);
                    changed = true;
                    if (currentLoader != null) {
                        AdLoaderChain parent = currentLoader.getAdLoaderChain();
                        if (null != parent) {
                            log.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            parent.detachLogged(currentLoader, false);
                        }
                    }
                    insertLoader(currentLoader);
                }
            }
        } else {
            // 没有可用节点
            Logger.infoWithFile(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.sorted);
            // 7.1 允许降级则重新开始加载并退出
            if (canFallback) {
                beginLoad();
                long time7 = System.currentTimeMillis() - uuid;
                if (time7>1716189927506L){
                    System.out.println(time7 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 7.2 否则重新插入当前节点
            Logger.infoWithFile(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.unitId, this.sorted);
            changed = true;
            if (currentLoader != null) {
                AdLoaderChain parent = currentLoader.getAdLoaderChain();
                if (null != parent) {
                    log.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    parent.detachLogged(currentLoader, false);
                }
            }
            insertLoader(currentLoader);
        }
        // 8. 本轮采用了已加载且可缓存的节点时，刷新缓存Loader
        if (isLoading) {
            changed = findBestLoader() != null;

            AdLoader bestCached = getCachedLoader();
            if (bestCached instanceof AbstractBiddingLoader && bestCached.isLoaded() && bestCached.isCacheable()) {
                this.cachedLoader = bestCached;
            }
        }

        finishLoading();
        long time9 = System.currentTimeMillis() - uuid;
        if (time9>1716189927506L){
            System.out.println(time9 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

    }
}
