package unnamed;

import android.content.Context;

import java.util.TimeZone;

/** 设备信息：渠道与时区。 */
public class DeviceInfo2 {

    public static String getChannel(Context context) {
        return ChannelHelper.getChannel(context);
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    public static String getTimeZoneName() {
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }
}
