/*
 * Schedules one-shot and repeating alarms through AlarmManager and routes each firing back to a
 * per-task callback. The constructor registers an inner BroadcastReceiver for the given action.
 * Each schedule call builds a broadcast PendingIntent for that action, with the task ID as an
 * extra, hands it to AlarmManager, and stores an AlarmTask under that ID in a SparseArray. When
 * the broadcast arrives, the receiver looks the ID up in that shared map, drops one-shot tasks or
 * re-arms repeating ones, and then invokes the callback. cancel removes a task's alarm and map
 * entry, while isScheduled only reads the map.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * Android的定时器工具类
 */
public class AlarmTaskManager {

    /**
     * 没有任务
     */
    public static final int NO_TASK_ID = -1;

    /**
     * 任务ID的extra键
     */
    private static final String EXTRA_TASK_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 定时器
     */
    private AlarmManager alarmManager = null;

    /**
     * 广播接收器
     */
    private AlarmReceiver receiver = null;

    /**
     * map任务存储
     */
    private SparseArray<AlarmTask> tasks = new SparseArray<AlarmTask>();

    /**
     * 上下文
     */
    private Context context;

    /**
     * 广播的action
     */
    private String action;

    /**
     * 构造函数，传入参数生成定时器
     *
     * @param context 传入的上下文
     * @param action  传入的广播action
     */
    public AlarmTaskManager(Context context, String action) {
        // The receiver and the action must both be set before registerReceiver runs, because it
        // reads both fields.
        this.context = context;
        this.alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.receiver = new AlarmReceiver();
        this.action = action;
        registerReceiver();
    }

