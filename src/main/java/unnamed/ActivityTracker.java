/*
 * Tracks created activities through weak references and remembers the latest resumed one; the
 * three on… methods feed it, and every method synchronizes on the single instance. getTopActivity
 * searches from newest to oldest for a live, non-finishing activity and falls back to the current
 * one.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 记录已创建的页面与当前（最近恢复的）页面。
 */
public class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private WeakReference<Activity> current;

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void onActivityCreated(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    public synchronized void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public synchronized void onActivityDestroyed(Activity activity) {
        // Walks backwards so that removing index i does not shift entries still to be visited;
        // references already cleared are pruned in the same pass.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a == null || a == activity) {
                activities.remove(i);
            }
        }
        // current is cleared only when it points at the destroyed activity.
        if (current != null && current.get() == activity) {
            current = null;
        }
    }

    /** 当前（最近恢复且未销毁）的页面。 */
    public synchronized Activity getCurrentActivity() {
        return current == null ? null : current.get();
    }

    /** 最后创建且未销毁的页面。 */
    public synchronized Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a != null && !a.isFinishing()) {
                return a;
            }
        }
        return getCurrentActivity();
    }
}
