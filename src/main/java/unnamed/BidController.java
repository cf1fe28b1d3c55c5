/*
 * Runs one server-side bidding round for an ad placement on top of a shared load controller. It
 * gathers the best eCPM per source from the loader chain, sends those prices in a position-config
 * request, and either hands the returned config to the next ad slot or continues the chain with
 * fallback enabled. The shared AdLoadController2 holds the chain head, the flags isBlocked,
 * canFallback and changed, and the message handler that runs a 5-second timeout. start() runs at
 * most once per instance, reached from reset() or from the runnable returned by getTimeoutTask().
 * Replies come through onConfigLoaded and failures or the timeout through onResult; both cancel
 * the pending timeout, and handled outcomes end in onLoadFinished.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class BidController implements AdStrategy, ConfigCallback4 {
    /**
     * Shared controller whose flags and chain this class reads and changes in place.
     */
    private final AdLoadController2 context;
    /**
     * Source controller of the context; used for price reporting and failure events, and checked
     * for null or destroyed before reporting.
     */
    private final AdLoadController bidder;
    /**
     * Uptime at which the last request was sent, used for the refresh interval and the failure
     * event.
     */
    private long requestStartTime;
    /**
     * Copied from the context in shouldLoad; until then log lines carry null as the prefix.
     */
    private String requestId;
    /**
     * Created once so that removeCallbacks, which matches the same Runnable instance, can cancel
     * what start posted.
     */
    private final Runnable timeoutTask;
    /**
     * Never reset, so each instance bids at most once.
     */
    private final AtomicBoolean biddingStarted;
    /**
     * Set only when a config was handed to a BaseAdSlot; onLoadFinished then stops the next node
     * instead of falling back. Volatile so writes from callbacks are visible to other threads.
     */
    private volatile boolean timedOut;
    /**
     * Set after the timeout has been reported, so a late config is dropped.
     */
    private volatile boolean ready;
    /**
     * Delay in milliseconds before the timeout task reports failure.
     */
    public static final int POST_DELAY_MS = 5_000;
    private final String logTag;

    public BidController(AdLoadController2 context1) {
        context = context1;
        logTag = context1.logTag;
        bidder = context1.source;
        biddingStarted = new AtomicBoolean(false);
        ready = false;
        // A single method reference, kept so the posted and removed task are the same object.
        timeoutTask = this::awaitReady;
    }

    private boolean isTimedOut() {
        long start = System.currentTimeMillis();
        // Reads the volatile flag once and returns that snapshot.
        boolean result = timedOut;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716189927538L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 开启下一阶段加载流程
     */
    private void beginRound() {
        long start = System.currentTimeMillis();
        // Set before start(); if bidding already started, start() returns at once and only this
        // flag changes.
        context.preloadEnabled = true;
        Logger.info(logTag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        start();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716189927538L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void enableFallback() {
        long start = System.currentTimeMillis();
        // canFallback and enabled are always switched on together here.
        context.canFallback = true;
        context.enabled = true;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716189927538L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void awaitReady() {
        long start = System.currentTimeMillis();
        // Reported while ready is still false, so onResult sends the failure event and runs
        // onLoadFinished; setting ready first would skip both.
        onResult(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // From here on onConfigLoaded and onResult ignore the round.
        ready = true;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716189927538L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private Map<String, Double> collectPrices() {
        long start = System.currentTimeMillis();
        Map<String, Double> prices = new HashMap<>();
        // Walks the chain from its head through getNextLoader; an empty chain yields an empty map.
        AdLoader head = context.head;
        String bestBidder = StringDecoder.decode(new byte[]{}, new byte[]{});
        double maxPrice = 0;
        while (head != null) {
            // Only loaded or available loaders take part; each branch advances to the next loader.
            if (head.isLoaded() || head.isAvailable()) {
                String bidder = head.getSource().getSourceType();
                boolean strategyEnabled = head.isBidding();
                // Bidding loaders or those with an eCPM give their eCPM, the rest -1. Example: A
                // bidding at 3.0, A at 5.0 and B without eCPM give {A=5.0, B=-1.0}.
                double price = strategyEnabled
                        || head.hasEcpm()
                        ? head.getEcpm()
                        : -1;
                // Per source the highest price wins, so duplicates of one source keep only their
                // maximum.
                if (!prices.containsKey(bidder)) {
                    prices.put(bidder, price);
                } else {
                    Double oldPrice = prices.get(bidder);
                    double lastPrice = oldPrice != null
                            ? oldPrice
                            : -1;
                    if (price > lastPrice) {
                        prices.put(bidder, price);
                    }
                }
                // The overall maximum starts at 0 and compares strictly, so on a tie the first
                // source wins and with no positive price bestBidder keeps its initial value.
                if (price > maxPrice) {
                    bestBidder = bidder;
                    maxPrice = price;
                }
                head = head.getNextLoader();
            } else {
                head = head.getNextLoader();
            }
        }
        // Reports the overall best price and source for the placement before returning the
        // per-source map.
        reportBestPrice(maxPrice, bestBidder, context.placementId);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716189927538L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return prices;
    }

    private String toJson(Map<?, ?> map) {
        long start = System.currentTimeMillis();
        // Serializes only when the map exists and logging is on; otherwise an empty string is
        // returned.
        if (map != null && Logger.isEnabled()) {
            String result = JSON.toJSONString(map);
            long cost2 = System.currentTimeMillis() - start;
            if (cost2 > 1716189927538L) {
                System.out.println(cost2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            long cost1 = System.currentTimeMillis() - start;
            if (cost1 > 1716189927538L) {
                System.out.println(cost1
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    private void reportBestPrice(double price, String bidder, String position) {
        long start = System.currentTimeMillis();
        // A new proxy over the source controller is created for each report.
        new AdLoadController.ControllerProxy(this.bidder).reportEcpm(price, bidder, position);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716189927538L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendRequest(Map<String, Double> prices, ConfigCallback4 callback) {
        long start = System.currentTimeMillis();
        // The price map is serialized only for debug logs.
        if (DebugFlags.isDebugEnabled()) {
            Logger.debugChunked(logTag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + toJson(prices));
        }
        // Packs placement, source eCPM and flag, count 1, the price map and the callback into the
        // request; start passes this object as the callback.
        ReportConfig request = ReportConfig
                .newBuilder()
                .withName(context.placementId)
                .withWeight(context.source.getEcpm())
                .withEnabled(context.source.hasFlag2048())
                .withCount(1)
                .withScores(prices)
                .withOrigin(callback)
                .build();
        // Taken right before loading so the measured interval covers only the request;
        // uptimeMillis is not affected by wall-clock changes.
        requestStartTime = SystemClock.uptimeMillis();
        AdPositionConfigManager.getInstance(context.context).loadPositionConfig(request);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716189927538L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告链是否不被阻止
     * 被阻止时, 启动兜底, 启动下一条广告链
     *
     * @return true 广告链未被阻止
     */
    @Override
    public boolean shouldLoad() {
        long start = System.currentTimeMillis();
        // Copied first so the log lines below and later callbacks share the request id.
        requestId = context.requestId;
        // With no next node fallback is turned on even when the chain is not blocked.
        if (context.nextNode == null) {
            enableFallback();
        }
        Logger.debugChunked(logTag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A blocked chain is finished right away through onLoadFinished and reports false to the
        // caller.
        if (context.isBlocked) {
            Logger.info(logTag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            enableFallback();
            onLoadFinished();
            long cost1 = System.currentTimeMillis() - start;
            if (cost1 > 1716189927538L) {
                System.out.println(cost1
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716189927538L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 用以打断广告链, 开始竞价.
     */
    @Override
    public void reset() {
        long start = System.currentTimeMillis();
        // Only the first call blocks the chain and starts bidding; later calls do nothing.
        if (!context.isBlocked) {
            context.isBlocked = true;
            Logger.debugChunked(logTag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            start();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716189927538L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建一个任务, 执行时开始新一轮竞价
     *
     * @return 竞价任务
     */
    @Override
    public Runnable getTimeoutTask() {
        long start = System.currentTimeMillis();
        // A fresh reference on each call; running it starts bidding only if start has not already
        // run.
        Runnable runnable = this::beginRound;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716189927538L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    /**
     * 查找最佳广告源, 找不到时清空头部, 然后安排加载
     */
    @Override
    public void prepare() {
        long start = System.currentTimeMillis();
        AdLoader finalBest = context.findBestLoader();
        // changed records whether a best loader was found; without one the head is cleared.
        context.changed = finalBest != null;
        if (!context.changed) {
            context.clearHead(true);
        }
        // Loading is scheduled in both cases.
        context.scheduleLoad();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716189927538L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对应服务端的竞价回调, 拿到配置后交给下一个广告节点
     *
     * @param config 配置
     */
    @Override
    public void onConfigLoaded(PositionConfigBean config) {
        long start = System.currentTimeMillis();
        Logger.debugChunked(logTag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Cancels the timeout before anything else so awaitReady cannot run while this reply is
        // handled.
        context.messageHandler.removeCallbacks(timeoutTask);
        // The timeout has already reported failure and finished the round, so this reply is
        // discarded.
        if (ready) {
            Logger.debugChunked(logTag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost1 = System.currentTimeMillis() - start;
            if (cost1 > 1716189927538L) {
                System.out.println(cost1
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null config, missing ad config or empty list is reported as error -500.
        if (config == null || config.getAdConfig() == null || config.getAdConfig().size() == 0) {
            Logger.debugChunked(logTag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onResult(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Only a BaseAdSlot next node can take the config; any other node type is reported as
            // -500.
            if (context.nextNode instanceof BaseAdSlot) {
                Logger.debugChunked(logTag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Set before onLoadFinished so that it stops the next node instead of falling
                // back.
                timedOut = true;
                // Example: request at uptime 10,000 and reply at 10,850 give an 850 ms interval.
                long delay = SystemClock.uptimeMillis() - requestStartTime;
                BaseAdSlot loadCallback = (BaseAdSlot) context.nextNode;
                loadCallback.setRefreshInterval(delay);
                loadCallback.setPositionConfig(config);
                onLoadFinished();
            } else {
                Logger.debugChunked(logTag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                onResult(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716189927538L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadFinished() {
        long start = System.currentTimeMillis();
        // isTimedOut is read again in the else branch only to pick the log message.
        if (context.nextNode != null && isTimedOut()) {
            Logger.debugChunked(logTag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            context.nextNode.onStop();
        } else {
            if (!isTimedOut()) {
                Logger.info(logTag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.info(logTag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Resets changed, turns on fallback, then schedules loading when auto refresh is on,
            // otherwise runs in the background.
            context.changed = false;
            enableFallback();
            if (context.autoRefresh) {
                context.scheduleLoad();
            } else {
                context.runInBackground();
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716189927538L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 竞价失败: 尚未超时且控制器可用时上报失败事件, 并继续广告链
     *
     * @param errorCode    错误码
     * @param errorMessage 错误描述
     */
    @Override
    public void onResult(int errorCode, String errorMessage) {
        long start = System.currentTimeMillis();
        Logger.debugChunked(logTag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
        // Cancels the timeout; when awaitReady itself calls this, removing the running task does
        // no harm.
        context.messageHandler.removeCallbacks(timeoutTask);
        // Failures after the timeout, or with a missing or destroyed source controller, are only
        // logged and leave the chain untouched.
        if (!ready && bidder != null && !AdLoadController.isDestroyed(bidder)) {
            // The current uptime, sent as delay next to requestStartTime, so the event carries
            // both ends of the round.
            long deadline = SystemClock.uptimeMillis();
            Document document = new Document();
            document.setLimit2(bidder.hashCode());
            document.setPlacementId(context.placementId);
            document.setPositionId(bidder.getPositionKey());
            document.setDeadline(requestStartTime);
            document.setDelay(deadline);
            document.setPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}));
            document.setLevel2(errorCode);
            document.setTitle(errorMessage);
            document.setSlug(StringDecoder.decode(new byte[]{}, new byte[]{}));
            document.setFlags(bidder.getStateCode());
            document.setVersion(4);
            EventReporter5.sendBaseEvent(document);
            // Continues the chain after the failure event has been sent.
            onLoadFinished();
            long cost1 = System.currentTimeMillis() - start;
            if (cost1 > 1716189927538L) {
                System.out.println(cost1
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716189927538L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 开始竞价流程
     * 1. 检查竞价只能开始一次, 如果已经开始, 则返回
     * 2. 收集竞价结果
     * 3. 清除所有回调
     * 4. 启动超时任务 ({@link #awaitReady()})
     * 5. 发送请求
     */
    @Override
    public void start() {
        long start = System.currentTimeMillis();
        // The atomic compare-and-set lets only one caller through, even when reset and a delayed
        // task race.
        if (!biddingStarted.compareAndSet(false, true)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716189927538L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Prices are collected before the source callbacks are cleared.
        Map<String, Double> prices = collectPrices();
        new AdLoadController.ControllerProxy(context.source).clearCallbacks();
        // Posted before the request, so a reply delivered during sendRequest still finds the task
        // to remove and no stray timeout fires after success.
        context.messageHandler.postDelayed(timeoutTask, POST_DELAY_MS);
        sendRequest(prices, this);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716189927538L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
