/*
 * Static helpers for the channel, time zone, notification icon style and active network type. The
 * channel lookup is delegated to ChannelHelper, and the network type reads the application from
 * AppHelper2.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.TimeZone;

/** 设备信息：渠道、时区、网络类型与通知小图标的样式。 */
public class DeviceInfo2 {

    public static String getChannel(Context context) {
        return ChannelHelper.getChannel(context);
    }

    public static String getTimeZoneId() {
        // Returns the zone id, such as Asia/Shanghai.
        return TimeZone.getDefault().getID();
    }

    public static String getTimeZoneName() {
        // Returns the short standard-time name; passing false means daylight saving is never
        // reflected.
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    // 5.0 以下系统按原色显示通知小图标，之后只取轮廓（用白色图标）
    public static boolean useColorSmallIcon() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    // 当前活动网络的类型（ConnectivityManager.TYPE_*），没有网络时为 -1
    public static int getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) AppHelper2.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null ConnectivityManager also yields -1, the same as having no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? -1 : info.getType();
    }
}
