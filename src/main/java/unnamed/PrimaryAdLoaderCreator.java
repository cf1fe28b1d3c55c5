/*
 * Builds an AdLoader for one ad position through AdLoaderFactory3, but only when the controller's
 * ad key matches a fixed text, ignoring case. It first logs the key and ad type. On a mismatch it
 * logs an error and returns null. On a match it logs whether the factory produced a loader. A null
 * controller or item is tolerated by using an empty key or type -1.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PrimaryAdLoaderCreator implements AdLoaderFactory5 {

    public PrimaryAdLoaderCreator() {
    }

    @Override
    public AdLoader createLoader(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem item, AdListener5 listener, AdSlotState slotState, String positionId) {
        long startTime = System.currentTimeMillis();
        // A null controller gives an empty key, so the equalsIgnoreCase call below still runs on a
        // String.
        String adKey = controller != null ? controller.getAdKey() : "";
        // -1 is used when item is null and only feeds the log text; the factory still receives the
        // null item.
        int adType = item != null ? item.getAdType() : -1;
        // The tag embeds positionId so that each log line from this call can be traced to its
        // position.
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // A mismatched key returns null without calling the factory, so callers must expect a null
        // loader.
        if (!adKey.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long callTime = endTime - startTime;
            if (callTime > 1716189927833L) {
                System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            // All six arguments pass to AdLoaderFactory3 unchanged. A null result is logged as a
            // warning and still returned.
            AdLoader adLoader = AdLoaderFactory3.createAdLoader(context, controller, item, listener, slotState, positionId);
            if (adLoader != null) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
            } else {
                Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long endTime = System.currentTimeMillis();
            long callTime = endTime - startTime;
            if (callTime > 1716189927833L) {
                System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
    }
}
