/*
 * Bidding ad source for the TTAdSdk network; all setup is done by the BiddingAdSource constructor.
 * getBidToken asks the SDK's ad manager for a token built from the inherited buildAdSlot.
 * finishLoad records an error and then hands over to loadNext, and showAd only times itself.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class TtBiddingAdLoader extends BiddingAdSource {

    public TtBiddingAdLoader(Context context, AdBaseController adKey, PositionConfigBean.PositionConfigItem itemConfig,
                             AdListener5 listener, AdSlotState positionId, String adUnitId) {
        super(context, adKey, itemConfig, listener, positionId, adUnitId);
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // The slot comes from the superclass; the values true and 2 are passed straight to the SDK
        // call.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927242L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void finishLoad() {
        long startTime = System.currentTimeMillis();
        // The error is recorded before control passes to loadNext, so it is kept for this source
        // before the next load starts.
        recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927242L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The two timestamps are read back to back with no work between them, so this override
        // displays nothing.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927242L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
