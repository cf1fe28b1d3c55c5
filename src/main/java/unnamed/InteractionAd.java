/*
 * NativeAdLoader subclass for interaction ads. It forwards its constructor arguments unchanged to
 * the parent and reports AdSourceType.INTERACTION as its source type. Its showAd override calls
 * the parent's showAd and adds only timing around it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 互动广告，继承自NativeAdLoader
 */
public class InteractionAd extends NativeAdLoader {
    /**
     * The argument order matches the parent constructor, including adState and mSlotCode, which
     * are passed through as given.
     */
    public InteractionAd(Context context, AdBaseController container, PositionConfigBean.PositionConfigItem positionInfo, AdListener5 mAdListener, AdSlotState adState, String mSlotCode) {
        super(context, container, positionInfo, mAdListener,adState, mSlotCode);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startMillis = System.currentTimeMillis();
        try {
            // Callers that branch on the source type see INTERACTION for this loader.
            return AdSourceType.INTERACTION;
        } finally {
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1716189928118L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startMillis = System.currentTimeMillis();
        try {
            // All display work stays in NativeAdLoader; this override only wraps it with
            // elapsed-time measurement.
            super.showAd(activity);
        } finally {
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1716189928118L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
