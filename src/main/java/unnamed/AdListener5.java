/*
 * Declares the base callbacks, onAdLoaded through onAdTick, which are all empty by default. It
 * then maps each alias a source may use onto one of them: show names reach onAdShowed, close names
 * reach onAdClosed, and completion names reach onVideoFinish. An implementer overrides only the
 * base callbacks and every alias reaches it. Overriding an alias instead cuts that alias off from
 * its base callback.
 */
package unnamed;

/**
 * 广告源回调：加载、展示、点击、关闭、奖励等事件。
 * 各广告源以不同的名字上报同一事件，别名都转到同一个回调上。
 */
public interface AdListener5 {

    default void onAdLoaded() {
    }

    default void onAdFailed(String msg) {
    }

    default void onAdShowed() {
    }

    default void onAdShowFailed() {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onRewardFinish() {
    }

    default void onVideoFinish() {
    }

    default void onSkippedVideo() {
    }

    default void onAdStart() {
    }

    default void onAdPause() {
    }

    default void onAdResume() {
    }

    default void onAdRelease() {
    }

    default void onAdTick() {
    }

    default void onAdFailed() {
        // Both no-argument failure forms pass a null message, so onAdFailed(String) must accept
        // null.
        onAdFailed(null);
    }

    default void onAdError() {
        onAdFailed(null);
    }

    default void onAdShow() {
        onAdShowed();
    }

    default void onShow() {
        onAdShowed();
    }

    default void onAdExposed() {
        onAdShowed();
    }

    default void onAdExposure() {
        onAdShowed();
    }

    default void onAdPresent() {
        onAdShowed();
    }

    default void notifyClick() {
        onAdClicked();
    }

    default void notifyClose() {
        onAdClosed();
    }

    default void onClose() {
        onAdClosed();
    }

    default void onAdCloseInternal() {
        onAdClosed();
    }

    /** 激励视频自己的关闭通知，随后还有 onAdClosed() */
    default void onRewardVideoClosed() {
    }

    /** 全屏视频自己的关闭通知，随后还有 onAdClosed() */
    default void onAdClose() {
    }

    default void onPageDismissed() {
        // Unlike onRewardVideoClosed and onAdClose, this alias forwards to onAdClosed itself.
        onAdClosed();
    }

    default void onAdSkipped() {
        onSkippedVideo();
    }

    default void onRewardVerified() {
        // A verified reward is reported as a finished reward.
        onRewardFinish();
    }

    default void notifyComplete() {
        onVideoFinish();
    }

    default void onAdCompleted() {
        onVideoFinish();
    }

    default void onCompletion() {
        onVideoFinish();
    }

    default void onVideoComplete() {
        onVideoFinish();
    }

    default void onVideoCompleted() {
        onVideoFinish();
    }

    default void onVideoFinished() {
        onVideoFinish();
    }

    default void onVideoStarted() {
        onAdStart();
    }
}
