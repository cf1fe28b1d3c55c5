/*
 * Adds status-carrying and data-carrying variants of the plain callbacks, each of which by default
 * forwards to a simpler callback. Some of them chain: onAdErrorDetail and onFailed go through
 * onAdError(StatusInfo) to onAdFailed(String), and onShowError goes through
 * onAdShowFailed(StatusInfo) to onAdShowFailed(). Overriding a middle step therefore catches every
 * alias above it.
 */
package unnamed;

/**
 * 带状态信息的广告回调：错误、展示失败、奖励等带 StatusInfo / AdDataInfo 上报
 */
public interface AdListener4 extends AdListener5 {

    default void onAdError(StatusInfo info) {
        // A null info reaches onAdFailed as a null message instead of throwing.
        onAdFailed(info != null ? info.getMessage() : null);
    }

    default void onAdErrorDetail(StatusInfo info) {
        onAdError(info);
    }

    default void onFailed(StatusInfo info) {
        onAdError(info);
    }

    default void onMessage(StatusInfo info) {
    }

    default void onAdStateChanged(StatusInfo info) {
    }

    default void onAdShowFailed(StatusInfo info) {
        onAdShowFailed();
    }

    default void onAdShowFailedWithStatus(StatusInfo info) {
        onAdShowFailed(info);
    }

    default void onShowError(StatusInfo info) {
        onAdShowFailed(info);
    }

    default void onRewardVerifyFailed(StatusInfo info) {
    }

    default void onAdReward(StatusInfo info) {
        onRewardFinish();
    }

    default void onAdDataReady(StatusInfo info) {
    }

    default void onAdError(AdDataInfo info) {
        // The data object is dropped, so the base failure callback gets no message.
        onAdFailed(null);
    }

    default void onAdExposed(AdDataInfo info) {
        onAdShowed();
    }

    default void onExtraReward(AdDataInfo info) {
    }

    default void onAdImpression() {
        onAdShowed();
    }

    default void onAdDismiss() {
        onAdClosed();
    }

    default void onAdPaused() {
        onAdPause();
    }

    default void onAdResumed() {
        onAdResume();
    }

    default void onAdPreloaded() {
    }

    default void onAdData(AdDataInfo info) {
    }

    default void onAdStatus(StatusInfo info) {
        // Goes to onAdStateChanged, which does nothing unless it is overridden.
        onAdStateChanged(info);
    }
}
