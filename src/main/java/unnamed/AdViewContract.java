package unnamed;

/**
 * What renders an ad's picture into a native ad view: it is given the view's ratio and then the ad to bind.
 */
public interface AdViewContract {
    void setValue(float value);

    void bindAd(AdLifecycleBase<?> ad);
}
