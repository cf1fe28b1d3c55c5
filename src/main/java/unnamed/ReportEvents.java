/*
 * Holds groups of integer and string constants, plus static methods that each build a small
 * JSONObject and send it through EventReporter5.sendJson under a decoded event name. Each method
 * writes its fields inside a try that catches only JSONException. It then sends outside that try,
 * so a failed put still sends the fields written so far.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportEvents {
    /**
     * Fields of an interface are implicitly public static final, so these nested interfaces serve
     * only as shared constant holders.
     */
    public static interface EventCodes {
        int levelTwoEvent = 2;
        int levelOneEvent = 1;
        int levelThreeEvent = 3;
        int levelFourEvent = 4;
        int levelFive = 5;
        int levelSix = 6;
    }
    public static interface ActionKeys {
        /**
         * These values come from a method call, so they are set when the interface is initialized.
         * They are not compile-time constants and cannot be used as switch case labels.
         */
        String eventKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String userKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static interface LevelCodes {
        int levelThree = 3;
        int levelTwo = 2;
        int levelOne = 1;
        int levelFour = 4;
    }

    public static interface TypeCodes {
        int typeTwo = 2;
        int typeOne = 1;
    }
    public static interface StringKeys {
        String appKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sdkKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String versionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String channelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void reportWithUserId(int eventId) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
            // The user id is added only when non-empty, so without one the event carries just the
            // event id. getConfig is called twice, and a null config throws NullPointerException,
            // which the JSONException handler does not catch.
            if (!TextUtils.isEmpty(AppSdk.getConfig().getUserId())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getConfig().getUserId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter5.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if(cost > 1716189927735L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Level is written first and adType second, the reverse of the parameter order, so callers
     * must pass the ad type as the first argument.
     */
    public static void reportAdPairAlt(int adType, int level) {
        long tStart = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), level);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter5.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long tCost = System.currentTimeMillis() - tStart;
        if(tCost > 1716189927735L) {
            System.out.println(tCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The body puts level then adType and sends through sendJson, the same steps as
     * reportAdPairAlt, and the same argument-order rule applies.
     */
    public static void reportAdPair(int adType, int level) {
        long startTime = System.currentTimeMillis();
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), level);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter5.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if(cost > 1716189927735L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
