/*
 * Must run off the main thread, because submit().get() blocks until Glide finishes. It puts the
 * loaded bitmap into one image view of the notification's RemoteViews. It then posts the
 * notification and reports it to the Sensors push tracker.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 自定义通知的大图：在后台取图，放进通知布局的图片位后再发出通知（取图失败时不带图发出）。
 */
public class IconLoadTask implements Runnable {
    private final Context context;
    private final String imageUrl;
    private final NotificationManager notificationManager;
    private final int notifyId;
    private final Notification notification;
    private final RemoteViews contentView;
    private final int viewId;

    public IconLoadTask(NotificationHelper2 helper, Context context, String imageUrl, NotificationManager notificationManager,
                        int notifyId, Notification notification, RemoteViews contentView, int viewId) {
        this.context = context;
        this.imageUrl = imageUrl;
        this.notificationManager = notificationManager;
        this.notifyId = notifyId;
        this.notification = notification;
        this.contentView = contentView;
        this.viewId = viewId;
    }

    @Override
    public void run() {
        try {
            // get() waits until the image loads or fails; a failure throws and is caught below.
            Bitmap bitmap = Glide.with(context.getApplicationContext()).asBitmap().load(imageUrl).submit().get();
            contentView.setImageViewBitmap(viewId, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a manager, nothing is posted or tracked.
        if (notificationManager != null) {
            // The bitmap shows only if contentView is the RemoteViews this notification displays,
            // since it was set on that object before notify.
            notificationManager.notify(notifyId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notifyId, notification);
        }
    }
}
