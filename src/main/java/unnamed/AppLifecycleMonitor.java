/*
 * Tracks the app's activities to tell when the whole app moves between foreground and background,
 * and reacts to each move. The callbacks registered in register keep one started-activity count:
 * when it rises from zero the app has come to the foreground, and when it falls back to zero the
 * app has gone to the background. The time of the background move is kept so that the next return
 * can decide whether to open a routed screen. The callbacks also feed an activity tracker and an
 * entry stack. Repeated refresh and sync calls are throttled, and a self-repeating poll task runs
 * on ThreadUtils2.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppLifecycleMonitor {

    /**
     * 1. 使用 “单例静态内部类”
     */
    private static final AppLifecycleMonitor instance = SingletonHolder.getInstance();

    /**
     * Filled once in the static block; isIgnoredActivity compares each entry with an activity's
     * local class name.
     */
    private static final List<String> ignoredActivities = new ArrayList<>();

    /**
     * Number of activities between onActivityStarted and onActivityStopped; only the changes 0 to
     * 1 and 1 to 0 trigger the foreground and background work.
     */
    private int startedCount;

    private long startTime = System.currentTimeMillis();
    /**
     * -1 means no background period is pending; a real timestamp is stored only when the count
     * drops to zero.
     */
    private long stopTime = -1;

    static {
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Scheduled with a delay when the app goes to the background, and removed again when the app
     * returns to the foreground.
     */
    private Runnable delayedLockTask = () -> {
    };
    /**
     * 定时任务
     */
    private Runnable pollTask = () -> onPollTick();

    /**
     * Grows by 10 on each poll run, so it counts seconds only while runs stay 10 seconds apart.
     */
    private int tickCounter = 0;

    /**
     * Read and written only by refreshConfigThrottled.
     */
    private long lastLockTime = 0;
    /**
     * Read and written only by throttledSync.
     */
    private long lastSyncTime = 0;

    /**
     * 2. 防止外部重新实例化
     */
    private AppLifecycleMonitor() {
    }

    public static class SingletonHolder {

        private static final AppLifecycleMonitor instance = new AppLifecycleMonitor();

        private SingletonHolder() {
        }

        public static AppLifecycleMonitor getInstance() {
            return instance;
        }
    }

    public static AppLifecycleMonitor getInstance() {
        return instance;
    }

    /**
     * Call this once per process: each call adds another callback set, and every set changes the
     * shared startedCount, so the 0 and 1 checks would stop matching real transitions.
     */
    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                String s2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                String localClassName = activity.getLocalClassName();

                // Only activities whose local class name contains one of these two substrings go
                // to the tracker, and the exempt activity named by the provider is skipped
                // entirely. That early return also skips the MainActivity and stack steps below.
                if (localClassName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || localClassName.contains(StringDecoder.decode(new byte[]{}, new byte[]{})
                )) {
                    if (TextUtils.equals(ComponentManager.Companion.getInstance().getActivityProvider().getExemptActivityName(), localClassName)) {
                        return;
                    }
                    ActivityTracker.getInstance().onActivityCreated(activity);
                }
                // Creating MainActivity clears any pending background time, so the next start is
                // not treated as a return from the background.
                if (activity instanceof MainActivity) {
                    stopTime = -1;
                    if (!UserPrefs.getInstance().isSettingEnabled()) {
                        AppBootstrap.getInstance().start();
                    }
                }

                // The entry holds only the local class name; onActivityDestroyed builds a matching
                // entry to remove it.
                if (UserPrefs.getInstance().isSettingEnabled()) {
                    AdEntry.AdEntryDetail detail = new AdEntry.AdEntryDetail();
                    detail.className = activity.getLocalClassName();
                    AdEntry entry = AdEntry.create(detail);
                    //压栈
                    AdStackManager.getInstance().push(entry);
                }

            }

            @Override
            public void onActivityStarted(Activity activity) {
                String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                String s2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                startedCount++;
                // The first started activity marks the app's move to the foreground.
                if (startedCount == 1) {
                    //切到前台
                    UsageTimer.getInstance().resume();
                    OnlineTimeReporter.getInstance().resume();

                    startTime = System.currentTimeMillis();
                    // True only after a background move recorded in onActivityStopped.
                    if (stopTime != -1) {
                        String s4 = StringDecoder.decode(new byte[]{}, new byte[]{}) + isIgnoredActivity(activity);
                        if (!isIgnoredActivity(activity)) {
                            // The stored value is in seconds. For example, 30 gives 30000 ms, so
                            // after 45 s away the gap of 45000 ms passes the check. A negative
                            // value falls back to AppConfig3.configLong1.
                            long monitorTime = UserPrefs.getInstance().getMemoryInt() * 1000L;
                            if (monitorTime < 0) {
                                monitorTime = AppConfig3.configLong1;
                            }
                            // The gap must be larger than the limit, the user must be activated,
                            // the setting must be on, and the splash screen must not already be
                            // showing.
                            if (startTime - stopTime > monitorTime
                                    && UserPrefs.getInstance().isActivated()
                                    && UserPrefs.getInstance().isSettingEnabled()
                                    && !SplashScreen.isShowing()) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});

                                String s5 = StringDecoder.decode(new byte[]{}, new byte[]{});
                                if (!ComponentManager.Companion.getInstance().getLifecycleProvider().isSplashSuppressed()) {
                                    // Opens the routed screen from the current activity with no
                                    // transition animation.
                                    ARouter.getInstance().
                                            build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .withTransition(0, 0)
                                            .navigation(activity);
                                }
                            }
                        }
                        // Cleared whether or not the screen was opened, so one background period
                        // is checked only once.
                        stopTime = -1;
                    }
                    // Cancels the task scheduled on the last background move before posting the
                    // poll task at once.
                    ThreadUtils2.removeCallbacks(delayedLockTask);
                    // 开始定时任务
                    ThreadUtils2.post(pollTask);


                    // Ignored activities do not trigger the foreground notice or the config
                    // refresh.
                    if (!isIgnoredActivity(activity)) {
                        ComponentManager.Companion.getInstance().getLifecycleProvider().onAppForeground();
                        refreshConfigThrottled();


                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                String s2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                ActivityTracker.getInstance().onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                String s2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                startedCount--;
                // The last started activity stopped, so the app is now in the background.
                if (startedCount == 0) {
                    UsageTimer.getInstance().stop();
                    OnlineTimeReporter.getInstance().pause();
                    //切到后台
                    stopTime = System.currentTimeMillis();
                    PreferenceStore pref = PreferenceStore.openCacheStore(AppHelper2.getApplication());
                    // Both values come from the cache store, with defaults of false and 0 when
                    // missing.
                    boolean unlocked = pref.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false); // 默认未解锁
                    int delay3 = pref.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0); // 从本地读取 delay3
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String s5 = StringDecoder.decode(new byte[]{}, new byte[]{}) + unlocked + delay3;

                    // Schedules only when the flag is unset, premium is not disabled and the delay
                    // is positive. For example, a delay3 of 5 gives 5000 ms. The poll is also
                    // reposted 10000 ms later.
                    if (!unlocked && !UserPrefs.getInstance().isPremiumDisabled() && delay3 > 0) {
                        ThreadUtils2.scheduleDelayed(delayedLockTask, delay3 * 1000);

                        ThreadUtils2.postDelayed(pollTask, 10000);
                    }
                    ComponentManager.Companion.getInstance().getLifecycleProvider().onAppBackground();

                    // Throttled, so background moves less than a second apart run the sync only
                    // once.
                    throttledSync();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                String s2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();

                ActivityTracker.getInstance().onActivityDestroyed(activity);


                // Mirrors the push in onActivityCreated, using the same local class name.
                if (UserPrefs.getInstance().isSettingEnabled()) {
                    AdEntry.AdEntryDetail detail = new AdEntry.AdEntryDetail();
                    detail.className = activity.getLocalClassName();
                    AdEntry entry = AdEntry.create(detail);
                    AdStackManager.getInstance().remove(entry);
                }
            }
        });
    }

    /**
     * Uses elapsedRealtime, which keeps counting while the device sleeps and is not moved by
     * wall-clock changes. A zero last time lets the first call through. Example: calls at 5000 ms
     * and 5600 ms differ by 600, so the second is skipped.
     */
    private void refreshConfigThrottled() {
        long now = SystemClock.elapsedRealtime();
        if (lastLockTime != 0 && now - lastLockTime < 1000) {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            String s2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        lastLockTime = now;

        ComponentManager.Companion.getInstance().getLifecycleProvider().refreshConfig();
    }


    /**
     * Returns true on a match in the static list. Otherwise, for classes whose name contains the
     * configured text, it asks a static method, found by reflection, that takes an Activity.
     */
    private boolean isIgnoredActivity(Activity activity) {

        if (ignoredActivities.contains(activity.getLocalClassName())) {
            return true;
        }
        if (activity.getClass().getName().contains(AppConfig3.configString66)) {
            try {
                Class<?> clazz = Class.forName(AppConfig3.configString63);
                Method method = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{Activity.class});

                // Passing null as the target works only because the method is static.
                Object invoke = method.invoke(null, new Object[]{activity});
                // Unboxing happens inside the try, so a null result, a missing class or a missing
                // method all fall through to false.
                return (Boolean) invoke;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Same one-second throttle as refreshConfigThrottled, with its own timestamp. It reports the
     * top stack entry first and then syncs.
     */
    private void throttledSync() {
        long now = SystemClock.elapsedRealtime();
        if (lastSyncTime != 0 && now - lastSyncTime < 1000) {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            String s2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        lastSyncTime = now;

        AdStackManager.getInstance().reportTop();
        ComponentManager.Companion.getInstance().getLifecycleProvider().sync();
    }

    /**
     * 定时任务（每10秒）
     */
    private void onPollTick() {
        // Adds 10 and reposts itself 10000 ms later, so each post starts a chain that keeps
        // running.
        tickCounter += 10;
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        String s2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + tickCounter;
        ThreadUtils2.postDelayed(pollTask, 10 * 1000);
    }
}
