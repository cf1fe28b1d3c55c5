/*
 * Runs a task repeatedly on a Handler: the first tick waits interval and later ticks repeat every
 * delay. A flag in PrefsStore records whether the first-run tick has ever completed, and an
 * instance that restores it waits only delay before its first tick. scheduleNext posts a start
 * message only while pending is true, so calling it again does not add a second loop.
 * cancelPending removes queued ticks and sets pending again, and fire runs the task at once and
 * stops the loop until scheduleNext is called.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * 周期任务调度
 */
public class PeriodicTaskScheduler {

    private static final int MSG_RESET = 0;
    private static final int MSG_START = 1;
    private static final int MSG_RESUME = 2;
    private static final int MSG_TICK = 3;

    // 每个间隔执行的任务
    private Runnable task;

    // 首次执行前的等待时间
    private long interval;

    // 之后每次执行的间隔
    private long delay;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so the scheduler
     * must be created on a thread that has one.
     */
    private Handler handler = new TaskHandler();

    // 是否执行过
    private boolean executed;
    // 是否处于停止状态，为 true 时 scheduleNext 会重新发送消息
    private boolean pending = true;

    private PrefsStore prefs = new PrefsStore(AppSdk.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public PeriodicTaskScheduler() {
        // Restores the persisted first-run flag, which decides whether scheduleNext sends
        // MSG_START or MSG_RESUME.
        executed = prefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void start(Runnable task, long interval, long delay) {
        this.task = task;
        this.interval = interval;
        this.delay = delay;
        scheduleNext();
    }

    public void scheduleNext() {
        if (pending) {
            if (!executed) {
                handler.sendEmptyMessage(MSG_START);
            } else {
                handler.sendEmptyMessage(MSG_RESUME);
            }
        }

        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        pending = false;
    }

    public void cancelPending() {
        handler.removeMessages(MSG_TICK);

        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        pending = true;
    }

    public void fire() {
        // cancelPending sets pending to true, so periodic ticks stay stopped after fire until
        // scheduleNext runs again.
        cancelPending();
        task.run();
        if (!executed) {
            execute();
        }
    }

    private void execute() {
        executed = true;
        prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public class TaskHandler extends Handler {

        private TaskHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RESET:
                    // Drops queued ticks before falling through to schedule a fresh one, so only
                    // one tick loop is queued.
                    removeMessages(MSG_TICK);
                    // 继续执行下一分支
                case MSG_RESUME:
                    sendEmptyMessageDelayed(MSG_TICK, delay);
                    break;

                case MSG_START:
                    // 首次执行：在 arg1 中标记首次等待时间，执行后据此记录已执行
                    Message delayMsg = Message.obtain();
                    delayMsg.what = MSG_TICK;
                    // arg1 carries the first wait so the tick can recognise itself; ticks sent
                    // with sendEmptyMessageDelayed have arg1 0.
                    delayMsg.arg1 = (int) interval;
                    sendMessageDelayed(delayMsg, interval);
                    break;

                case MSG_TICK:
                    task.run();
                    // Only the first tick sent by MSG_START matches (unless interval is 0), and
                    // that tick persists the executed flag.
                    if (msg.arg1 == interval) {
                        execute();
                    }
                    // Each tick queues the next one, so the loop runs until cancelPending removes
                    // MSG_TICK.
                    sendEmptyMessageDelayed(MSG_TICK, delay);
                    break;
            }
        }
    }

}
