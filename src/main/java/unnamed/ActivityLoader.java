/*
 * Feed ad subclass that adds no state. Its one override shows the ad by calling the inherited
 * showNativeAd with the given activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class ActivityLoader extends PangleFeedAd {


    /**
     * Passes every argument unchanged to the superclass constructor.
     */
    public ActivityLoader(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener2, AdSlotState adSlotState, String providerAdKey) {
    super(context, adBaseController, positionConfigItem, adListener2, adSlotState, providerAdKey);
  }

    @Override
    public void showAd(Activity mActivity) {
        long m = System.currentTimeMillis();

        showNativeAd(mActivity);long l = System.currentTimeMillis() - m;
        if (l > 1716189927242L) System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));}
}
