/*
 * Counts started activities, once init has registered this monitor with the Application, and
 * treats the app as in the foreground while the count is above zero. Only the start and stop
 * callbacks matter; the others are empty.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 前后台状态：按已启动的 Activity 数判断。
 */
public class AppStateMonitor implements Application.ActivityLifecycleCallbacks {
    private static final AppStateMonitor INSTANCE = new AppStateMonitor();
    private int startedCount;
    private boolean foreground;

    public static AppStateMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * Call this once: each registration adds another callback, so every start and stop would be
     * counted that many times.
     */
    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // A count handles switching activities, because the new one starts before the old one
        // stops. The count goes 1 to 2 to 1, so foreground stays true.
        startedCount++;
        foreground = true;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        foreground = startedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
