package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class CrashReporter2 {
    public static void triggerAnrCrash() {
        CrashReport.testANRCrash();
    }

    public static String readProcLine(int pid) {
        BufferedReader reader = null;
        String line = null;
        try {
            reader = new BufferedReader(new FileReader(StringDecoder.decode(new byte[]{}, new byte[]{}) + pid + StringDecoder.decode(new byte[]{}, new byte[]{})));
            line = reader.readLine();
            if (!TextUtils.isEmpty(line)) {
                line = line.trim();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return line;
    }

    public static void triggerJavaCrash() {
        CrashReport.testJavaCrash();
    }

    public static void reportException(Throwable e) {
        CrashReport.postCatchedException(e);
    }

    public interface CrashDataCallback {
        Map<String, String> collectExtraData(int i, String str, String str2, String str3);
    }

    public static void initBugly(Context context, final String channelId, String uuid, String ua, String versionName, String buildName, boolean debugEnable, CrashDataCallback callback) {
        try {
            String pkgName = context.getPackageName();
            String procName = readProcLine(android.os.Process.myPid());
            CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(context);
            // Only upload from the main process
            userStrategy.setUploadProcess(procName == null || procName.equals(pkgName));
            userStrategy.setDeviceID(uuid);
            userStrategy.setDeviceModel(ua);
            userStrategy.setAppChannel(channelId);
            userStrategy.setAppVersion(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), versionName, buildName));
            userStrategy.setAppPackageName(pkgName);
            final CrashDataCallback crashDataCallback = callback;
            userStrategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                    return crashDataCallback.collectExtraData(crashType, errorType, errorMessage, errorStack);
                }
            });
            CrashReport.initCrashReport(context, context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{})), debugEnable, userStrategy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo == null ? null : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void triggerNativeCrash() {
        CrashReport.testNativeCrash();
    }
}
