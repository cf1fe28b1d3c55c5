/*
 * Loads splash-type ads on top of TencentNativeAdLoader. It reports AdSourceType.SPLASH, and when
 * the slot state supplies a container it renders into a SplashAdView in that container instead of
 * the parent's view. Only the latest SplashAdView is kept: an earlier one has its animation
 * cancelled before it is replaced. destroy cancels and drops the kept view after the parent cleans
 * up.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAd3 extends TencentNativeAdLoader {

    /**
     * Holds the most recent view built by createView; it is null before the first call that has a
     * container and after destroy.
     */
    private SplashAdView splashView;

    public SplashAd3(
            Context context,
            AdBaseController adBaseController,
            PositionConfigBean.PositionConfigItem itemConfig,
            AdListener5 listener,
            AdSlotState slotState,
            String sceneId
    ) {
        super(context, adBaseController, itemConfig, listener, slotState, sceneId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType __result = AdSourceType.SPLASH;
        long __duration = System.currentTimeMillis() - startTime;
        if (__duration > 1716189927839L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return __result;
    }

    @Override
    public AdView2 createView(AdView2 adResult) {
        long startTime = System.currentTimeMillis();
        // A null slot state and a slot state without a container both fall back to the parent's
        // createView, and splashView is left unchanged in that case.
        ViewGroup vg = slotState == null ? null : slotState.getContainer();
        if (vg == null) {
            AdView2 __result = super.createView(adResult);
            long __duration = System.currentTimeMillis() - startTime;
            if (__duration > 1716189927839L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return __result;
        } else {
            SplashAdView splashView = new SplashAdView(context, vg);
            // Cancels the previous view's animation before the field is overwritten, because after
            // that no reference to the old view is kept here.
            if (this.splashView != null) {
                this.splashView.cancelAnimation();
            }
            this.splashView = splashView;
            long __duration = System.currentTimeMillis() - startTime;
            if (__duration > 1716189927839L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this.splashView;
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The parent is torn down first, then the animation is cancelled and the field cleared, so
        // a second destroy call skips the cancel.
        super.destroy();
        if (splashView != null) {
            splashView.cancelAnimation();
            splashView = null;
        }
        long __duration = System.currentTimeMillis() - startTime;
        if (__duration > 1716189927839L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
