/*
 * Fills the custom notification layout with the current drama. loadCover picks the current drama,
 * else a second cached drama, else the first item of a default fetch. bindDramaItem writes a
 * shortened title, a subtitle and the serial id into the views and into the inherited fields that
 * the click receiver reads. It reports success once after the text is set and again when Glide
 * delivers the rounded cover, then records a receive event. The constructor wires the close button
 * to a broadcast.
 */
package com.syvetor.drama.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RomUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import kotlin.Unit;

import unnamed.AppHelper2;
import unnamed.BooleanCallback;
import unnamed.DimenUtil;
import unnamed.DramaItem;
import unnamed.RoundedCornerTransformation;
import unnamed.SensorsEventTracker;
import unnamed.StringDecoder;

 public class DramaNotificationRemoteViews extends IDramaNotificationRemoteViews {
    /**
     * A Boolean rather than a boolean, so that null means the ROM check has not run yet.
     */
    private Boolean isXiaomiDevice;
    private final Context appContext;
    private final int cornerRadius;
    private final int coverWidth;
    private final int coverHeight;

    public DramaNotificationRemoteViews(Context context){
        // The superclass takes the package name and layout id, so the views are inflated from
        // gz_drama_notification_view when the notification is shown.
        super(context.getPackageName(), R.layout.gz_drama_notification_view);
        appContext = context;
        {
            // Request code 0 with FLAG_UPDATE_CURRENT means each rebuilt instance reuses the same
            // broadcast PendingIntent for the close button.
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            setOnClickPendingIntent(R.id.close, pendingIntent);
        }

        // Pixel sizes are resolved once: the radius rounds the cover, and the width and height are
        // the size requested from Glide.
        cornerRadius = DimenUtil.getDimenPx(R.dimen.gz_dp_5);
        coverWidth = DimenUtil.getDimenPx(R.dimen.gz_dp_55);
        coverHeight = DimenUtil.getDimenPx(R.dimen.gz_dp_72);
    }

    public static final String defaultAction = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void loadCover(BooleanCallback<Boolean> mBooleanCallback) {
        DataCenter.Companion dataCenter = DataCenter.Companion;
        DramaItem cachedDrama=dataCenter.getInstance().getCurrentDrama();
        if(cachedDrama==null){
            cachedDrama = dataCenter.getInstance().getCurrentDrama2();
            if(cachedDrama !=null){
                bindDramaItem(cachedDrama, false,mBooleanCallback);
                return;
            }
            // The fetch is asynchronous, so the callback fires later through handleDramaList.
            dataCenter.getInstance().fetchItemsDefault(list -> onDramaListLoaded(mBooleanCallback, list));
            return;
        }

        bindDramaItem(cachedDrama, true, mBooleanCallback);
    }

    public Unit onDramaListLoaded(BooleanCallback dramaCallback, List list) {
        return this.handleDramaList(dramaCallback, list);
    }

    /**
     * A null or empty list, or a null first item, reports false, so nothing is posted. Otherwise
     * only the first item is bound.
     */
    private Unit handleDramaList(BooleanCallback booleanCallback, List list) {
        if(list==null||list.isEmpty()){
            booleanCallback.onResult(false);
            return null;
        }
        DramaItem drama = (DramaItem)list.get(0);
        if(drama==null){
            booleanCallback.onResult(false);
            return null;
        }
        bindDramaItem(drama, false, booleanCallback);
        return null;
    }

    private void bindDramaItem(DramaItem drama, boolean isNewUser, BooleanCallback<Boolean> mBooleanCallback) {
        // An empty title returns without calling the callback, so the caller neither counts an
        // update nor posts.
        if(TextUtils.isEmpty(drama.getTitle())){
            return;
        }

        if(isXiaomiDevice ==null){
            isXiaomiDevice = RomUtils.isXiaomi();
        }
        if(isXiaomiDevice){
            // Only on the ROM that the check detects, the same int value 8 is applied through
            // setInt to both padding views.
            setInt(R.id.l_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
            setInt(R.id.r_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
        }

        String title = drama.getTitle();
        dramaTitle = title;
        // Titles longer than 8 characters keep their first 8 plus a suffix; a 10-character title
        // shows 8 characters and the suffix, and an 8-character title is shown whole.
        String shownTitle = title.length()>8?dramaTitle.substring(0,8)+StringDecoder.decode(new byte[]{}, new byte[]{}):title;
        setTextViewText(R.id.title,shownTitle);
        if(isNewUser) {
            subTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
            setTextViewText(R.id.sub_title, subTitle);
        }else {
            subTitle = StringDecoder.decode(new byte[]{}, new byte[]{})+drama.getCurrentEpisode()+StringDecoder.decode(new byte[]{}, new byte[]{});
            setTextViewText(R.id.sub_title,subTitle);
        }
        serialId = drama.serialId;
        // Reporting success before the cover loads lets the notification post with text at once.
        // The image listener reports again, which leads to a second post.
        mBooleanCallback.onResult(true);
        String imageUrl = drama.getPlayUrl();

        try {
            // Clears the previous drama's bitmap so an old cover is not shown beside new text;
            // exceptions are swallowed.
            setImageViewBitmap(R.id.drama_cover, null);
        }catch (Exception e2){
        }
        // Loads asynchronously at the cover size. The listener returns false, so Glide still
        // completes its own target. On failure the callback is not called, and the text-only post
        // stays.
        Glide.with(AppHelper2.getApplication())
                .asBitmap()
                .load(imageUrl)
                .optionalTransform(new RoundedCornerTransformation(cornerRadius))
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            setImageViewBitmap(R.id.drama_cover, resource);
                        }catch (Exception e2){
                        }
                        mBooleanCallback.onResult(true);
                        return false;
                    }
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .submit(coverWidth, coverHeight);

        // Runs right after the load starts, using the title, subtitle and serial id just stored.
        SensorsEventTracker.trackPushReceive(dramaTitle,subTitle, serialId);
    }
}
