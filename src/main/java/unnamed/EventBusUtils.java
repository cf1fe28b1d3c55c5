/*
 * Thin wrappers over the default EventBus: one posts an EventMessage carrying an int, and the
 * others register or unregister a subscriber. Each call is timed, and the elapsed milliseconds are
 * printed only when they exceed a fixed threshold.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {
    public static void postEvent(int i) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The default bus is one shared instance, so any subscriber registered on
        // EventBus.getDefault() receives this event.
        EventBus.getDefault().post(new EventMessage(i));
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1716189928172L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void unregister2(Object obj) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        EventBus.getDefault().unregister(obj);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1716189928172L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void register2(Object obj) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        EventBus.getDefault().register(obj);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1716189928172L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
