/*
 * Keeps one custom-layout notification for drama content up to date. A lazily created singleton
 * builds a shared Notification.Builder with custom content views, registers a broadcast receiver
 * and creates two channels. Each public register...Listener method asks DataCenter for a source
 * type and passes the integer to a handler. Every handler stops when that value is 2 or when
 * UserGroupTestManager reports an AB group match; otherwise it shows, refreshes or cancels the
 * notification. Showing runs the one-time setup, asks the remote views to load a cover, and on
 * each successful callback bumps updateCount and posts under a fixed tag and id.
 */
package com.syvetor.drama.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.util.UserGroupTestManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import kotlin.Unit;

import unnamed.AppConfig;
import unnamed.AppHelper2;
import unnamed.BooleanCallback;
import unnamed.ChannelSpec;
import unnamed.NotificationHelper2;
import unnamed.NotificationPermissionHelper;
import unnamed.SensorsEventTracker;
import unnamed.StringDecoder;
import unnamed.ThreadUtils;
import unnamed.UserPrefs;

public class DramaNotificationManagement {
    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly constructed instance.
     */
    private static volatile DramaNotificationManagement instance;
    private static final String primaryChannelId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secondaryChannelId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String defaultTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String notificationTag = AppConfig.NOTIFICATION_TAG;
    /**
     * Derived from the configured tag: for a tag of "7" the id is 100007. A non-numeric tag throws
     * NumberFormatException while the class initialises.
     */
    private static final int notificationId = Integer.parseInt(notificationTag) + 100000;
    private static final String fallbackKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Threshold on updateCount; the views are rebuilt once the count is above 10.
     */
    private static final int maxRetryCount = 10;
    public static String sharedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Counts successful cover callbacks, not show calls; one show can add two, because
     * bindDramaItem reports success after setting text and again after the cover arrives.
     */
    private int updateCount;
    public static final String notificationAction = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Both this and notificationBuilder stay null until showNotification first runs, and they are
     * shared by the silent and sound paths.
     */
    private IDramaNotificationRemoteViews remoteViews;
    private Notification.Builder notificationBuilder;
    private final ChannelSpec normalSpec = new ChannelSpec(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    private final ChannelSpec alternateSpec = new ChannelSpec(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Makes showNotification a one-time setup. It is set before the receiver is registered, so
     * later calls return at once and reuse the existing builder and views.
     */
    private boolean receiverRegistered = false;

    private DramaNotificationManagement() {
    }

    /**
     * Double-checked locking: the second null check inside the lock keeps two racing threads from
     * each creating an instance.
     */
    public static DramaNotificationManagement getInstance() {
        if (instance == null) {
            synchronized (DramaNotificationManagement.class) {
                if (instance == null) {
                    instance = new DramaNotificationManagement();
                }
            }
        }
        return instance;
    }

    /**
     * Its results go to onAlternateLoginResult, which takes the silent path on the normal channel.
     */
    public void registerDefaultListener() {
        DataCenter.Companion.getInstance().getDramaSourceType(this::handleAlternateGroupResult);
    }

    /**
     * Its results go to onLoginGroupResult, which takes the sound path on the alternate channel.
     */
    public void registerDataListener() {
        DataCenter.Companion.getInstance().getDramaSourceType(this::handleLoginGroupResult);
    }

    public void showNotification() {
        if(receiverRegistered){
            return;
        }
        receiverRegistered = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(notificationAction);
        intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The receiver is registered on the application context, so it lives as long as the
        // process; the flag above keeps it from being registered twice.
        AppHelper2.getApplication().registerReceiver(new RouterBroadcastReceiver()
                , intentFilter
        );

        Intent intent = new Intent(notificationAction);
        intent.setClass(AppHelper2.getApplication(), NotificationPolytechnicActivity.class );
        Application application = AppHelper2.getApplication();
        // The tracking helper is told about the intent before the PendingIntent is created and
        // about the result afterwards. Request code 0 with FLAG_UPDATE_CURRENT reuses any matching
        // PendingIntent and replaces its extras.
        PushAutoTrackHelper.hookIntentGetActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // setDefaults replaces the defaults field rather than adding to it, so the later
        // setDefaults(16) overrides the 8. Priority 1 is PRIORITY_HIGH.
        notificationBuilder = new Notification.Builder(AppHelper2.getApplication())
                .setDefaults(8)
                .setSmallIcon(R.drawable.business_app_icon_small)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(false)
                .setPriority(1)
                .setCategory(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setOngoing(false)
                .setDefaults(16)
                .setContentIntent(pendingIntent);

        // Must run after the builder exists, because it sets visibility and the content view on
        // it.
        buildRemoteViews();

        // The two channels differ in their flags. normalSpec is used by the silent path, and
        // alternateSpec by the sound path.
        NotificationHelper2.getInstance(AppHelper2.getApplication()).createChannel(normalSpec, true, true);

        NotificationHelper2.getInstance(AppHelper2.getApplication()).createChannel(alternateSpec, true, false);
    }

    /**
     * Always creates a new views instance and attaches it as the builder's content; visibility is
     * set only on API 21 and above.
     */
    private void buildRemoteViews() {
        remoteViews = new DramaNotificationRemoteViews(AppHelper2.getApplication());
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            notificationBuilder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        notificationBuilder.setContent(remoteViews);
    }

    /**
     * Matches an active notification only when its tag and id are both equal to ours. On API 26
     * and above its channel must also be one of the two channel ids; below that the channel is not
     * checked.
     */
    private static boolean hasActiveNotification() {
        NotificationManager manager = (NotificationManager) AppHelper2.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StatusBarNotification[] notifications = manager.getActiveNotifications();

        for (StatusBarNotification notification : notifications) {
            boolean match = TextUtils.equals(notification.getTag(), notificationTag);
            boolean idMatch = notification.getId() == notificationId;
            boolean channelMatch = true;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                channelMatch = TextUtils.equals(notification.getNotification().getChannelId(), primaryChannelId);
                if (!channelMatch) {
                    channelMatch = TextUtils.equals(notification.getNotification().getChannelId(), secondaryChannelId);
                }
            }
            if (match && idMatch && channelMatch) {
                return true;
            }
        }
        return false;
    }

    /**
     * When no views exist, nothing loads and the callback is never called, so nothing is posted.
     */
    private void requestRemoteViewsUpdate(BooleanCallback<Boolean> callback) {
        IDramaNotificationRemoteViews views = remoteViews;
        if (views != null) {
            views.loadCover(callback);
        }
    }

    public IDramaNotificationRemoteViews getRemoteViews() {
        return remoteViews;
    }

   /**
    * Handles the second registered action by recording a click with the title, subtitle and serial
    * id that the current views hold. It then routes cancellation through the group check and
    * collapses the status bar.
    */
   public static class RouterBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent != null) {
                String action = intent.getAction();
                // Calling equals on the constant tolerates a null action.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                    IDramaNotificationRemoteViews remoteViews=DramaNotificationManagement.getInstance().getRemoteViews();
                    if(remoteViews!=null){
                        SensorsEventTracker.trackPushClick(remoteViews.dramaTitle,remoteViews.subTitle,StringDecoder.decode(new byte[]{}, new byte[]{}),remoteViews.serialId);
                    }
                    // Cancellation runs through onCancelGroupResult, so it happens only if the
                    // source type is not 2 and there is no AB group match.
                    DramaNotificationManagement.getInstance().registerCancelListener();
                    NotificationPermissionHelper.collapseStatusBar(AppHelper2.getApplication());

                }

            }
        }
    }

    /**
     * Returns without doing anything when the feature flag in UserPrefs is off.
     */
    private void showSilentNotification() {
        if(!UserPrefs.getInstance().isFeatureAvailable()){
            return;
        }
        showNotification();
        // rebuild the remote views after too many updates
        if ( updateCount >maxRetryCount) {
            // For example, after eleven successful callbacks updateCount is 11, so the next call
            // discards the views, resets the count to 0 and builds fresh views before loading.
            IDramaNotificationRemoteViews remoteViews = null;
            this.remoteViews = remoteViews;
            updateCount =0;
            buildRemoteViews();
        }
        // This callback runs on whatever thread the loader uses. It may run twice per call, and
        // each success posts the notification again.
        requestRemoteViewsUpdate(new BooleanCallback<Boolean>() {

            @Override
            public void onResult(Boolean success) {
                if(!success){
                    return;
                }
                updateCount++;
                // An empty vibration pattern and a null sound keep this update quiet. They must be
                // set here because the shared builder may still hold the sound set by the other
                // path.
                notificationBuilder.setVibrate(new long[]{});
                notificationBuilder.setSound(null);
                notificationBuilder.setWhen(System.currentTimeMillis());
                notificationBuilder.setShowWhen(true);
                // The fixed tag and id make each post replace the same entry instead of adding a
                // new one.
                NotificationHelper2.getInstance(AppHelper2.getApplication()).notifyWithTag(getNotificationTag(), getNotificationId(), getNormalSpec(DramaNotificationManagement.this), getNotificationBuilder(DramaNotificationManagement.this), false, true);

            }
        });
    }

    /**
     * Does the same as the silent path, but uses the alternate channel and the default
     * notification sound, and defers the builder work through ThreadUtils.post.
     */
    private void showNotificationWithSound() {
        if(!UserPrefs.getInstance().isFeatureAvailable()){
            return;
        }
        showNotification();
        // rebuild the remote views after too many updates
        if ( updateCount >maxRetryCount) {
            remoteViews = null;
            updateCount =0;
            buildRemoteViews();
        }
        requestRemoteViewsUpdate(new BooleanCallback<Boolean>() {
            private void applyUpdate(Boolean success) {
                if (!success) {
                    return;
                }
                updateCount++;
                // Sets the system default notification sound with default audio attributes,
                // overwriting the null sound that the silent path may have left on the shared
                // builder.
                notificationBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                notificationBuilder.setVibrate(new long[]{});
                notificationBuilder.setWhen(System.currentTimeMillis());
                notificationBuilder.setShowWhen(true);
                NotificationHelper2.getInstance(AppHelper2.getApplication()).notifyWithTag(getNotificationTag(), getNotificationId(), getAlternateSpec(DramaNotificationManagement.this), getNotificationBuilder(DramaNotificationManagement.this), true, false);

            }

            @Override
            public void onResult(Boolean success) {
                ThreadUtils.post(() -> applyUpdate(success));
            }
        });
    }

    /**
     * Refreshes the notification only if it is already showing; it never creates one.
     */
    public void registerNotificationListener() {
        DataCenter.Companion.getInstance().getDramaSourceType(this::onUserGroupCheckResult);
    }

    public void registerCancelListener() {
        DataCenter.Companion.getInstance().getDramaSourceType(DramaNotificationManagement::onCancelGroupResult);
    }

    public static String getNotificationTag() {
        return notificationTag;
    }

    public static int getNotificationId() {
        return notificationId;
    }

    /**
     * Returning null satisfies the Kotlin Unit return type of the callback. If no matching
     * notification is active, nothing is shown.
     */
    private Unit onUserGroupCheck(Integer result) {
        if(result.intValue() == 2){
            return null;
        }
        boolean isAlternateGroup = UserGroupTestManager.Companion.getInstance().matchesAbGroup();
        if(isAlternateGroup){
            return null;
        }
        if(hasActiveNotification()){
            showSilentNotification();
            return null;
        }
        return null;
    }

    /**
     * Static so it can be passed as a method reference without an instance. It cancels by the same
     * tag and id that the show paths post under.
     */
    public static Unit onCancelGroupResult(Integer result) {
        if(result.intValue() == 2){
            return null;
        }
        boolean isAlternateGroup = UserGroupTestManager.Companion.getInstance().matchesAbGroup();
        if(isAlternateGroup){
            return null;
        }
        NotificationHelper2.getInstance(AppHelper2.getApplication()).cancelNotification(notificationTag, notificationId);
        return null;
    }
    private Unit onAlternateLoginResult(Integer result) {
        if(result.intValue() == 2){
            return null;
        }
        boolean isAlternateGroup = UserGroupTestManager.Companion.getInstance().matchesAbGroup();
        if(isAlternateGroup){
            return null;
        }

        showSilentNotification();
        return null;
    }
    private Unit onLoginGroupResult(Integer result) {
        if(result.intValue() == 2){
            return null;
        }
        boolean isAlternateGroup = UserGroupTestManager.Companion.getInstance().matchesAbGroup();
        if(isAlternateGroup){
            return null;
        }

        showNotificationWithSound();
        return null;
    }

    /**
     * This method and the two below are public bridges used as method references for the
     * DataCenter callbacks.
     */
    public Unit onUserGroupCheckResult(Integer integer) {
        return this.onUserGroupCheck(integer);
    }

    public Unit handleAlternateGroupResult(Integer integer) {
        return this.onAlternateLoginResult(integer);
    }
    public Unit handleLoginGroupResult(Integer integer) {
        return this.onLoginGroupResult(integer);
    }

    /**
     * These static accessors let the anonymous callbacks read the builder and the channel specs.
     */
    public static Notification.Builder getNotificationBuilder(DramaNotificationManagement dramaNotificationManagement) {
        return dramaNotificationManagement.notificationBuilder;
    }
    public static ChannelSpec getNormalSpec(DramaNotificationManagement dramaNotificationManagement) {
        return dramaNotificationManagement.normalSpec;
    }
    public static ChannelSpec getAlternateSpec(DramaNotificationManagement dramaNotificationManagement) {
        return dramaNotificationManagement.alternateSpec;

    }

    /**
     * Post-increment: with a count of 3 it returns 3 and leaves 4 in the field.
     */
    public static int incrementUpdateCount(DramaNotificationManagement dramaNotificationManagement) {
        return dramaNotificationManagement.updateCount++;
    }

}
