/*
 * Keeps one process-wide running total of usage time in milliseconds. start records an uptime
 * stamp and schedules run on a private HandlerThread one minute later; run banks a full minute
 * into the stored total and restarts. stop banks the unfinished part of the current minute. Every
 * addition is written through PreferenceStore, and getTotalTime adds the live segment to the
 * stored value.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 应用使用情况计时器实现类
 * 单例模式，用于统计和累计应用使用时间
 * 
 */
public class UsageTimer implements TimerControl, Runnable {
    
    /**
     * Also the banking chunk: run adds exactly this much, and stop banks only segments shorter
     * than it.
     */
    private static final int TIMEOUT_MS = 60 * 1000; // 计时超时时间（毫秒）
    private static final String KEY_TOTAL_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * Zero means not running. uptimeMillis does not advance during deep sleep, so sleep time is
     * never counted. totalTime below is read from the store once, when the instance is built.
     */
    private long startTime;      // 当前计时开始时间
    // 加载累计使用时间
    private long totalTime = PreferenceStore.openCacheStore(AppHelper2.getApplication())
            .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    private TimerHandler handler; // 计时处理器

    /**
     * 获取单例实例
     */
    public static UsageTimer getInstance() {
        // The holder class is initialized on the first call, so the instance and its thread are
        // created lazily. Class initialization guarantees there is only one.
        return InstanceHolder.getInstance();
    }

    private UsageTimer() {
        // 初始化后台线程和处理器
        HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handlerThread.start();
        handler = new TimerHandler(handlerThread.getLooper());
    }

    /**
     * 增加累计时间
     * @param timeMs 要添加的时间（毫秒）
     */
    private void addTotal(long timeMs) {
        // The in-memory total is incremented and written back whole, so it must match the stored
        // value loaded at construction.
        PreferenceStore sharedPreferencesUtil = PreferenceStore.openCacheStore(AppHelper2.getApplication());
        totalTime += timeMs;
        sharedPreferencesUtil.putLong(KEY_TOTAL_TIME, totalTime);
        sharedPreferencesUtil.commit2();
    }

    /**
     * 获取总使用时间
     * @return 总使用时间（毫秒）
     */
    public long getTotalTime() {
        // The stored value is read here instead of the field; zero startTime adds no live segment.
        long currentSessionTime = (startTime != 0) ? 
                (SystemClock.uptimeMillis() - startTime) : 0;
        return currentSessionTime + 
                PreferenceStore.openCacheStore(AppHelper2.getApplication())
                .getLong(KEY_TOTAL_TIME, 0);
    }

    /**
     * 开始计时
     */
    @Override
    public void start() {
        // Each call posts another callback, but stop's removeCallbacks clears every pending post
        // of this Runnable.
        startTime = SystemClock.uptimeMillis();
        handler.postDelayed(this, TIMEOUT_MS);
    }

    /**
     * 暂停计时
     */
    @Override
    public void pause() {
        stop();
    }

    /**
     * 停止计时
     */
    @Override
    public void stop() {
        if (startTime != 0) {
            long duration = SystemClock.uptimeMillis() - startTime;
            startTime = 0;
            // 如果时间小于超时时间，则累加到总时间
            if (duration < TIMEOUT_MS) {
                addTotal(duration);
            }
        }
        handler.removeCallbacks(this);
    }

    /**
     * 恢复计时
     */
    @Override
    public void resume() {
        start();
    }

    /**
     * Runs on the HandlerThread, not on the thread that called start.
     */
    @Override
    public void run() {
        // 超时后重置开始时间并累加超时时间
        startTime = 0;
        addTotal(TIMEOUT_MS);
        start();
    }

    public static class TimerHandler extends Handler {
        public TimerHandler(Looper looper) {
            super(looper);
        }
    }

    public static class InstanceHolder {
        private static final UsageTimer instance = new UsageTimer();

        private InstanceHolder() {}

        public static UsageTimer getInstance() {
            return instance;
        }
    }
}
