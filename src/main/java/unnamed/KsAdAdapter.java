/*
 * Adapter that initialises KsAdSDK from source configuration and reports which ad types it
 * handles. doLoad resolves the app ID with a fallback to the first extra parameter. It builds an
 * SdkConfig whose custom controller decides which device data the SDK may read, then initialises
 * KsAdSDK and calls start(). reportState runs the base handling, then turns personalised
 * recommendation on or off. Types 1 and 2 load, and canShow refuses every type.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

/**
 * 快手的接入适配
 */
public class KsAdAdapter extends AdBaseController {


    @Override
    public void reportState(boolean agree) {
        long m = System.currentTimeMillis();

        super.reportState(agree);
        // Consent also switches personalised recommendation in the SDK, after base handling has
        // run.
        KsAdSDK.setPersonalRecommend(agree);
    long l = System.currentTimeMillis() - m;
    if (l > 1716189928114L) System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));}

    @Override
    public void doLoad(final Context context, AdSourceConfig configAgent) {
        long m = System.currentTimeMillis();

        String mainKey = StringDecoder.decode(new byte[] {}, new byte[] {});
        // Three config values feed the SDK: the category app ID, the retry app key, and the ad
        // category used as the web key. Only the app ID falls back to the first extra parameter
        // for mainKey.
        String appId = configAgent.getAppIdForCategory();
        String appKey = configAgent.getAppKeyForRetry();
        String appWebKey = configAgent.getAdCategory();
        if (TextUtils.isEmpty(appId)) {
            List<String> lis = configAgent.getExtraParams(mainKey);
            if (lis != null && lis.size() > 0) {
                appId = lis.get(0);
            }
        }
        // Without an app ID the SDK is not initialised and start() is skipped.
        if (TextUtils.isEmpty(appId)) {
            Logger.error(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long l = System.currentTimeMillis() - m;
            if (l > 1716189928114L) System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));return;
        }
        // appName takes the config's ad click URL value. A null app key or web key becomes an
        // empty string, so the builder never gets null. Debug mode follows the config flag.
        SdkConfig sdkConfig = new SdkConfig.Builder().appId(appId).appName(configAgent.getAdClickUrl()).showNotification(true)
                .debug(configAgent.isDebugMode()).appKey(appKey == null? "":appKey).appWebKey(appWebKey==null?"":appWebKey).customController(new
                        KsCustomController() {
                            // Returns false on every call, refusing phone-state access.
                            @Override
                            public boolean canUsePhoneState() {
                                long m = System.currentTimeMillis();
                                long l = System.currentTimeMillis() - m;
    if (l > 1716189928113L) System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));return false;
    }

    // OAID use is refused here, yet getOaid below still returns a value.
    @Override
    public boolean canUseOaid() {
        long m = System.currentTimeMillis();

        long l = System.currentTimeMillis() - m;
    if (l > 1716189928113L) System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));return false;
    }

                            // Reads the Android ID through DeviceInfo, using the context captured
                            // from doLoad.
                            @Override
                            public String getAndroidId() {
                                long m = System.currentTimeMillis();

                                String string = DeviceInfo.getAndroidId(context);
    long l = System.currentTimeMillis() - m;
    if (l > 1716189928113L) System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));return string;
    }

                            // Reading installed packages is always refused.
                            @Override
                            public boolean canReadInstalledPackages() {
                                long m = System.currentTimeMillis();

                                long l = System.currentTimeMillis() - m;
    if (l > 1716189928113L) System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));return false;
    }

                            // The IMEI comes from DeviceInfo, using the same captured context.
                            @Override
                            public String getImei() {
                                long m = System.currentTimeMillis();

                                String string = DeviceInfo.getImei(context);
    long l = System.currentTimeMillis() - m;
    if (l > 1716189928113L) System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));return string;
    }

                            // Returns the user string from AppSdk's device store as the OAID.
                            @Override
                            public String getOaid() {
                                long m = System.currentTimeMillis();

                                String string = AppSdk.getDeviceStore().getUser();
    long l = System.currentTimeMillis() - m;
    if (l > 1716189928113L) System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));return string;
    }
                        }).build();
        // Init runs only after the full config is built; start() follows it.
        KsAdSDK.init(context, sdkConfig);
        start();
    long l = System.currentTimeMillis() - m;
    if (l > 1716189928114L) System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));}

    @Override
    public boolean isSupported(int type) {
        long m = System.currentTimeMillis();

        // Types 1 and 2 can load; for example, type 6 gives false.
        boolean boolean1 = type == 1 || type == 2;
    long l = System.currentTimeMillis() - m;
    if (l > 1716189928114L) System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));return boolean1;
    }

    @Override
    public String getAdKey() {
        long m = System.currentTimeMillis();

            String adKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    long l = System.currentTimeMillis() - m;
    if (l > 1716189928114L) System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));return adKey;
    }

    /**
     * Always false, so no type is reported as showable, even the loadable ones.
     */
    @Override
    public boolean canShow(int type) {
        long m = System.currentTimeMillis();

        long l = System.currentTimeMillis() - m;
        if (l > 1716189928114L) System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));return false;
    }
}