    /**
     * 注册广播事件
     */
    private void registerReceiver() {
        // The startTime/elapsed pair measures this call's wall-clock duration, and a message is
        // printed only when it exceeds the fixed constant; the same pattern repeats in every
        // method below.
        long startTime = System.currentTimeMillis();
        // The filter matches only this instance's action, so broadcasts for other actions never
        // reach onReceive.
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        context.registerReceiver(receiver, filter);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启动重复的定时任务
     *
     * @param taskId        任务ID
     * @param delayInMs     延迟间隔
     * @param periodInMs    周期间隔
     * @param wakeup        非wakeup定时可能会被调整到cpu休眠状态时执行
     * @param alarmCallback 回调函数
     */
    public void scheduleRepeating(int taskId, long delayInMs, long periodInMs, boolean wakeup, AlarmCallback alarmCallback) {
        long startTime = System.currentTimeMillis();
        // A null callback is rejected before any alarm is set, so every stored AlarmTask has a
        // callback that onReceive can call without a null check.
        if (alarmCallback == null) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927666L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        try {
            Intent intent = new Intent(action);
            // The task ID is both the extra that onReceive uses to find the AlarmTask and the
            // PendingIntent request code. Scheduling the same ID again with FLAG_UPDATE_CURRENT
            // yields a matching PendingIntent whose extras are updated, so the new alarm replaces
            // the old one.
            intent.putExtra(EXTRA_TASK_ID, taskId);
            final Context ctx = context;
            // PushAutoTrackHelper receives the same arguments before getBroadcast, and the
            // resulting PendingIntent after it.
            PushAutoTrackHelper.hookIntentGetBroadcast(ctx, taskId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            final PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, taskId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, ctx, taskId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The trigger time is wall-clock: with delayInMs 5000 at current time T, the alarm is
            // due at T+5000.
            long when = System.currentTimeMillis() + delayInMs;
            // The chosen type is only stored in the task's flags field, and every alarm call below
            // uses RTC_WAKEUP. On M and later a single exact alarm is set, and onReceive arms the
            // next one.
            int type = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            // 重复定时
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 需要更精确的时间则使用setExact+setAllowWhileIdle，同时需要循环设置
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, when, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // From KITKAT up to M, setWindow takes periodInMs as the window length, so
                // delivery falls between when and when+periodInMs. This is also a single alarm
                // that onReceive re-arms.
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, when, periodInMs, pendingIntent);
            } else {
                // Below KITKAT the system repeats the alarm itself every periodInMs, which is why
                // onReceive has no re-arm branch for these versions.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, when, periodInMs, pendingIntent);
            }
            // The task is stored only after the alarm call returns. If anything in the try block
            // throws, nothing is stored and isScheduled stays false.
            AlarmTask task = new AlarmTask(pendingIntent, alarmCallback, true, type, periodInMs);
            tasks.put(taskId, task);
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so callers see no failure except through
            // isScheduled.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取消定时任务
     *
     * @param taskId 任务ID
     */
    public void cancel(int taskId) {
        long startTime = System.currentTimeMillis();
        // An unknown ID is ignored. Cancelling uses the stored PendingIntent, which matches the
        // one the alarm was set with.
        AlarmTask task = tasks.get(taskId);
        if (task != null) {
            alarmManager.cancel(task.intent);
            tasks.remove(taskId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启动一次性的定时任务
     *
     * @param taskId        任务ID
     * @param delayInMs     延迟间隔
     * @param wakeup        非wakeup定时可能会被调整到cpu休眠状态时执行
     * @param alarmCallback 回调函数
     */
    public void scheduleOnce(int taskId, long delayInMs, boolean wakeup, AlarmCallback alarmCallback) {
        long startTime = System.currentTimeMillis();
        if (alarmCallback == null) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927666L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_TASK_ID, taskId);
            final Context ctx = context;
            PushAutoTrackHelper.hookIntentGetBroadcast(ctx, taskId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            final PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, taskId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, ctx, taskId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // 不重复定时
            final long when = System.currentTimeMillis() + delayInMs;
            // Unlike scheduleRepeating, this method passes the chosen RTC or RTC_WAKEUP type to
            // set.
            final int type = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            // 不重复定时
            alarmManager.set(type, when, pendingIntent);
            // A one-shot task stores repeating false with zero flags and interval, so onReceive
            // removes it on first delivery and never re-arms it.
            AlarmTask task = new AlarmTask(pendingIntent, alarmCallback, false, 0, 0);
            tasks.put(taskId, task);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对应任务ID是否已经被规划定时任务执行
     *
     * @param taskId 任务ID
     * @return 任务ID是否已经规划定时任务
     */
    public boolean isScheduled(int taskId) {
        long startTime = System.currentTimeMillis();
        // This is true from a successful schedule call until cancel, or until a one-shot alarm
        // fires. A repeating task stays true after each firing.
        boolean isScheduled = tasks.get(taskId) != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isScheduled;
    }

    /**
     * 取消所有定时任务
     */
    public void cancelAll() {
        long startTime = System.currentTimeMillis();
        // The loop cancels each stored alarm in map order, and the map entries themselves are left
        // in place.
        for (int i = 0; i < tasks.size(); i++) {
            AlarmTask task = tasks.valueAt(i);
            alarmManager.cancel(task.intent);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广播接收器
     */
    public class AlarmReceiver extends BroadcastReceiver {
        /**
         * 广播事件
         *
         * @param context 上下文
         * @param intent  当前的intent
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            long startTime = System.currentTimeMillis();
            // The tracking hook runs first, for every broadcast, before the action is checked.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // The enclosing field is named explicitly because the local variable action shadows
            // it.
            if (AlarmTaskManager.this.action.equals(action)) {
                // A missing extra yields NO_TASK_ID (-1), which matches no task unless one was
                // scheduled under -1.
                int taskId = intent.getIntExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}), NO_TASK_ID);
                AlarmTask task = tasks.get(taskId);
                if (task != null) {
                    // A one-shot entry is removed before its callback runs, so the callback can
                    // schedule the same ID again without that new entry being removed afterwards.
                    if (!task.repeating) {
                        tasks.remove(taskId);
                    } else {
                        // Re-arming happens before the callback and is measured from delivery
                        // time. With an interval of 60000 and delivery at T, the next alarm is due
                        // at T+60000, so delivery delays add up. If this throws, the task stays in
                        // the map but gets no further alarm.
                        try {
                            // 重复定时
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + task.interval, task.intent);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + task.interval, task.interval, task.intent);
                            }
                        } catch (Throwable u) {
                            // do nothing
                        }
                    }
                    // The callback receives the ID it was scheduled under, once per delivered
                    // broadcast.
                    task.callback.onAlarm(taskId);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927665L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The constructor is private, so only the enclosing manager creates receivers.
         */
        private AlarmReceiver() {
        }
    }

    /**
     * 定时器的回调
     */
    public interface AlarmCallback {
        /**
         * @param taskId 定时任务ID
         */
        void onAlarm(int taskId);
    }

    /**
     * Holds one alarm's state: the PendingIntent used to set and cancel it, the callback, whether
     * onReceive re-arms it, the type chosen by scheduleRepeating (0 for one-shot), and the re-arm
     * interval in ms.
     */
    public class AlarmTask {
        public PendingIntent intent;

        public AlarmCallback callback;

        public boolean repeating;

        public int flags;

        public long interval;

        public AlarmTask(PendingIntent intent, AlarmCallback callback, boolean repeating, int flags, long interval) {
            this.intent = intent;
            this.callback = callback;
            this.repeating = repeating;
            this.flags = flags;
            this.interval = interval;
        }
    }

}
