/*
 * Loads a Baidu native feed ad for one configured slot and passes the first returned response to
 * the surrounding ad framework. loadAd registers a FeedAdListener whose callbacks either store the
 * response in nativeResponse, wrap it in a BaiduNativeAd2 kept in nativeAdData, report its ECPM
 * and notify the listener, or record an error and call loadNext. showAd then attaches the display
 * Activity and a listener that reports a bidding win to the response when the ad is released,
 * while notifyBiddingFail reports a loss to the same response. The static helpers let the
 * anonymous callbacks read or write this instance's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd extends BaseAdLoader {
    /**
     * Null until onNativeLoad receives a non-empty list. showAd's release listener and
     * notifyBiddingFail test it for null and act on it only after a successful load. fetchData
     * reads it with no check.
     */
    private NativeResponse nativeResponse;

    /**
     * Created once in the constructor, so every loadAd call on this instance reuses the same
     * manager and slot id.
     */
    private final BaiduNativeManager nativeManager;

    public BaiduFeedAd(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem item, AdListener5 listener, AdSlotState error, String appSid) {
        super(context, controller, item, listener, error, appSid);
        // adId is read only after super(...) has returned, so the manager is bound to whatever
        // value the base constructor left in that field.
        this.nativeManager = new BaiduNativeManager(context, this.adId);
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app id set on the manager comes from the global config's getServiceDuration() value,
        // not from the appSid constructor argument. It is set before loadFeedAd so that the
        // request is made with it.
        this.nativeManager.setAppSid(AppSdk.getConfig().getServiceDuration());
        // loadAd returns no result itself. Success, failure and no fill are known only through the
        // callbacks of this listener.
        this.nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            // When the landing page closes, this is forwarded as onAdClosed. The null check and
            // the call use two different helpers, but both return the same listener field.
            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getSlotId(BaiduFeedAd.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (getCloseCallback(BaiduFeedAd.this) != null)
                    getCloseListener(BaiduFeedAd.this).onAdClosed();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716189928087L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int param1Int, String param1String) {
                long currentTimeMillis = System.currentTimeMillis();
                // The message is built as the numeric code, a separator and the SDK's text. For
                // example, code 40 with text "timeout" gives "40", the separator, then "timeout".
                // The same string is logged and then recorded.
                param1String = param1Int + StringCipher.decrypt(new byte[]{}, new byte[]{}) + param1String;
                Logger.error(getFailLogTag(BaiduFeedAd.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + param1String);
                recordFailMessage(BaiduFeedAd.this, param1String);
                // After the error is recorded, loadNext is called through notifyLoadFailed, so a
                // failed request hands control onward instead of notifying the listener here.
                notifyLoadFailed(BaiduFeedAd.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716189928087L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> param1List) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getLoadLogTag(BaiduFeedAd.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // A null list and an empty list are both treated as no fill. When several
                // responses arrive, only element 0 is kept and the rest are ignored.
                if (param1List != null && param1List.size() != 0) {
                    BaiduFeedAd.setNativeResponse(BaiduFeedAd.this, param1List.get(0));
                    // The ECPM is parsed and reported only when isReady() is true. Otherwise no
                    // ECPM is set for this load, but the wrapper is still built and the listener
                    // is still notified.
                    if (BaiduFeedAd.this.isReady()) {
                        double d = BaiduFeedAd.this.parseEcpm(getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                        reportEcpm(BaiduFeedAd.this, d);
                    }
                    // This must follow setNativeResponse because it reads the response back
                    // through getNativeResponse. The wrapper starts with the constructor's
                    // context, which showAd later replaces with the Activity.
                    BaiduFeedAd.setAdWrapper(BaiduFeedAd.this, new BaiduNativeAd2(getAppContext(BaiduFeedAd.this), getNativeResponse(BaiduFeedAd.this), getAdListener(BaiduFeedAd.this)));
                    // onAdLoaded fires last, after the response, ECPM and wrapper are stored, so a
                    // listener that shows the ad at once finds nativeAdData already set.
                    if (getLoadListener(BaiduFeedAd.this) != null)
                        getLoadedListener(BaiduFeedAd.this).onAdLoaded();
                } else {
                    // No fill records a reason through reportNoAdReason and then calls loadNext,
                    // the same ending as the two failure callbacks.
                    reportNoAdReason(BaiduFeedAd.this, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    notifyNoFill(BaiduFeedAd.this);
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716189928087L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int param1Int, String param1String) {
                long currentTimeMillis = System.currentTimeMillis();
                // Builds the message the same way as onNativeFail, code plus separator plus text.
                // It is recorded through failWith instead of recordFailMessage, and both helpers
                // call recordError.
                param1String = param1Int + StringCipher.decrypt(new byte[]{}, new byte[]{}) + param1String;
                Logger.error(getNoAdLogTag(BaiduFeedAd.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + param1String);
                failWith(BaiduFeedAd.this, param1String);
                notifyNoAd(BaiduFeedAd.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716189928087L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // The two video download callbacks only log against adId and change no load, show or
            // bidding state.
            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.error(getVideoFailSlotId(BaiduFeedAd.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716189928087L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getDownloadSuccessTag(BaiduFeedAd.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716189928087L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928088L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity paramActivity) {
        long currentTimeMillis = System.currentTimeMillis();
        // When no ad was loaded, the wrapper steps are skipped, but status is still set and
        // markShown is still called below.
        if (this.nativeAdData != null) {
            // Only a BaiduNativeAd2 wrapper gets the Activity. Any other wrapper keeps the context
            // it was created with.
            if (this.nativeAdData instanceof BaiduNativeAd2)
                ((BaiduNativeAd2)this.nativeAdData).setContext(paramActivity);
            // The group wraps the loader's own listener with a null second entry. onAdRelease
            // calls super first, so the wrapped listener sees the release before the bidding
            // result is sent.
            this.nativeAdData.setListener(new AdListenerGroup(this.listener, null) {
                    @Override
                    public void onAdRelease() {
                        long currentTimeMillis = System.currentTimeMillis();
                        super.onAdRelease();
                        // A win is reported only when isReady() holds and a response exists. The
                        // price sent to biddingSuccess is the response's own ECPM level, so for a
                        // level of "120" the SDK is told the ad won at "120".
                        if (BaiduFeedAd.this.isReady() && BaiduFeedAd.getNativeResponse(BaiduFeedAd.this) != null) {
                            Logger.debugChunked(BaiduFeedAd.getBiddingLogTag(BaiduFeedAd.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.getAdSource().getAdKey() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + 
                                    BaiduFeedAd.getAppSid(BaiduFeedAd.this) + StringCipher.decrypt(new byte[]{}, new byte[]{}) + BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                            BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).biddingSuccess(BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1716189928088L) {
                            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        }
        this.status = 2;
        markShown();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928088L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever the reflected field of nativeResponse holds. There is no catch, so any
     * failure to find or read the field reaches the caller as a Throwable.
     */
    @Override
    public Object fetchData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads an internal field of the Baidu response by reflection
        Object data = ReflectUtils.reflect(this.nativeResponse).field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928088L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    @Override
    public void notifyBiddingFail(AdLoader paramAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class handles the loss first. The loss is then reported to the SDK only when a
        // response was loaded, so a loader that never filled sends nothing.
        super.notifyBiddingFail(paramAdLoader);
        if (this.nativeResponse != null) {
            String str = getStatusText();
            // The map built from the winning loader is logged through toString and then passed,
            // along with the status text, to biddingFail.
            HashMap hashMap = buildLoaderInfo(paramAdLoader);
            Logger.debugChunked(this.adId, StringCipher.decrypt(new byte[]{}, new byte[]{}) + getAdSource().getAdKey() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.adId + StringCipher.decrypt(new byte[]{}, new byte[]{}) + str + StringCipher.decrypt(new byte[]{}, new byte[]{}) + hashMap.toString());
            this.nativeResponse.biddingFail(str, hashMap);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928088L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like getBiddingLogTag, getSlotId, getLoadLogTag, getFailLogTag, getDownloadSuccessTag and
     * getVideoFailSlotId, this returns adId unchanged. Each callback uses its own helper only as a
     * log tag.
     */
    public static String getNoAdLogTag(BaiduFeedAd paramBaiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = paramBaiduFeedAd.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928088L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * recordFailMessage, reportNoAdReason and failWith each do exactly one thing, which is to pass
     * the string to recordError.
     */
    public static void recordFailMessage(BaiduFeedAd paramBaiduFeedAd, String paramString) {
        long currentTimeMillis = System.currentTimeMillis();
        paramBaiduFeedAd.recordError(paramString);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928088L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value it just stored, so the caller can chain on it. onNativeLoad ignores the
     * return value.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd paramBaiduFeedAd, NativeResponse paramNativeResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        paramBaiduFeedAd.nativeResponse = paramNativeResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928088L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return paramNativeResponse;
    }

    /**
     * This is the accessor that the load callback and showAd's release listener use to reach
     * nativeResponse from inside anonymous classes.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd paramBaiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse nativeResponse = paramBaiduFeedAd.nativeResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928088L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static String getBiddingLogTag(BaiduFeedAd paramBaiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = paramBaiduFeedAd.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928088L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * notifyNoAd, notifyLoadFailed and notifyNoFill each only call loadNext. Keeping them separate
     * just gives every outcome its own entry point.
     */
    public static void notifyNoAd(BaiduFeedAd paramBaiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        paramBaiduFeedAd.loadNext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928088L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the wrapper that showAd later reads from nativeAdData. The stored value is also
     * returned.
     */
    public static AdLifecycleBase setAdWrapper(BaiduFeedAd paramBaiduFeedAd, AdLifecycleBase paramAdLifecycleBase) {
        long currentTimeMillis = System.currentTimeMillis();
        paramBaiduFeedAd.nativeAdData = paramAdLifecycleBase;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928088L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return paramAdLifecycleBase;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928088L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public boolean isBidEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean biddingEnabled = super.isBidEnabled();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928088L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return biddingEnabled;
    }

    /**
     * Returns adId, the same value as the log-tag helpers. The appSid given to the constructor is
     * not read here.
     */
    public static String getAppSid(BaiduFeedAd paramBaiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String appSid = paramBaiduFeedAd.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928088L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return appSid;
    }

    /**
     * getLoadedListener, getCloseCallback, getAdListener, getLoadListener and getCloseListener all
     * return the same listener field. A null check through one helper therefore covers a call
     * through another.
     */
    public static AdListener5 getLoadedListener(BaiduFeedAd paramBaiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = paramBaiduFeedAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928088L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void reportNoAdReason(BaiduFeedAd paramBaiduFeedAd, String paramString) {
        long currentTimeMillis = System.currentTimeMillis();
        paramBaiduFeedAd.recordError(paramString);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928088L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSlotId(BaiduFeedAd paramBaiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = paramBaiduFeedAd.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928088L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static String getLoadLogTag(BaiduFeedAd paramBaiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = paramBaiduFeedAd.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928088L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static void failWith(BaiduFeedAd paramBaiduFeedAd, String paramString) {
        long currentTimeMillis = System.currentTimeMillis();
        paramBaiduFeedAd.recordError(paramString);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928088L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getCloseCallback(BaiduFeedAd paramBaiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = paramBaiduFeedAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928088L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getAdListener(BaiduFeedAd paramBaiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = paramBaiduFeedAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928088L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getLoadListener(BaiduFeedAd paramBaiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = paramBaiduFeedAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928088L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void notifyLoadFailed(BaiduFeedAd paramBaiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        paramBaiduFeedAd.loadNext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928088L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyNoFill(BaiduFeedAd paramBaiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        paramBaiduFeedAd.loadNext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928088L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getCloseListener(BaiduFeedAd paramBaiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = paramBaiduFeedAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928088L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getDownloadSuccessTag(BaiduFeedAd paramBaiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = paramBaiduFeedAd.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928088L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static String getFailLogTag(BaiduFeedAd paramBaiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = paramBaiduFeedAd.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928088L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Returns the inherited context field. onNativeLoad passes it into the BaiduNativeAd2 wrapper
     * it creates.
     */
    public static Context getAppContext(BaiduFeedAd paramBaiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = paramBaiduFeedAd.context;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928088L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * The parameter is a boxed Double. onNativeLoad passes a primitive double, which is autoboxed
     * before it reaches setEcpm.
     */
    public static void reportEcpm(BaiduFeedAd paramBaiduFeedAd, Double paramDouble) {
        long currentTimeMillis = System.currentTimeMillis();
        paramBaiduFeedAd.setEcpm(paramDouble);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928088L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used only by onVideoDownloadFailed, and returns adId for its error log tag.
     */
    public static String getVideoFailSlotId(BaiduFeedAd paramBaiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = paramBaiduFeedAd.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928088L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }
}
