package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController {

    private static final int FLAG_BIT_512 = 1 << 9;

    private static final int MAX_RETRIES = 8;

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private final Map<String, RunConfig> adCache = new ConcurrentHashMap<>();
    private final AtomicBoolean loadingFlag;
    private final Handler mainHandler;
    private final String positionKey;
    private final AdRequestManager cacheManager;
    private ConfigCallback4 callback;
    private AdLoaderChain adChain;
    private String sourceTag;
    private AdLoader cachedLoader = null;
    private AdLoader currentLoader;
    private boolean bidPending;
    private boolean destroyed;
    private void applyConfig(PositionConfigBean config) {
        long currentTimeMillis = System.currentTimeMillis();
        if (cachedLoader != null && adChain != null) {
            cachedLoader.bindChain(adChain);
            if (cachedLoader.getLinkedConfig() != null) {
                cachedLoader.applyKey(cachedLoader.getLinkedConfig().getKey());
            }else{
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }else{
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + adChain);
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716189927604L) {

                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }

    }

    private AdLoader pickBetterLoader(AdLoader chosen, AdLoader sdkChosen) {
        long currentTimeMillis = System.currentTimeMillis();
        if (sdkChosen != null) {
            if (chosen == null || chosen.getEcpm() < sdkChosen.getEcpm()) {

                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716189927603L) {

                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
                return sdkChosen;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716189927603L) {

                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return chosen;
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716189927603L) {

                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }
                        return chosen;

    }

    public static void cacheConfig(AdLoadController controller, String positionKey, PositionConfigBean config) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.requestAd(positionKey, config);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716189927604L) {

                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }

    }

    private void cancelPending() {
        long currentTimeMillis = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        loadingFlag.compareAndSet(true, false);
        destroyed = true;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716189927604L) {

                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }

    }

    private void showAd(Activity activity, int viewId) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!isBusy() && adChain != null) {
            cacheManager.recordRequest(this, positionKey, adChain.getPlacementId());
            AdStats.reportStringPair(positionKey, adChain.getPlacementId());
            adChain.showAd(activity, viewId);
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716189927604L) {

                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }

    }

    public static AdLoader getLoader(AdLoadController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = controller.currentLoader;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716189927604L) {

                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }
                        return loader;

    }

    private AdLoader chooseBestLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader;
        AdLoader[] bestLoaders = AdLoaderSelector.selectBestLoaders(positionKey, this, null, true, false);
        if (bestLoaders != null && bestLoaders.length > 0) {
            loader = bestLoaders[0];
        } else {
            loader = null;
        }
        
        if (loader != null) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTag);
        }
        
        String adPosName = getAdPosName();
        if (adPosName != null) {
            AdLoader loader2 = createLoader(adPosName, sourceTag, 0);
            if (loader2 != null) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTag);
            }
            
            AdLoader loader3 = createLoader(adPosName, sourceTag, 1);
            if (loader3 != null) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader3.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader3.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader3.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader3.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader3.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader3.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader3.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTag);
            }
            
            if (loader3 == null || loader2 != null && loader2.getEcpm() > loader3.getEcpm()) {
                loader3 = loader2;
            }
            
            if (loader3 != null && (loader == null || !(loader.getEcpm() > loader3.getEcpm()))) {
                loader = loader3;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716189927604L) {

                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }
                        return loader;

    }

    private void dispatchLoad(final StatusInfo param) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils3.postOnMainThread(() -> cacheResult(param));
        
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716189927603L) {

                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }

    }

}
