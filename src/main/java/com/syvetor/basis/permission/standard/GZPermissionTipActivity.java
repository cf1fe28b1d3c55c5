/*
 * Shows a permission tip as a small full-width window pinned to the top of the screen, carrying a
 * message passed in through an intent extra. Callers use the static start method, which launches
 * the activity from the application context and returns one shared finisher. When the activity is
 * created it stores a weak reference to itself in that finisher, so the caller can later close the
 * tip by running the finisher.
 */
package com.syvetor.basis.permission.standard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.ref.WeakReference;

import unnamed.AppHelper2;
import unnamed.StringDecoder;

public class GZPermissionTipActivity extends Activity {

    private static final String TAG = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });

    /**
     * One static finisher shared by every launch. Its reference always points at the most recently
     * created instance.
     */
    private static final ActivityFinisher finisher = new ActivityFinisher();
    public static final String EXTRA_MESSAGE = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });

    /**
     * Launching from the application context rather than an activity needs FLAG_ACTIVITY_NEW_TASK.
     * The finisher is returned before the new activity exists, so running it at once finds no
     * reference and does nothing.
     */
    public static ActivityFinisher start(String message) {
        final Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(AppHelper2.getApplication(), GZPermissionTipActivity.class);
        intent.putExtra(EXTRA_MESSAGE, message);
        AppHelper2.getApplication().startActivity(intent);
        return finisher;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Close when the user touches outside the tip window
        if (ev.getAction() == MotionEvent.ACTION_OUTSIDE) {
            finish();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is made not touchable and not touch modal, and asks to be told about outside
        // touches.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Pinned to the top and centred, the window is as wide as its parent and as tall as its
        // content.
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        setContentView(R.layout.gz_common_permission_statement);
        String message = getIntent().getStringExtra(EXTRA_MESSAGE);
        // An empty or absent message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(message)) {
            ((TextView) findViewById(R.id.text)).setText(message);
        }
        // A weak reference keeps the static finisher from holding a finished activity in memory.
        finisher.activityRef = new WeakReference<>(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * Closes whichever tip activity last registered itself.
     */
    public static class ActivityFinisher implements Runnable {

        public WeakReference<Activity> activityRef;

        @Override
        public void run() {
            if (activityRef != null) {
                Activity activity = activityRef.get();
                if (activity != null) {
                    activity.finish();
                    // Clearing after finish makes later runs do nothing, even if the activity
                    // object is still reachable.
                    activityRef.clear();
                }
            }
        }
    }
}
