/*
 * Supplies fixed app, device, user and SDK configuration values through the AppInfo interface,
 * holding only the Application given to its constructor. None of the getters queries the device or
 * the Application. Values come from literals, from StringDecoder.decode on byte arrays, from
 * manifest meta-data read by MetaDataUtils, and from fields of ApiConfig and Constants. Every
 * getter recomputes its value on each call and nothing is cached.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

public class AppInfoImpl implements AppInfo {
    /**
     * Kept only to be handed back by getApplicationContext; no other getter reads it.
     */
    private Application application;

    /**
     * The Application is stored as given; a null argument is not rejected, and
     * getApplicationContext would then return null.
     */
    public AppInfoImpl(Application application) {
        this.application = application;
    }

    @Override
    public String getAppName() {
        // An empty string, not null, is the default for unset values, so callers can test these
        // with isEmpty without a null check. Only getProxyHost, getUserAgent and getScaleFactor
        // differ, and they return null.
        return "";
    }

    @Override
    public String getAppVersion() {
        return "";
    }

    @Override
    public String getAppFlavor() {
        return "";
    }

    @Override
    public String getBuildType() {
        return "";
    }

    @Override
    public String getEnvironment() {
        return "";
    }

    @Override
    public String getDeviceId() {
        return "";
    }

    @Override
    public String getDeviceModel() {
        return "";
    }

    @Override
    public String getDeviceBrand() {
        return "";
    }

    @Override
    public String getManufacturer() {
        return "";
    }

    @Override
    public String getOsVersion() {
        return "";
    }

    @Override
    public String getLanguage() {
        return "";
    }

    @Override
    public String getRegion() {
        return "";
    }

    @Override
    public String getCountry() {
        return "";
    }

    @Override
    public String getTimeZone() {
        return "";
    }

    @Override
    public String getCarrier() {
        return "";
    }

    @Override
    public String getNetworkType() {
        return "";
    }

    @Override
    public String getUserId() {
        return "";
    }

    @Override
    public String getUserToken() {
        return "";
    }

    @Override
    public String getSessionId() {
        return "";
    }

    @Override
    public String getAccountId() {
        return "";
    }

    @Override
    public String getSdkName() {
        // Decoded afresh on every call rather than stored, so repeated calls pay the decoding cost
        // each time; the same holds for every decode-backed getter in this class.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public long getRefreshIntervalMillis() {
        // 600000 ms is 10 × 60 × 1000, ten minutes.
        return 600000L;
    }

    @Override
    public String getNamespace() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getAppKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getTenantId() {
        return "";
    }

    @Override
    public String getProjectId() {
        return "";
    }

    @Override
    public String getModuleName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getProductName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getProxyHost() {
        // Returns null rather than an empty string, so callers must null-check this value.
        return null;
    }

    @Override
    public String getPartnerId() {
        return "";
    }

    @Override
    public String getEndpoint() {
        // TextUtils.isEmpty on the empty literal is always true, so the result is always that of
        // getDefaultEndpoint.
        return TextUtils.isEmpty("") ? getDefaultEndpoint() : "";
    }

    @Override
    public String getPublisherId() {
        return "";
    }

    @Override
    public String getPlacementId() {
        return "";
    }

    @Override
    public String getUserAgent() {
        return null;
    }

    @Override
    public String getServiceName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSlotId() {
        return "";
    }

    @Override
    public String getUnitId() {
        return "";
    }

    @Override
    public String getCampaign() {
        return "";
    }

    @Override
    public String getMediaSource() {
        return "";
    }

    @Override
    public String getReferrer() {
        return "";
    }

    @Override
    public String getInstallSource() {
        return "";
    }

    @Override
    public String getClientName() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getInstallChannel() {
        return "";
    }

    @Override
    public String getExtraParams() {
        return "";
    }

    @Override
    public int getPlatformCode() {
        // Returned as a fixed literal, not derived from Build or any device query.
        return 101;
    }

    @Override
    public String getDefaultEndpoint() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public Float getScaleFactor() {
        return null;
    }

    @Override
    public String getCustomData() {
        return "";
    }

    @Override
    public String getSdkVersion() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getFeatureFlags() {
        return "";
    }

    @Override
    public String getPackageLabel() {
        return "";
    }

    @Override
    public String getScreenSize() {
        return "";
    }

    @Override
    public String getScheme() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getCity() {
        return "";
    }

    @Override
    public String getAppMetaData() {
        // MetaDataUtils.getMetaDataInApp looks the decoded key up in the application's manifest
        // meta-data; the application field is not used for this.
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getProvince() {
        return "";
    }

    @Override
    public Application getApplicationContext() {
        // Returns the same instance passed to the constructor, without wrapping.
        return application;
    }

    @Override
    public int getApiPort() {
        return ApiConfig.ApiHostEndpoint.port;
    }

    @Override
    public int getMaxEntries() {
        return Constants.MAX_ENTRIES;
    }

    @Override
    public int getDefaultPageSize() {
        return Constants.DEFAULT_PAGE_SIZE;
    }

    @Override
    public String getAppId() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getChannelName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getServerName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getProtocol() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDistrict() {
        return "";
    }

    @Override
    public String getPostalCode() {
        return "";
    }

    @Override
    public String getCurrency() {
        return "";
    }

}
