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
            if ((loader.isShown() || loader.isLoadFailed() || loader.isCached()) && (loader.isExpired() || LoaderEntry.checkExpired(loader))) {
                AdLoader nextLoader = findNextLoader(loader.isCached());
                if (nextLoader != null) {
                    Logger.infoWithFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLoaderName(), saveToFile);
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    consumeLoader(loader);
                    attachLoader(nextLoader);
                    return isSupported();
                } else {
                    return false;
                }
            } else {
                return true;
            }
        } else if (chain != null) {
            return chain.isSupported();
        } else {
            return false;
        }
    }

    @Override
    public void showAd(Activity activity, int adScene) {
        WaterfallAdController.loadAndShow(this, activity, adScene);
    }



}
