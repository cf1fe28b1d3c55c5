/*
 * Exposes four static entry points that forward their arguments unchanged to the HandlerDispatcher
 * singleton. The singleton is fetched with getInstance on every call, and the class keeps no state
 * of its own. Only queryMatch returns a value, the int from dispatchUntilHandled; the other three
 * return nothing.
 */
package unnamed;

import java.util.List;

public class EventTracker4 {

    public static int queryMatch(String data, String key, String options, boolean value, boolean strict) {
        long startTime = System.currentTimeMillis();
        // The dispatcher's result is returned as is, with no default or mapping added here.
        int result = HandlerDispatcher.getInstance().dispatchUntilHandled(data, key, options, value, strict);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927497L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void recordEvent(String data, String key, String data1) {
        long startTime = System.currentTimeMillis();
        HandlerDispatcher.getInstance().dispatchEvent(data, key, data1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927497L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The options list reference is passed straight through and is not copied here.
     */
    public static void submitBatch(int data, int data1, int posId, List<String> options) {
        long startTime = System.currentTimeMillis();
        HandlerDispatcher.getInstance().dispatchPlacements(data, data1, posId, options);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927497L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void recordTimed(String data, String duration, String itemId, int value, String errorCode) {
        long startTime = System.currentTimeMillis();
        // The five arguments reach dispatchFailure in the order they arrive, so duration goes
        // second and value fourth.
        HandlerDispatcher.getInstance().dispatchFailure(data, duration, itemId, value, errorCode);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927497L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
