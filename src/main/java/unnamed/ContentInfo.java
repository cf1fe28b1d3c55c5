/*
 * A read-only view of one feed item for list rendering. It exposes display fields such as title,
 * author, images and app details for download ads. Clicks and impressions are forwarded together
 * with the item's view.
 */
package unnamed;

import android.view.View;

import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * 一条资讯内容（文章、视频或广告）：列表项显示用的字段，点击与曝光
 */
public interface ContentInfo {
    List<String> getImageUrls();

    String getAppPackageName();

    String getAppPermissionUrl();

    String getAppPrivacyUrl();

    String getAppPublisher();

    String getAppVersion();

    String getAuthor();

    int getCommentCount();

    String getLabel();

    String getTitle();

    ContentType getType();

    String getUpdateTime();

    /**
     * Returned as an int; the unit is left to the implementation.
     */
    int getVideoDuration();

    /** 是否要下载应用（下载类广告） */
    boolean isReady();

    /** 品牌名 */
    String getSummary();

    /** 播放次数 */
    int getRank();

    long getPublishTime();

    /** 小图 */
    List<String> getTags();

    /** 首图 */
    String getContentId();

    String getCoverUrl();

    String getIconUrl();

    InfoType getInfoType();

    /**
     * Called with the view that the user tapped.
     */
    void onClick(View view);

    /**
     * Called with the view that was shown, so the implementation can record the exposure against
     * it.
     */
    void onImpression(View view);
}
