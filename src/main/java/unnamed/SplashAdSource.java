/*
 * Splash ad source built on PangleFeedAd. When its slot state supplies a container, it renders
 * into a SplashAdView and keeps that view so the animation can be stopped when the view is
 * replaced or the source is destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdSource extends PangleFeedAd {

    private SplashAdView splashView;

    public SplashAdSource(Context ctx, AdBaseController ctrl, PositionConfigBean.PositionConfigItem cfg, AdListener5 listener, AdSlotState p,String statSessionId) {
        super(ctx, ctrl, cfg, listener, p,statSessionId);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (splashView != null) {
            // Stopping the animation before dropping the reference keeps it from running on after
            // the source is destroyed.
            splashView.cancelAnimation();
            splashView = null;
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public AdView2 createView(AdView2 view) {
        ViewGroup container = slotState == null ? null : slotState.getContainer();
        // Without a slot container there is nothing to attach a splash view to, so the parent's
        // view creation is used and splashView is left unchanged.
        if (container == null) {
            return super.createView(view);
        }
        SplashAdView splashAdView = new SplashAdView(this.context, container);
        if (splashView != null) {
            splashView.cancelAnimation();
        }
        splashView = splashAdView;
        return splashAdView;
    }

}
