/*
 * Adapter that starts the com.qq.e ad library from source configuration and reports which ad types
 * it handles. doLoad resolves an app ID, stores it in appId, initialises GDTAdSdk and calls
 * start(). Without an ID it logs an error and stops before any SDK call. onActivity requests
 * missing runtime permissions on API 23 and above. reportState passes the user's privacy consent
 * to GlobalSetting. Types 6 and 12 load, but only 6 shows.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * 优量汇的接入适配
 */
public class GdtAdAdapter extends AdBaseController {
    /**
     * Set only in doLoad, so it stays null until a load, and getAppId returns null before then.
     */
    private String appId;

  /**
   * Checks three permissions one by one and collects only those not granted. It then sends one
   * request with code 1024. If all three are granted, no request is made. These Activity
   * permission calls need API 23, which is why onActivity guards this call.
   */
  @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions(Activity activity) {
        long m = System.currentTimeMillis();

        final List<String> permissionList = new ArrayList<>();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[] {}, new byte[] {})) != PackageManager.PERMISSION_GRANTED) {
      permissionList.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[] {}, new byte[] {})) != PackageManager.PERMISSION_GRANTED) {
      permissionList.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[] {}, new byte[] {})) != PackageManager.PERMISSION_GRANTED) {
      permissionList.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
        if (permissionList.size() > 0) {
            String[] permission = new String[permissionList.size()];
            permissionList.toArray(permission);
            activity.requestPermissions(permission, 1024);
    }
    long l = System.currentTimeMillis() - m;
    if (l > 1716189927833L) System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));}

    /**
     * Sends the consent flag straight to GlobalSetting and logs it after the adapter key;
     * super.reportState is not called here.
     */
    @Override
    public void reportState(boolean agree) {
        long m = System.currentTimeMillis();

        GlobalSetting.setAgreePrivacyStrategy(agree);
        Logger.warn(null, getAdKey()+StringDecoder.decode(new byte[] {}, new byte[] {})+agree);
    long l = System.currentTimeMillis() - m;
    if (l > 1716189927833L) System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));}

    @Override
    public void onActivity(Activity activity) {
        long m = System.currentTimeMillis();

        // Base handling runs first; permissions are requested only from API 23 (M) up.
        super.onActivity(activity);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(activity);
    }
    long l = System.currentTimeMillis() - m;
    if (l > 1716189927833L) System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));}

    public String getAppId() {
        long m = System.currentTimeMillis();

        Logger.info(null, getAdKey()+StringDecoder.decode(new byte[] {}, new byte[] {})+appId);

        String id = appId;
    long l = System.currentTimeMillis() - m;
    if (l > 1716189927833L) System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));return id;
    }

    @Override
    public String getPlacement() {
        long m = System.currentTimeMillis();

        String placement = StringDecoder.decode(new byte[] {}, new byte[] {});
    long l = System.currentTimeMillis() - m;
    if (l > 1716189927833L) System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));return placement;
    }

    @Override
    public void doLoad(Context context, AdSourceConfig configAgent) {
        long m = System.currentTimeMillis();

        String mainKey = StringDecoder.decode(new byte[] {}, new byte[] {});
        // The versioned config value comes first. Only when it is null or empty is the first entry
        // of the extra-parameter list for mainKey used. A null or empty list leaves the ID empty.
        this.appId = configAgent.getAppIdForVersion();
        if (TextUtils.isEmpty(this.appId)) {
            List<String> lis = configAgent.getExtraParams(mainKey);
            if (lis != null && lis.size() > 0) {
                this.appId = lis.get(0);
            }
        }
        // With no ID the method returns before any SDK call, so start() never runs.
        if (TextUtils.isEmpty(this.appId)) {
            Logger.error(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long l = System.currentTimeMillis() - m;
            if (l > 1716189927833L) System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));return;
      }

        // Order of calls: install-status collection off, then SDK init with the resolved ID, then
        // multi-process mode on, then start().
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        GDTAdSdk.init(context, this.appId);
        MultiProcessFlag.setMultiProcess(true);
        start();
    long l = System.currentTimeMillis() - m;
    if (l > 1716189927833L) System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));}

    @Override
    public boolean isSupported(int type) {
        long m = System.currentTimeMillis();

        // Types 6 and 12 can load; for example, type 1 gives false.
        boolean supported = type == 6 || type == 12;
    long l = System.currentTimeMillis() - m;
    if (l > 1716189927833L) System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));return supported;
    }

    /**
     * Returns a fixed constant that nothing in the adapter changes.
     */
    @Override
    public int getPriority() {
        long m = System.currentTimeMillis();

        long l = System.currentTimeMillis() - m;
        if (l > 1716189927833L) System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));return 30002;
    }

    @Override
    public String getAdKey() {
        long m = System.currentTimeMillis();

            String adKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    long l = System.currentTimeMillis() - m;
    if (l > 1716189927833L) System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));return adKey;
    }

    @Override
    public boolean canShow(int type) {
        long m = System.currentTimeMillis();

        // Narrower than isSupported: type 12 can load, but canShow(12) is false.
        boolean canshow = type == 6;
    long l = System.currentTimeMillis() - m;
    if (l > 1716189927833L) System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));return canshow;
    }
}
