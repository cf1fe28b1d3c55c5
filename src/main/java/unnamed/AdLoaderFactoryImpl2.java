/*
 * Picks the ad loader for one ad slot, but only for a single slot key; every other key is logged
 * as an error and gets null. The slot key and the config's ad type are read null-tolerantly and
 * then logged under a tag built around the caller's tag. For the accepted key the work is handed
 * to AdLoaderFactory2, and the concrete loader class it returns, or its absence, is logged before
 * the loader goes back to the caller.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactoryImpl2 implements AdLoaderFactory5 {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public AdLoader createLoader(Context context, AdBaseController adSlot, PositionConfigBean.PositionConfigItem posCfg,
                                   AdListener5 listener, AdSlotState strategy, String logTag33) {
        long cfgStart = System.currentTimeMillis();
        // A null slot gives an empty key instead of a NullPointerException at the comparison
        // below.
        String adPositionKey = adSlot != null ? adSlot.getAdKey() : "";
        // Stays -1 when no position config is given; the ad type is only used in log messages
        // here.
        int adType = -1;
        if (posCfg != null) {
            adType = posCfg.getAdType();
        }

        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag33 + StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // The key comparison ignores case. A key that does not match ends the call with null
        // before AdLoaderFactory2 is reached, so no loader is created for it.
        if (!adPositionKey.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - cfgStart;
            if (elapsed > 1716189927238L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Passes the caller's original tag on, not the composed logTag, so the delegate builds its
        // own log prefix.
        AdLoader adLoaderInternal = AdLoaderFactory2.createLoader(context, adSlot,posCfg,listener,strategy,logTag33);
        if (adLoaderInternal != null) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderInternal.getClass().getSimpleName());
        } else {
            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - cfgStart;
        if (elapsed > 1716189927238L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderInternal;
    }
}
