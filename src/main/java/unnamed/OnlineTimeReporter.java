/*
 * Counts time in seconds while ticks run and sends it to the server through StatsApi.reportState.
 * resume starts or continues a cycle in which a Handler posts a tick every minute. Each tick adds
 * the seconds since the previous tick to pendingSeconds. pause cancels the queued tick, adds the
 * last slice and forces a report. Reports are sent only when UserPrefs.hasKey() is true, and
 * pendingSeconds drops only in the success callback, so failed or skipped seconds are carried into
 * later reports.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

/**
 * 在线时长上报工具类
 */
public class OnlineTimeReporter {

    /**
     * Uptime in milliseconds of the previous tick from SystemClock.elapsedRealtime. A value of 0
     * means no cycle is running, and the next tick only starts timing without counting anything.
     */
    private long lastTickTime = 0L;
    /**
     * Seconds counted but not yet confirmed as reported. It keeps growing across skipped or failed
     * reports until a success subtracts what was sent.
     */
    private long pendingSeconds = 0L;
    /**
     * 两次计时之间允许的最大间隔，单位秒
     */
    private static final int MAX_TICK_SECONDS = 300;

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 60000 ms, so a running cycle ticks once a minute.
     */
    private static final int TICK_DELAY_MS = 1000 * 60;
    /**
     * 上报间隔，单位秒
     */
    private static final int REPORT_INTERVAL_SECONDS = 60;

    /**
     * The holder class creates the single instance when it is first loaded, so both getInstance
     * methods return the same object.
     */
    public static class InstanceHolder {
        private static final OnlineTimeReporter INSTANCE = new OnlineTimeReporter();

        private InstanceHolder() {
        }

        public static OnlineTimeReporter getInstance() {
            return INSTANCE;
        }
    }

    private final Runnable tickRunnable = () -> {
        onTick();
    };

    /**
     * Built without a Looper argument, so it uses the Looper of the thread that first creates the
     * singleton, and ticks run on that thread.
     */
    private final Handler handler = new Handler();

    private OnlineTimeReporter() {
    }

    public static OnlineTimeReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    private void onTick() {
        tick(false);
    }

    /**
     * Clears any queued tick first so that only one cycle runs. If no cycle is running this only
     * starts timing; otherwise it counts the elapsed slice and schedules the next tick.
     */
    public void resume() {
        handler.removeCallbacksAndMessages(null);
        tick(false);
    }

    /**
     * Sets finish to true, so the slice is counted, lastTickTime returns to 0 and a report is sent
     * whatever the pending amount.
     */
    public void pause() {
        handler.removeCallbacksAndMessages(null);
        tick(true);
    }

    /**
     * The millisecond difference is cast to int and then divided by 1000. For example, 10000 and
     * 70500 give 60 seconds. A gap that is negative or over 300 s is dropped: only the start time
     * moves, and no tick is scheduled in that branch.
     */
    private void tick(boolean finish) {
        if (lastTickTime == 0) {
            // 第一次 不需要计算应用使用时长
            StringDecoder.decode(new byte[]{}, new byte[]{});
            lastTickTime = SystemClock.elapsedRealtime();
            scheduleTick();
        } else {
            // 表示当前在线时长 单位秒
            int seconds = (int) (SystemClock.elapsedRealtime() - lastTickTime) / 1000;
            // 判断是否超过了5分钟
            if ((seconds >= 0) && (MAX_TICK_SECONDS >= seconds)) {
                pendingSeconds += seconds;
                String logStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingSeconds;
                // Resetting to 0 means the time spent paused is never counted; the next resume
                // starts a fresh slice.
                if (finish) {
                    lastTickTime = 0L;
                } else {
                    lastTickTime = SystemClock.elapsedRealtime();
                    scheduleTick();
                }
                // Without a key the seconds stay in pendingSeconds and go out in a later report
                // once a key exists.
                if (!UserPrefs.getInstance().hasKey()) {
                    return;
                }
                report(finish);
            } else {
                // 重置起时间
                lastTickTime = SystemClock.elapsedRealtime();
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
    }

    /**
     * Removing first keeps at most one tick queued on the handler.
     */
    private void scheduleTick() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(tickRunnable, TICK_DELAY_MS);
    }

    private void report(boolean force) {
        long j = pendingSeconds;
        // Sends when forced or when at least 59 seconds are pending. For example, 59 is sent,
        // while 58 waits for the next tick unless this is a pause.
        if (force || j >= REPORT_INTERVAL_SECONDS - 1) {
            try {
                // The sent amount is fixed here so that success subtracts exactly that amount. For
                // example, if 60 is sent and a tick adds 60 more before the reply, 60 remain after
                // success. An exception while building the request is swallowed, and the seconds
                // stay pending.
                int duration = (int) j;
                boolean activatedToday = isActivatedToday();
                StatsApi.getInstance().reportState(activatedToday, duration, object -> onReportSuccess(duration, object), e -> onReportError(duration, e));
            } catch (Exception e) {
            }
        }
    }

    /**
     * 是否是当天激活用户
     *
     * @return 是否
     */
    private boolean isActivatedToday() {
        // True only when a cached user exists and DateUtils.isToday finds its time, read as epoch
        // milliseconds, within the current local day. A missing user counts as not activated
        // today.
        UserInfo2 userInfo = ComponentManager.Companion.getInstance().getUserComponent().getCachedUser();
        if (userInfo != null) {
            return DateUtils.isToday(userInfo.time);
        }
        return false;
    }

    private void onReportSuccess(int duration, JSONObject object) {
        // 扣除已上报的时长
        pendingSeconds -= duration;
        String logStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + duration
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingSeconds;
    }

    /**
     * Leaves pendingSeconds untouched, so these seconds are included in the next report.
     */
    private void onReportError(int duration, VolleyError volleyError) {
        String logStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + duration
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingSeconds;
    }

}
