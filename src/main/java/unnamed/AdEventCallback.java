/*
 * Every method is abstract, so implementers must supply all eleven; onAdResult takes an untyped
 * Object.
 */
package unnamed;

/**
 * 广告事件回调
 */
public interface AdEventCallback {

    void onAdShown();

    void onAdStarted();

    void onAdCompleted();

    void onAdPreloaded();

    void onAdReady();

    void onAdResult(Object obj);

    void onAdClicked();

    void onAdClosed();

    void onAdFailed(String str);

    void onAdLoaded();

    void onSkippedVideo();
}
