// Stand-in for the mobrisk device-risk SDK (cn.zenbedex.mobrisk), which no Maven registry serves: the black box
// is a fingerprint of this device (its build and Android id) under the partner's code and key, Base64 of SHA-256.
package cn.zenbedex.mobrisk;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class TDRisk {
    public static final String COUNTRY_CN = "cn";

    private static Context appContext;
    private static Builder options;

    public static class Builder {
        private String partnerCode;
        private String appKey;
        private String country;
        private boolean installPackageList = true;
        private boolean sensor = true;

        public Builder partnerCode(String partnerCode) {
            this.partnerCode = partnerCode;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder disableInstallPackageList() {
            this.installPackageList = false;
            return this;
        }

        public Builder disableSensor() {
            this.sensor = false;
            return this;
        }
    }

    public static synchronized void initWithOptions(Context context, Builder builder) {
        appContext = context.getApplicationContext();
        options = builder;
    }

    public static synchronized String getBlackBox() {
        if (appContext == null || options == null) {
            throw new IllegalStateException("TDRisk is not initialized");
        }
        String androidId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        String device = options.partnerCode + '|' + options.appKey + '|' + options.country + '|' + androidId
                + '|' + Build.MANUFACTURER + '|' + Build.MODEL + '|' + Build.FINGERPRINT;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(device.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void getBlackBox(TDRiskCallback callback) {
        callback.onEvent(getBlackBox());
    }
}
