package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdLoadController {
    private static final int FLAG_128 = 128;
    private static final int FLAG_2 = 2;
    private static final int FLAG_64 = 64;
    private static final int FLAG_32 = 32;
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private boolean showCached;
    private boolean bidPending;
    private LoaderStore cache;
    private long createTime;
    private AdLoaderChain adChain;
    private String sourceTag;
    private boolean isInitialized;
    private AdListenerGroup adListener2;
    private String adPositionTypeName;
    private ConfigCallback4 callback;
    private String positionId;
    private long createdAt;
    private int adPositionType;
    private int stateFlags = 0;
    private final Map<String, RunConfig> adCache = new ConcurrentHashMap<>();
    private boolean adShown = false;
    private AdLoader cachedLoader = null;
    private Context context;
    private final String requestId;
    private final String positionKey;
    private AdSlotState adRequester;
    private AdCacheValue adParams;
    private String logTag;
    private final AdRequestManager cacheManager;

    public static void showAdTimed(AdLoadController controller, Activity activity, int showDepth, PositionConfigBean positionConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.showAd(activity, showDepth, positionConfig);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdSlotState getAdRequester(AdLoadController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlotState adRequester = controller.adRequester;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adRequester;
    }

    public static boolean setShowCached(AdLoadController controller, boolean showCached) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.showCached = showCached;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showCached;
    }

    public static AdLoader selectBestLoader(AdLoadController controller, PositionConfigBean positionConfig, boolean flag) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader result = controller.buildLoader(positionConfig, flag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Discards the current loader chain and builds a new one for the given position.
    private void requestAd(String requestId, PositionConfigBean positionConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        if (positionConfig.getAdConfig() == null && !positionConfig.isBidStrategy()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716189927603L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoaderChain adChain = this.adChain;
        if (adChain != null) {
            if (AppSdk.isDebugMode()) {
                AdLoader currentLoader = getCurrentLoader();
                if (currentLoader != null && !currentLoader.li1liI() && !isInitialized) {
                    Logger.error(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    Logger.error(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            isInitialized = false;
            this.adChain.destroy();
        }
        long elapsedSinceInit = SystemClock.uptimeMillis() - createTime;
        boolean flag = isRunning() || hasFlag4() || isLoadingFlagSet() || isAutoRefresh() || isBit1024Set();
        AdLoaderManager.LoadParams loadParams = new AdLoaderManager.LoadParams();
        loadParams.sessionId = requestId;
        loadParams.requestId = this.requestId;
        loadParams.hasPendingFlags = flag;
        loadParams.context = context;
        loadParams.controller = this;
        loadParams.positionConfig = positionConfig;
        loadParams.params = adParams;
        loadParams.elapsedSinceCreate = elapsedSinceInit;
        this.adChain = AdLoaderManager.buildAdChain(loadParams);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927603L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getCreatedAt(AdLoadController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        long createdAt = controller.createdAt;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createdAt;
    }

    public static AdLoadController recreate(AdLoadController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = controller.context;
        if (context == null) {
            context = AppSdk.getContext();
        }
        AdSlotState adRequester = controller.adRequester;
        if (adRequester != null) {
            adRequester.release();
        }
        AdLoadController newController = new AdLoadController(context, controller.adParams, controller.adRequester);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927602L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newController;
    }

    public static String getLogTag(AdLoadController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = controller.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    private void showAd(Activity activity, int showDepth, PositionConfigBean positionConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(positionKey)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(this.adChain != null)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(showCached)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(this).toString());
        if (!isBusy() && stateFlags != 0 && positionConfig != null) {
            AdLoader currentLoader = getCurrentLoader();
            if (showCached && currentLoader != null) {
                adShown = true;
                cachedLoader = currentLoader;
                showAd2(activity, showDepth);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716189927603L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            positionId = positionConfig.getVAdPosId();
            adPositionType = positionConfig.getAdPositionType();
            adPositionTypeName = positionConfig.getAdPositionTypeName();
            AdLoader bestLoader = chooseBestLoader();
            Logger.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + bestLoader);
            if (bestLoader != null && !bestLoader.li1liI() && !shouldSkipByEcpm(positionConfig, bestLoader)) {
                Logger.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.Iii1ll()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + bestLoader.liilli1iI()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + bestLoader.IliII1Ii1l()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + bestLoader.lI11ii()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + bestLoader.ilIlI11i()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + bestLoader.lIlIIlIl()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + bestLoader.I1IIii()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTag);
                if (bestLoader.lI11ii()) {
                    bestLoader = bestLoader.I1ii(activity, this, adRequester, sourceTag, adListener2);
                    if (bestLoader != null) {
                        AdLoaderChain adChain = this.adChain;
                        if (adChain != null) {
                            bestLoader.liIll(adChain);
                        }
                    }
                }
                if (bestLoader != null) {
                    cacheManager.markShown(this, positionKey, sourceTag);
                    adShown = true;
                    cachedLoader = bestLoader;
                    AdLoaderChain adChain = this.adChain;
                    String tag;
                    if (adChain != null) {
                        tag = adChain.getSourceTag();
                    } else {
                        tag = getSourceTag();
                    }
                    EventReporter5.reportStringPair(positionKey, tag);
                    bestLoader.IliIl1iI1(activity, showDepth, true);
                    RunConfig config = getOrCreateEntry(tag);
                    if (config != null && config.isRunning()) {
                        applyConfig(positionConfig);
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716189927604L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
            }
            reportAdRequest(positionConfig, showDepth);
            if (adListener2 != null) {
                StatusInfo error = new StatusInfo();
                error.setCode(701);
                error.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adListener2.onAdErrorDetail(error);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716189927604L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927603L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean hasFlag(int flag) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = (stateFlags & flag) == flag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927602L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void releaseLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716189927604L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.IllllIII();
        loader.Ii1ll1iII1();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void resetState() {
        long currentTimeMillis = System.currentTimeMillis();
        stateFlags = 0;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927602L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext(AdLoadController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = controller.context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static AdListenerGroup getAdListener(AdLoadController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListenerGroup adListener = controller.adListener2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
}
