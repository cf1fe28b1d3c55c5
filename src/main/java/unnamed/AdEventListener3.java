/*
 * Each ad callback carries the ContentAdType involved, but onAdClosed, onLoaded and onLoadedError
 * do not; implementers supply all eight methods.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

/**
 * 小说内容里广告的事件，以及内容配置的加载结果
 */
public interface AdEventListener3 {

    void onAdLoaded(ContentAdType adType);

    void onAdShown(ContentAdType adType);

    void onAdClicked(ContentAdType adType);

    void onAdFailed(ContentAdType adType, String message);

    void onAdClosed();

    /** 广告来源 */
    String getAdSource();

    void onLoaded();

    void onLoadedError(String message);
}
