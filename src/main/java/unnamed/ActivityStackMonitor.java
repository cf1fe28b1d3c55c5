/*
 * Keeps a list of live activities, adding each one on creation and removing it on destruction; the
 * other lifecycle callbacks do nothing. The instance receives these events only once it is
 * registered with the Application as its lifecycle callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录存活的 Activity 栈。
 */
public class ActivityStackMonitor implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStackMonitor INSTANCE = new ActivityStackMonitor();
    /**
     * Holds strong references, so an activity stays listed until its destroy callback runs.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStackMonitor getInstance() {
        return INSTANCE;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // remove drops only the first equal entry, so an activity added twice would leave one copy
        // behind.
        activities.remove(activity);
    }
}
