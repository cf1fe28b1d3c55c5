/*
 * Keeps a process-wide weak handle on the most recently created, started or resumed activity, and
 * counts started activities to tell when the app enters and leaves the foreground. Each lifecycle
 * callback passes its activity to trackActivity, and the static getCurrentActivity reads the
 * result; the handle is dropped when that same activity is destroyed. The started count drives the
 * AppStateEvent posts on the EventBus (1 on the first start, 2 when the last activity stops) and
 * is passed to the optional reporter. The reporter exists only when the ad source config supplies
 * a non-empty landing page.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public final class ActivityTracker2 implements Application.ActivityLifecycleCallbacks {
    /**
     * Null unless the constructor found a non-empty landing page, so every call on it sits behind
     * a null check.
     */
    private final AppUsageTracker reporter;

    /**
     * Number of activities between onActivityStarted and onActivityStopped; only the steps to
     * exactly 1 and back to exactly 0 trigger app-state events.
     */
    private int startedCount = 0;

    /**
     * Static so getCurrentActivity works without a tracker instance, and weak so it never keeps a
     * finished activity in memory; all tracker instances share it.
     */
    private static WeakReference<Activity> currentActivity;

    /**
     * Per instance, so scheduleReports runs once for each tracker, on the first activity that
     * tracker sees created.
     */
    private boolean firstLaunch = true;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        long startTime = System.currentTimeMillis();
        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        trackActivity(activity);
        if (reporter != null) {
            reporter.onActivityStopped(activity);
        }
        if (firstLaunch) {
            firstLaunch = false;
            ReportScheduler.scheduleReports();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927596L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long startTime = System.currentTimeMillis();
        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        trackActivity(activity);

        startedCount++;
        // Going from 0 to 1 means the app has just come to the foreground, so ads refresh,
        // AppStateEvent(1) is posted and the user session is cleared; starting a second activity
        // over the first does none of this.
        if (startedCount == 1) {
            AdPolicy.getInstance().scheduleRefresh();
            EventBus.getDefault().post(new AppStateEvent(1));
            ModuleManager.getModule(UserService.class).clearSession();
        }
        if (reporter != null) {
            // The reporter gets the count after the increment, for example 1 for the first visible
            // activity.
            reporter.onActivityResumed(activity, startedCount);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927596L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long startTime = System.currentTimeMillis();
        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        trackActivity(activity);
        // Runs after trackActivity, so the checked activity is already the one getCurrentActivity
        // returns.
        StandardCheckManager.runCheck(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927596L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927596L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long startTime = System.currentTimeMillis();
        startedCount--;
        // Back to 0 means no activity is visible, which posts AppStateEvent(2); the reporter below
        // gets the count after the decrement.
        if (startedCount == 0) {
            EventBus.getDefault().post(new AppStateEvent(2));
        }
        if (reporter != null) {
            reporter.onActivityStarted(activity, startedCount);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927596L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927596L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Clears only when the destroyed activity is the tracked one, so destroying an older
        // activity in the back stack keeps the handle on the foreground one.
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity.clear();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927596L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static Activity getCurrentActivity() {
        long startTime = System.currentTimeMillis();
        // Null when nothing was tracked yet, or the tracked activity was destroyed or
        // garbage-collected.
        Activity activity = currentActivity == null ? null : currentActivity.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927596L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return activity;
    }

    private void trackActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        // 释放之前的引用
        WeakReference<Activity> weakReference = currentActivity;
        // A reference to a different activity is cleared first, and a fresh one is made whenever
        // the slot is empty or cleared. A repeat call with the same activity keeps the existing
        // reference, and after any call the slot points at the given activity.
        if (weakReference != null) {
            Activity activity2 = weakReference.get();
            if (activity2 != activity) {
                currentActivity.clear();
            }
        }

        // 持有当前Activity 弱引用
        if (currentActivity == null || currentActivity.get() == null) {
            currentActivity = new WeakReference<>(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927596L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A missing config and an empty or null landing page both leave the reporter null, which turns
     * off every reporter call in the callbacks.
     */
    public ActivityTracker2(AdSourceConfig adSourceConfig) {
        String landingPage;
        if (adSourceConfig == null) {
            landingPage = null;
        } else {
            landingPage = adSourceConfig.getAdLandingPage();
        }
        if (TextUtils.isEmpty(landingPage)) {
            reporter = null;
        } else {
            reporter = new AppUsageTracker(landingPage);
        }
    }
}
