/*
 * Ad loader built on the AdLoader base class that does no loading of its own. Starting a load
 * records an error and passes control on through loadNext, readiness is always false, and showing
 * only makes the slot container visible. Each overriding method measures its own run time with
 * System.currentTimeMillis and prints it only above a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class BannerAdLoader extends AdLoader {

    private final AtomicBoolean loaded = new AtomicBoolean(false);

    /**
     * The Ad view.
     */
    private AdView adView;

    public BannerAdLoader(Context context, AdBaseController permit, PositionConfigBean.PositionConfigItem fl, AdListener5 listener, AdSlotState state, String adType) {
        super(context, permit, fl, listener, state, adType);
    }


    /**
     * 向容器添加广告控件。
     */
    private void addAdViewToContainer() {
        long s = System.currentTimeMillis();
        slotState.getContainer().setVisibility(View.GONE);
        slotState.getContainer().addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        long d = System.currentTimeMillis() - s;
        if (d > 1716189928095L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void markShown() {
        // The timing wraps only the base-class call, so the printed time covers super.markShown
        // alone.
        long s = System.currentTimeMillis();
        super.markShown();
        long d = System.currentTimeMillis() - s;
        if (d > 1716189928095L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告是否已准备好展示。
     *
     * @return {@code true} 是广告已准备好展示,否则 {@code false}
     */

    @Override
    public boolean isReady() {
        long s = System.currentTimeMillis();
        // Fixed at false, so any caller checking readiness treats this loader as not ready.
        boolean i = false;
        long d = System.currentTimeMillis() - s;
        if (d > 1716189928095L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * 开始加载广告
     */

    @Override
    public void startLoad() {
        long s = System.currentTimeMillis();
        // Reports a failure with code -100 instead of loading.
        recordError(-100 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The error is recorded before loadNext runs, and this loader requests no AdView at any
        // point in startLoad.
        loadNext();
        long d = System.currentTimeMillis() - s;
        if (d > 1716189928095L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 开始展示广告。
     *
     * @param activity 需要展示的 activity
     */
    @Override
    public void showAd(Activity activity) {
        long s = System.currentTimeMillis();
        // Only the container's visibility changes. No view is added here, so what appears is
        // whatever the container already holds.
        slotState.getContainer().setVisibility(View.VISIBLE);
        long d = System.currentTimeMillis() - s;
        if (d > 1716189928095L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
