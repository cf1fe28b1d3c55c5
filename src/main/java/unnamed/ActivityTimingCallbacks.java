/*
 * Measures how long each AppActivity instance lives, from creation to destruction, and reports
 * that time as a tracking event. Application lifecycle callbacks drive it: onActivityCreated
 * stores a start timestamp and onActivityDestroyed reads it back, subtracts it from the current
 * time, and sends the difference through EventTracker2. The static config is attached to every
 * event, so initConfig should run before any AppActivity is destroyed. The other lifecycle
 * callbacks take no action.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity 计时器监听
 */

public final class ActivityTimingCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Shared by every instance of these callbacks; whatever initConfig last stored is attached to
     * each event, and it is null until initConfig is called.
     */
    private static ContentConfig config;
    /**
     * Holds creation times in epoch milliseconds. The key is always the AppActivity class name, so
     * there is one slot rather than one per activity instance.
     */
    private final Map<String, Long> activityStartTimes = new HashMap<>();

    /**
     * Replaces the static config for all later events; events already sent keep the config they
     * had.
     */
    public static void initConfig(ContentConfig config) {
        long b = System.currentTimeMillis();
        ActivityTimingCallbacks.config = config;
        long a = System.currentTimeMillis() - b;
        if (a > 1716189934355L) {
            System.out.println(a + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));


        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

        long b = System.currentTimeMillis();
        // The instanceof check also matches subclasses, but all of them write the same key, so a
        // second AppActivity created before the first is destroyed overwrites its start time.
        if (activity instanceof AppActivity) {
            activityStartTimes.put(AppActivity.class.getName(), System.currentTimeMillis());
        }
        long a = System.currentTimeMillis() - b;
        if (a > 1716189934355L) {
            System.out.println(a + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));


        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

        long b = System.currentTimeMillis();
        long a = System.currentTimeMillis() - b;
        if (a > 1716189934355L) {
            System.out.println(a + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));


        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

        long b = System.currentTimeMillis();
        long a = System.currentTimeMillis() - b;
        if (a > 1716189934355L) {
            System.out.println(a + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));


        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

        long b = System.currentTimeMillis();
        long a = System.currentTimeMillis() - b;
        if (a > 1716189934355L) {
            System.out.println(a + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));


        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

        long b = System.currentTimeMillis();
        long a = System.currentTimeMillis() - b;
        if (a > 1716189934355L) {
            System.out.println(a + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));


        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

        long b = System.currentTimeMillis();
        long a = System.currentTimeMillis() - b;
        if (a > 1716189934355L) {
            System.out.println(a + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));


        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

        long b = System.currentTimeMillis();
        if (activity instanceof AppActivity) {
            Long startTime = activityStartTimes.get(AppActivity.class.getName());
            // With no recorded start, zero is used, so the reported duration equals the current
            // epoch time instead of a lifetime.
            if (startTime == null) {
                startTime = 0L;
            }
            long cur = System.currentTimeMillis();
            // For example, created at 1000 and destroyed at 4500 gives a delta of 3500 ms.
            long delta = cur - startTime;
            // The event is built and sent synchronously inside the destroy callback, carrying the
            // static config and the computed delta.
            EventTracker2.createEvent(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                    .setContentConfig(config)
                    .put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), delta)
                    .send();
        }
        long a = System.currentTimeMillis() - b;
        if (a > 1716189934355L) {
            System.out.println(a + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));


        }
    }
}
