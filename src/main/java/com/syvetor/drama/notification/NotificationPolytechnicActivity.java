/*
 * Handles a notification click and routes the user to drama playback. When the launching intent's
 * action matches a decoded constant, onCreate records a push-click event from the notification's
 * remote views. It then calls jumpToDramaPagePlay, either at once or from a ForegroundManager
 * listener if the app is already in the foreground. That method asks DataCenter for a history
 * drama id and builds an ARouter postcard, falling back to the current drama and finally to
 * relaunching the app. Whatever the action, onCreate collapses the status bar and finishes without
 * setting a content view.
 */
package com.syvetor.drama.notification;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.AppHelper2;
import unnamed.AppSystemUtils;
import unnamed.BooleanCallback;
import unnamed.DramaItem;
import unnamed.ForegroundManager;
import unnamed.NotificationPermissionHelper;
import unnamed.OrientationFixer;
import unnamed.SensorsEventTracker;
import unnamed.StringDecoder;
import unnamed.ThreadUtils2;

public class NotificationPolytechnicActivity extends AppCompatActivity {

    private void jumpToDramaPagePlay() {
        // The fallback order is the history id from DataCenter, then getCurrentDrama, then
        // getCurrentDrama2, then a plain app launch. The first three build the same postcard with
        // an id string extra, an int of 1 and a second string.
        DataCenter.Companion.getInstance().requestDramaListHistoryOnlyID(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String dramaId) {
                if (dramaId != null) {
                    Postcard intent = ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaId)
                        .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)
                        .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Two extra values are added only when DramaPlayActivity is not already in the
                    // activity stack. Otherwise the target gets just the three base extras.
                    if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                        intent.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    }
                    // Navigation is posted to the main thread rather than run directly inside this
                    // callback.
                    ThreadUtils2.runOnMainThread(intent::navigation);
                } else {
                    DataCenter.Companion companion = DataCenter.Companion;
                    // With no history id, use the drama DataCenter holds as current, trying
                    // getCurrentDrama2 when the first getter returns null.
                    DramaItem dramaItem = companion.getInstance().getCurrentDrama();
                    if (dramaItem == null) {
                        dramaItem = companion.getInstance().getCurrentDrama2();
                    }
                    if (dramaItem != null) {
                        // Same postcard shape as the history branch, but the id is the item's
                        // getDramaId() turned into a string with String.valueOf.
                        Postcard intent = ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.getDramaId()))
                                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)
                                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                            intent.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        }
                        ThreadUtils2.runOnMainThread(intent::navigation);
                    } else {
                        // No drama is known at all, so only the app itself is launched by its own
                        // package name.
                        AppSystemUtils.launchApp(AppHelper2.getApplication(), AppUtils.getAppPackageName());
                    }
                }
                // Returning null satisfies the Java signature of Function1<String, Unit>; nothing
                // here reads the value.
                return null;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // fixOrientation is called before super.onCreate, so it applies before the AppCompat setup
        // runs.
        OrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);
        String action = getIntent().getAction();
        String jumpLocal = StringDecoder.decode(new byte[]{}, new byte[]{});

        // Intents with any other action skip tracking and navigation and go straight to collapsing
        // the status bar and finishing.
        if (jumpLocal.equals(action)) {
            IDramaNotificationRemoteViews remoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
            // When DramaNotificationManagement holds no remote views, the click is not tracked but
            // navigation still proceeds.
            if (remoteViews != null) {
                SensorsEventTracker.trackPushClick(remoteViews.dramaTitle, remoteViews.subTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), remoteViews.serialId);
            }
            if (!ForegroundManager.getInstance().isForeground()) {
                jumpToDramaPagePlay();
            } else {
                // In the foreground, a listener waits for ForegroundManager's next result. Only a
                // false result leads to navigation, after a 100 ms delay.
                ForegroundManager.getInstance().addListener(new BooleanCallback<Boolean>() {
                    private void jumpAfterPermission() {
                        jumpToDramaPagePlay();
                    }

                    @Override
                    public void onResult(Boolean success) {
                        if (!success) {
                            ThreadUtils2.runOnMainThreadDelayed(() -> jumpAfterPermission(), 100L);
                        }
                        // Removing itself on the first result makes the listener one-shot, so
                        // later foreground changes trigger nothing.
                        ForegroundManager.getInstance().removeListener(this);
                    }
                });
            }
        }
        // This runs for every action, so the status bar is collapsed and the activity finishes
        // even when nothing was routed.
        NotificationPermissionHelper.collapseStatusBar(AppHelper2.getApplication());
        finish();
    }
}
