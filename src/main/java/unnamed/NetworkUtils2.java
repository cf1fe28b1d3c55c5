/*
 * Two static Android network checks. One scans the device's network interfaces for a name equal to
 * either of two decoded names. The other reports whether the active connection is available. Both
 * time themselves with the clock and, if the duration exceeds a fixed threshold, print it with a
 * decoded suffix to standard output before returning. The availability check returns false early
 * on a null context, a missing connectivity service or no active network, and repeats the timing
 * block on each of those exits.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.PrintStream;
import java.net.NetworkInterface;
import java.util.Collections;

public class NetworkUtils2 {
    /**
     * 检查是否存在名称与两个给定名称之一相同的网络接口。
     *
     * @return 如果存在这样的网络接口，则返回true，否则返回false。
     */
    public static boolean hasMatchingInterface() {
        long startTime = System.currentTimeMillis();
        boolean found = false;
        // Any failure while listing interfaces is caught and printed, leaving found false, so the
        // method reports no match instead of throwing. For example, a null enumeration is rejected
        // by Collections.list with a NullPointerException.
        try {
            // 获取网络接口列表，并进行检查。
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // 检查网络接口名称是否与两个给定名称之一相同。
                if (networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // One match settles the result, so the loop stops at the first.
                    found = true;
                    break;
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // 耗时超过阈值时输出日志。
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928212L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return found;
    }

    /**
     * 检查设备是否有可用的网络。
     *
     * @param context 应用上下文，用于获取系统服务。
     * @return 如果网络可用，则返回true，否则返回false。
     */
    public static boolean isNetworkAvailable(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928212L) {
                PrintStream printStream = System.out;
                StringBuilder sb = new StringBuilder();
                sb.append(elapsed);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                printStream.println(sb.toString());
            }
            return false;
        }
        // The service name is decoded at runtime, and getSystemService returns null for a name it
        // does not recognise, which the next check turns into false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (connectivityManager == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928212L) {
                PrintStream printStream = System.out;
                StringBuilder sb = new StringBuilder();
                sb.append(elapsed);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                printStream.println(sb.toString());
            }
            return false;
        }
        // A null result here means no default network is active, and the branch below reports that
        // as unavailable.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928212L) {
                PrintStream printStream = System.out;
                StringBuilder sb = new StringBuilder();
                sb.append(elapsed);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                printStream.println(sb.toString());
            }
            return false;
        }
        // The result comes from isAvailable, not isConnected, so a network that is possible but
        // not yet connected still counts as available.
        boolean isAvailable = activeNetworkInfo.isAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928212L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return isAvailable;
    }
}
