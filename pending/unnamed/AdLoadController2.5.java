package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告加载流程的调度类。
 * <p>
 * 接收各广告加载器的加载结果并分派，处理收到的价格，并在加载成功或失败时记录日志、通知监听器。
 */
public abstract class AdLoadController2 extends AdCallback implements Observer {

    // --------------- 1. 变量声明 ---------------

    private static final int DEFAULT_RETRY_LIMIT = 25;

    private final Map<AdLoader, Boolean> loadedStates = new HashMap<>();

    // 最近一次收到的价格
    private double bidPrice = -1;

    public boolean enabled;

    public boolean preloadEnabled;

    public boolean hasShown;

    /**
     * 加载成功后处理
     * <p>
     * 记录当前加载器的信息，并通知监听器加载成功。
     */
    private void onLoadSuccess() {
        long startTime = System.currentTimeMillis();
        // 获取当前加载器
        AdLoader loader = getTopLoader();

        // 把加载器信息写入事件日志
        AdEventSink sink = this.source;
        if (sink != null && loader != null) {
            sink.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceName());
            sink.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdStyle());
            sink.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdCodeId());
            sink.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + sink.isEnabled());
            sink.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSourceId());
        }
        String sourceId = "";
        if (loader != null) {
            sourceId = loader.getAdSourceId();
        }
        AdLog.infoWithFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);

        // 通知监听器加载成功
        AdListener listener = this.adListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927506L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载失败处理
     * <p>
     * 记录失败日志，并通知监听器加载失败。
     */
    private void onLoadFailed() {
        // --------------- 1. 加载失败处理 ---------------
        long startTime = System.currentTimeMillis();
        // 将失败结果记录到事件日志
        AdEventSink sink = this.source;
        if (sink != null) {
            sink.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLog.infoWithFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);

        // 向外部监听器通知加载失败
        AdListener listener = this.adListener;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927506L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 把广告槽位的日志内容拼接到日志中。
     *
     * @param slot 广告槽位对象
     */
    private void appendLog(AdSlot3 slot) {
        // --------------- 1. 初始化变量 ---------------
        long startTime = System.currentTimeMillis();
        // 获取日志Buffer对象
        StringBuffer buffer = null;
        if (slot != null) {
            buffer = slot.getLogBuffer();
        }

        // --------------- 2. 拼接日志数据 ---------------
        if (buffer != null) {
            // 起始标识
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 插入实际日志内容
            this.log.append(buffer);
            // 终止标识
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927506L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 收到价格后的处理逻辑
     *
     * <p>处理策略：
     * 1. 记录价格。
     * 2. 已展示、预加载模式或加载链未就绪时，仅记录日志后返回。
     * 3. 否则取最佳加载器，其价格不低于收到的价格且收到的价格不为负时，插入该加载器并结束加载。
     *
     * @param price 收到的价格
     */
    private void onPriceReceived(double price) {
        // --------------- 1. 初始化变量 ---------------
        long startTime = System.currentTimeMillis();
        bidPrice = price;

        // --------------- 2. 判断是否已展示 ---------------
        if (hasShown) {
            AdLog.debugChunked(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927506L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // --------------- 3. 预加载模式 ---------------
        if (preloadEnabled) {
            AdLog.debugChunked(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927506L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // --------------- 4. 检查加载链是否就绪 ---------------
        if (!isChainReady2()) {
            AdLog.debugChunked(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927506L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // --------------- 5. 找到最佳加载器并判断价格合适 ---------------
        AdLoader bestLoader = this.findBestLoader();
        if (bestLoader != null) {
            double loaderPrice = bestLoader.getEcpm();
            if (loaderPrice >= price && price >= 0) {
                AdLog.debugChunked(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + price + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + bestLoader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.insertLoader(bestLoader);
                this.finishLoading();
            } else {
                AdLog.debugChunked(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + price + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + bestLoader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AdLog.debugChunked(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927506L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getCachedLoader 获取当前缓存的广告加载器
     *
     * @return 启用时返回头部加载器的缓存加载器，否则返回 null
     */
    public AdLoader getCachedLoader() {
        long startTime = System.currentTimeMillis();
        if (!changed || head == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927505L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // --------------- 2. 获取头部加载器(缓存)数据 ---------------
        AdLoader cachedLoader = head.getCachedLoader();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927505L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedLoader;
    }

    /**
     * onLoad 加载结果回调方法
     *
     * @param loader 加载完成的广告加载器
     */
    @Override
    public void onLoad(AdLoader loader) {
        // --------------- 1. 初始化变量 ---------------
        long startTime = System.currentTimeMillis();

        // --------------- 2. 打印广告加载日志 ---------------
        AdLog.infoWithFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getAdSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getAdSourceId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getAdCodeId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // --------------- 3. 分发广告加载器 ---------------
        if (autoRefresh) {
            this.dispatchLoader(loader);
        } else {
            this.onLoadFinished(loader);
        }

        // --------------- 4. 检查所有加载器加载完成状态 ---------------
        if (!preloadEnabled || enabled) {
            this.onAllLoadersFinished();
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927506L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
