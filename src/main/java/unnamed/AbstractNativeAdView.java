/*
 * Base renderer for native ads that adds a close control on top of the superclass binding. After
 * the superclass binds the ad, setNativeDate shows the close view supplied by the subclass and
 * attaches a click handler to it. Clicking removes the ad container from the view tree, tells the
 * ad's listener that the ad closed, and records the click with the Sensors Data auto-tracking
 * helper.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class AbstractNativeAdView extends BaseNativeAdRenderer {

    public AbstractNativeAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void setNativeDate(final AdLifecycleBase<?> adInstance) {
        long vs = System.currentTimeMillis();
        super.setNativeDate(adInstance);
        View closeView = getCloseView();
        // Wiring is skipped when there is no ad or the subclass returns no close view. The
        // superclass has already bound the ad either way, so a layout without a close view simply
        // renders without one.
        if (adInstance == null || closeView == null) {
            long vs1 = System.currentTimeMillis() - vs;
            if (vs1 > 1716189927711L) {
                System.out.println(vs1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        closeView.setVisibility(View.VISIBLE);
        // The lambda captures adInstance, so the close handler notifies the listener of the ad
        // bound by this particular call.
        closeView.setOnClickListener(v -> handleAdClick(adInstance, v));
        long vs2 = System.currentTimeMillis() - vs;
        if (vs2 > 1716189927711L) {
            System.out.println(vs2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    private void handleAdClick(AdLifecycleBase<?> adInstance, View v) {
        long vs = System.currentTimeMillis();
        // The parent of the inherited container is checked first. When its class name equals one
        // of four names, the parent is detached as well. Any exception from this step is swallowed
        // so that closing still continues.
        ViewGroup parent = (ViewGroup) container.getParent();
        if (parent != null) {
            try {
                String className = parent.getClass().getName();
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className) ||
                        StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className) ||
                        StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className) ||
                        StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)) {
                    ViewUtils.detachFromParent(parent);
                }
            } catch (Exception e) {
            }
        }

        try {
            // The container is detached whatever happened in the parent step, and its failures are
            // also ignored so the listener below is still notified.
            ViewUtils.detachFromParent(container);
        } catch (Exception e) {
        }

        // onAdClosed is called only when the ad has a listener, while the click is tracked in
        // every case after that.
        AdListener5 listener = adInstance.getListener();
        if (listener != null) {
            listener.onAdClosed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long vs1 = System.currentTimeMillis() - vs;
        if (vs1 > 1716189927711L) {
            System.out.println(vs1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
