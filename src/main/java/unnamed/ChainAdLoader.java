/*
 * Ad position loader that never preloads and, before showing, checks whether its current loader is
 * still usable. It swaps in a replacement loader when the current one is spent and expired, or
 * defers to the next loader in the chain. Showing is handed to WaterfallAdController.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChainAdLoader extends AdPositionLoader {


    public ChainAdLoader(Settings2 settings, PositionConfigBean adConfigBean) {
        super(settings, adConfigBean);
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isPreloadEnabled() {
        return false;
    }

    @Override
    public boolean isSupported() {
        AdLoader loader = findLoader(true);
        if (loader != null) {
            // A loader counts as spent once it has been shown, has failed or is cached, and it is
            // replaced only when it is also expired by its own flag or by
            // LoaderEntry.checkExpired; a spent but unexpired loader still reports supported.
            if ((loader.isShown() || loader.isLoadFailed() || loader.isCached()) && (loader.isExpired() || LoaderEntry.checkExpired(loader))) {
                AdLoader nextLoader = getLoader(loader.isCached());
                if (nextLoader != null) {
                    Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLoaderName(), sorted);
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(loader);
                    insertLoader(nextLoader);
                    // Rechecks after the swap so the replacement passes the same test; this
                    // repeats until a usable loader is found or getLoader returns null.
                    return isSupported();
                } else {
                    return false;
                }
            } else {
                return true;
            }
        } else if (next != null) {
            return next.isSupported();
        } else {
            return false;
        }
    }

    @Override
    public void showAd(Activity activity, int adScene) {
        WaterfallAdController.loadAndShow(this, activity, adScene);
    }



}
