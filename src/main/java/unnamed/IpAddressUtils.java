/*
 * Finds the device's IPv4 address for the active network, using system services from
 * AppHelper2.getApplication(). getActiveIpAddress picks the path by network type: mobile goes to
 * getMobileIpAddress, which scans network interfaces, and Wi-Fi reads the integer address from
 * WifiManager and turns it into text with formatIpv4. Null is returned when nothing is connected
 * or the type is neither.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * IP地址工具类
 */

public class IpAddressUtils {

    public static String getMobileIpAddress() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppHelper2.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            try {
                for (Enumeration<NetworkInterface> enNetI = NetworkInterface.getNetworkInterfaces(); enNetI.hasMoreElements(); ) {
                    NetworkInterface netI = enNetI.nextElement();
                    for (Enumeration<InetAddress> enumIpAddr = netI.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        // Returns the first non-loopback IPv4 address in interface enumeration
                        // order, from any interface, not only one tied to the mobile network; IPv6
                        // addresses are skipped. Null if none is found or enumeration throws
                        // SocketException.
                        if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    public static String formatIpv4(int ipv4) {
        // The int is read from its lowest byte up, so 0x0101A8C0 gives octets 192, 168, 1, 1 in
        // that order. The & 0xFF mask drops the sign extension of >>, so a top byte of 0xC0 still
        // gives 192.
        return (ipv4 & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{})
                + ((ipv4 >> 8) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{})
                + ((ipv4 >> 16) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{})
                + ((ipv4 >> 24) & 0xFF);
    }

    public static String getActiveIpAddress() {
        NetworkInfo networkInfo = ((ConnectivityManager) AppHelper2.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            return null;
        }
        if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return getMobileIpAddress();
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return formatIpv4(((WifiManager) AppHelper2.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getConnectionInfo().getIpAddress());
        }
        return null;
    }
}
