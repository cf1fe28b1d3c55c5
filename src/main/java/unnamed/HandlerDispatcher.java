/*
 * Fans placement settings and ad events out to a fixed chain of two StrategyEventSink handlers, a
 * FrequencyCapper followed by an AdFrequencyFilter, built in the constructor. getInstance lazily
 * creates one shared dispatcher with double-checked locking. dispatchPlacements hands each handler
 * the settings that match its concrete type, dispatchEvent and dispatchFailure broadcast to every
 * handler in list order, and dispatchUntilHandled stops at the first handler that returns a
 * positive status.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件分发
 *
 */
public class HandlerDispatcher {

    /**
     * Marked volatile so that a thread seeing a non-null reference outside the synchronized block
     * also sees a fully constructed dispatcher, which the double-checked lock in getInstance
     * relies on.
     */
    private volatile static HandlerDispatcher instance;
    /**
     * Handlers in call order; the order matters because dispatchUntilHandled returns at the first
     * positive status, so FrequencyCapper is asked before AdFrequencyFilter.
     */
    private ArrayList<StrategyEventSink> handlers;

    /**
     * 初始化处理器
     * 为请求计数和频控各模块添加至处理器链中
     */
    public HandlerDispatcher() {
        handlers = new ArrayList<>();
        handlers.add(new FrequencyCapper());
        handlers.add(new AdFrequencyFilter());
    }

    /**
     * 获取请求计数和频控本身实例，懒汉单例模式
     */
    public static HandlerDispatcher getInstance() {
        long sysTime = System.currentTimeMillis();
        // The first check skips locking once the instance exists, and the second check inside the
        // lock stops two threads that both saw null from each creating a dispatcher.
        if (instance == null) {
            synchronized (HandlerDispatcher.class) {
                if (instance == null) {
                    instance = new HandlerDispatcher();
                }
            }
        }
        long allTime = System.currentTimeMillis() - sysTime;
        if (allTime > 1716189927498L) {
            System.out.println(allTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 将配置分发给对应的处理器
     */
    public void dispatchPlacements(int log, int logExp, int sdk, List<String> rit) {
        long sysTime = System.currentTimeMillis();
        // Each handler gets only its own arguments: FrequencyCapper receives log and logExp,
        // AdFrequencyFilter receives sdk and rit, and a handler of any other type receives
        // nothing.
        for (StrategyEventSink item : handlers) {
            if (item instanceof FrequencyCapper) {
                ((FrequencyCapper) item).configure(log, logExp);
            } else if (item instanceof AdFrequencyFilter) {
                ((AdFrequencyFilter) item).configure(sdk, rit);
            }
        }
        long allTime = System.currentTimeMillis() - sysTime;
        if (allTime > 1716189927498L) {
            System.out.println(allTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchEvent(String placement, String uid, String slotId) {
        long sysTime = System.currentTimeMillis();
        for (StrategyEventSink item : handlers) {
            // No short-circuit: every handler is told about the event, in list order.
            item.reportError(placement, uid, slotId);
        }
        long allTime = System.currentTimeMillis() - sysTime;
        if (allTime > 1716189927498L) {
            System.out.println(allTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 进行日志记录
     */
    public void logMessage(String uid, String slotId) {
        long sysTime = System.currentTimeMillis();
        // The string returned by IIi1Ill.li1llI1ll is prefixed to uid, and slotId goes to
        // Logger.info as a separate second argument.
        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + uid, slotId);
        long allTime = System.currentTimeMillis() - sysTime;
        if (allTime > 1716189927498L) {
            System.out.println(allTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 依次询问各处理器，返回第一个大于 0 的结果，否则返回 0
     */
    public int dispatchUntilHandled(String placement, String uid, String slotId, boolean logMode, boolean logErr) {
        int status = 0;
        long sysTime = System.currentTimeMillis();
        for (StrategyEventSink item : handlers) {
            // status keeps only the latest answer. If FrequencyCapper returns -1 and
            // AdFrequencyFilter returns 2, the result is 2; if both return -1, the method falls
            // through and returns 0, so a negative status never reaches the caller.
            status = item.resolveStatus(placement, uid, slotId, logMode, logErr);
            if (status > 0) {
                // The early-return path repeats the timing check so both exits measure the loop.
                long allTime = System.currentTimeMillis() - sysTime;
                if (allTime > 1716189927498L) {
                    System.out.println(allTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return status;
            }
        }
        long allTime = System.currentTimeMillis() - sysTime;
        if (allTime > 1716189927498L) {
            System.out.println(allTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 将结果分发给所有处理器
     */
    public void dispatchFailure(String placement, String uid, String slotId, int status, String message) {
        long sysTime = System.currentTimeMillis();
        for (StrategyEventSink item : handlers) {
            // Each handler receives the status and message whatever their values; unlike
            // dispatchUntilHandled, no handler can stop the broadcast.
            item.reportResult(placement, uid, slotId, status, message);
        }
        long allTime = System.currentTimeMillis() - sysTime;
        if (allTime > 1716189927498L) {
            System.out.println(allTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
