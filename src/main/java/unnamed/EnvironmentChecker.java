/*
 * Static, stateless probes of the device and process; each returns its own boolean and none are
 * combined here, so callers decide what to do with them.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;

import java.io.File;

/**
 * 运行环境检查：模拟器、root、调试、hook 框架、VPN 与代理。
 */
public final class EnvironmentChecker {

    private EnvironmentChecker() {
    }

    public static boolean isEmulator() {
        // Matches markers of stock emulator builds: a fingerprint starting with "generic",
        // goldfish or ranchu hardware, or "sdk" in the product name.
        return Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu") || Build.PRODUCT.contains("sdk");
    }

    public static boolean isRooted() {
        // Looks for an su file in each PATH directory; with no PATH at all the result is false.
        String path = System.getenv("PATH");
        if (path == null) {
            return false;
        }
        for (String dir : path.split(":")) {
            if (new File(dir, "su").exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isDebuggerAttached() {
        // Counts both an attached debugger and the app waiting for one.
        return Debug.isDebuggerConnected() || Debug.waitingForDebugger();
    }

    public static boolean isHookFrameworkPresent() {
        // Loading the Xposed bridge class by name succeeds only when it is present; any Throwable,
        // such as ClassNotFoundException or a linkage error, means absent.
        try {
            Class.forName("de.robv.android.xposed.XposedBridge");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    // 虚拟网卡即 VPN
    public static boolean isVpnUsed() {
        return NetworkUtils2.hasMatchingInterface();
    }

    public static boolean isProxyUsed() {
        // Only the JVM http.proxyHost property is checked; null or empty means no proxy.
        return !TextUtils.isEmpty(System.getProperty("http.proxyHost"));
    }

    public static boolean isDebuggable() {
        // Tests the FLAG_DEBUGGABLE bit of the application's flags.
        return (AppHelper2.getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
