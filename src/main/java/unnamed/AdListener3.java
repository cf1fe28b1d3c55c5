/*
 * Each method either has an empty body or forwards to one of a few base events: onAdLoaded,
 * onAdFailed(String), onAdShowed, onAdShowFailed(CodeMessage), onAdClicked, onAdClosed,
 * onRewardFinish, onSkippedVideo and onAdStart. Overriding an alias replaces its forwarding, so a
 * subclass that overrides only onAdShown will not see shows reported through onImpression.
 */
package unnamed;

/**
 * 业务层的广告回调（解锁、红包、开屏等页面传给广告位的监听），只重写关心的事件。
 * 同一事件在各处用不同的名字上报，别名都转到同一个回调上。
 */
public abstract class AdListener3 {

    public void onAdLoaded() {
    }

    public void onAdFailed(String msg) {
    }

    public void onAdShowed() {
    }

    public void onAdShowFailed(CodeMessage errorInfo) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onRewardFinish() {
    }

    public void onVideoFinish() {
    }

    public void onSkippedVideo() {
    }

    public void onAdStart() {
    }

    public void onAdPaused() {
    }

    public void onAdResumed() {
    }

    public void onAdDestroyed() {
    }

    public void onAdExpired() {
    }

    public void onAdRendered() {
    }

    public void onTimeout() {
    }

    /**
     * activityType is dropped, and the call becomes onAdLoaded.
     */
    public void onAdSuccess(String activityType) {
        onAdLoaded();
    }

    public void onLoaded() {
        onAdLoaded();
    }

    public void onAdReady() {
        onAdLoaded();
    }

    public void onAdError(String msg) {
        onAdFailed(msg);
    }

    public void onError(String msg) {
        onAdFailed(msg);
    }

    /**
     * A null error still reaches onAdFailed, with a null message.
     */
    public void onAdFailed(CodeMessage error) {
        onAdFailed(error != null ? error.getMessage() : null);
    }

    /**
     * The chain runs onAdError(CodeMessage), then onAdFailed(CodeMessage), then
     * onAdFailed(String).
     */
    public void onAdError(CodeMessage error) {
        onAdFailed(error);
    }

    public void onFailed(CodeMessage error) {
        onAdFailed(error);
    }

    /**
     * Copies code and message into a new CodeMessage; a null errorInfo passes on as null, not as
     * an empty CodeMessage.
     */
    public void onAdShowFailed(AdErrorInfo errorInfo) {
        onAdShowFailed(errorInfo != null ? new CodeMessage(errorInfo.code, errorInfo.message) : null);
    }

    public void onAdShow() {
        onAdShowed();
    }

    public void onAdShown() {
        onAdShowed();
    }

    public void onShown() {
        onAdShowed();
    }

    public void onAdDisplayed() {
        onAdShowed();
    }

    public void onAdExposed() {
        onAdShowed();
    }

    public void onAdPresented() {
        onAdShowed();
    }

    public void onImpression() {
        onAdShowed();
    }

    public void onClicked() {
        onAdClicked();
    }

    public void onClosed() {
        onAdClosed();
    }

    public void onAdDismissed() {
        onAdClosed();
    }

    public void onDismissed() {
        onAdClosed();
    }

    public void onAdRewarded() {
        onRewardFinish();
    }

    public void onRewarded() {
        onRewardFinish();
    }

    public void onStimulateSuccess() {
        onRewardFinish();
    }

    public void onAdSkipped() {
        onSkippedVideo();
    }

    public void onAdStarted() {
        onAdStart();
    }

    public void onAdLoadStart() {
        onAdStart();
    }
}
