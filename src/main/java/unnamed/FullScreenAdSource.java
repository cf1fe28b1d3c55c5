/*
 * Full-screen ad slot built on BaseAdSlot that turns down unloaded loaders and adds its own
 * bookkeeping when a loader is selected. addLoader passes only already-loaded loaders to the base
 * class. notifyLoaderSelected records the loader under sourceKey, and when observers exist it also
 * detaches and re-inserts it before the base class is notified. The slot reports itself
 * unsupported, fills nothing through tryFill and shows nothing in showAd, while still asking for
 * preload.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class FullScreenAdSource extends BaseAdSlot {
    public FullScreenAdSource(Settings2 settings2, PositionConfigBean positionConfigBeanInfo) {
        super(settings2, positionConfigBeanInfo);
        // logPrefix is built once here from unitId, the settings summary and priority, so a later
        // change to those values is not reflected in the log lines that addLoader and
        // notifyLoaderSelected prefix with it.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + settings2.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns false whatever the slot's configuration is.
     */
    @Override
    public boolean isSupported() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns true whatever the slot's configuration is.
     */
    @Override
    public boolean isPreloadEnabled() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Does nothing with the activity or animation, so calling it on this slot displays no ad.
     */
    @Override
    public void showAd(Activity activity, int viewAnimation) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false for every loader without looking at it.
     */
    @Override
    public boolean tryFill(AdLoader loader) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void addLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        // A loader that has not finished loading is logged and dropped here, so the base class
        // only ever receives loaded loaders through this slot.
        if (!loader.isLoaded()) {
            Logger.info(logTag,
                    logPrefix + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927526L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        super.addLoader(loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyLoaderSelected(AdLoader loader) {
        long start = System.currentTimeMillis();
        Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
        // With no observers only the record under sourceKey is kept. Otherwise the loader is
        // detached (without logging), recorded and inserted again, in that order, before the base
        // class handles the selection.
        if (observers == null) {
            recordLoader(sourceKey, loader);
        } else {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLogged(loader, false);
            recordLoader(sourceKey, loader);
            insertLoader(loader);
        }

        // The base notification runs after the local record is updated, so it sees the loader
        // already stored under sourceKey.
        super.notifyLoaderSelected(loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
