/*
 * Ad slot built on BaseAdSlot. The constructor builds a log prefix, isSupported decides whether
 * the slot has a usable ad loader, and showAd passes the slot on to the waterfall controller.
 * isSupported can swap a used-up loader for a replacement and re-run itself, and it falls back to
 * the inherited next slot when no loader is found. Each method wraps its work in the same
 * elapsed-millisecond check, which prints only when the time exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class SplashAdLoader extends BaseAdSlot {

    public SplashAdLoader(Settings2 parent, PositionConfigBean config) {
        super(parent, config);

        // The prefix joins decoded text pieces with unitId, the parent's summary and priority, so
        // it is assembled only after super has run.
        logPrefix = (StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{})) +
        parent.getSummary() + (StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 如果追加的广告配置不支持预加载，那么请返回false
     */
    @Override
    public boolean isPreloadEnabled() {
        long __time = System.currentTimeMillis();

        // Fixed false, so this slot never opts into preloading, whatever its config holds.
        boolean __result = false;
        long __spent = (System.currentTimeMillis() - __time);
        if (__spent > 1716189927526L) {
            System.out.println(__spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    @Override
    public boolean isSupported() {
        long __time = System.currentTimeMillis();

        // A null result from findLoader(true) skips the whole branch and goes straight to the
        // next-slot fallback at the end.
        AdLoader startLoader = findLoader(true);

        if (startLoader != null) {
            // A loader that is neither used, shown nor cached counts as still usable, so the
            // method returns true without further checks.
            if (startLoader.isUsed() ||
                    startLoader.isShown() ||
                    startLoader.isCached()
            ) {
                // Among used, shown or cached loaders, only those that are shown or expired need
                // replacing. A used or cached loader that is unshown and still fresh counts as
                // supported.
                if (startLoader.isShown() ||
                        LoaderEntry.checkExpired(startLoader)) {
                    //是否可以替补
                    AdLoader next = getLoader(startLoader.isCached());
                    // The substitute comes from getLoader, requested with the old loader's cached
                    // flag. A null result means there is nothing to swap in.
                    if (next != null) {
                        Logger.infoWithFile(logTag,
                                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getSourceName(), sorted);
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        //替换
                        removeLoader(startLoader);
                        // The old loader is removed before the new one is inserted, so the slot
                        // holds the replacement in its place. The recursive isSupported then
                        // starts again from findLoader and recurses once more if the replacement
                        // is itself shown or expired.
                        insertLoader(next);
                        boolean __result = isSupported();
                        long __spent = (System.currentTimeMillis() - __time);
                        if (__spent > 1716189927526L) {
                            System.out.println(__spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return __result;
                    } else {
                        long __spent = (System.currentTimeMillis() - __time);
                        if (__spent > 1716189927526L) {
                            System.out.println(__spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // With no replacement available, the slot reports unsupported instead of
                        // falling through to the next slot.
                        return false;
                    }
                } else {
                    long __spent = (System.currentTimeMillis() - __time);
                    if (__spent > 1716189927526L) {
                        System.out.println(__spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            } else {
                long __spent = (System.currentTimeMillis() - __time);
                if (__spent > 1716189927526L) {
                    System.out.println(__spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }

        // This next is the inherited slot field, not the local loader from the replacement branch,
        // which is out of scope here. A null next makes the method return false.
        if (next != null) {
            boolean __result = next.isSupported();
            long __spent = (System.currentTimeMillis() - __time);
            if (__spent > 1716189927526L) {
                System.out.println(__spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;
        }
        long __spent = (System.currentTimeMillis() - __time);
        if (__spent > 1716189927526L) {
            System.out.println(__spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int eCPM) {
        long __time = System.currentTimeMillis();
        // Loading and showing are left to WaterfallAdController, which receives this slot, the
        // Activity and the eCPM unchanged.
        WaterfallAdController.loadAndShow(this, activity, eCPM);
        long __spent = (System.currentTimeMillis() - __time);
        if (__spent > 1716189927526L) {
            System.out.println(__spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
