/*
 * An abstract RemoteViews for the drama notification. It keeps the title, subtitle and serial id
 * of the drama it shows. Subclasses fill the view in loadCover and report through the callback.
 */
package com.syvetor.drama.notification;

import android.widget.RemoteViews;

import unnamed.BooleanCallback;

/**
 * 常驻通知的视图：显示一部剧的封面与标题，记下所显示的剧供点击上报。
 */
public abstract class IDramaNotificationRemoteViews extends RemoteViews {
    /**
     * Public fields that subclasses set for the drama currently shown.
     */
    public String dramaTitle;
    public String subTitle;
    public String serialId;

    public IDramaNotificationRemoteViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    /** 取一部剧填进视图，结果交给回调。 */
    public abstract void loadCover(BooleanCallback<Boolean> callback);
}
