/*
 * Static helpers that send analytics events and log ad status. reportValue and reportFlag each
 * build a two-entry JSONObject and pass it to AppSdk.trackEvent under a decoded event name.
 * reportLaunch forwards only its time argument to reportValue, and logStatus logs its arguments
 * before forwarding adShow to reportFlag. No state is shared between calls. Each method also times
 * its own body and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class AdReporter {

    /**
     * enable and marqueeType are not read here; only time is reported, under a decoded event name.
     */
    public static void reportLaunch(boolean enable, long time, int marqueeType) {
        long startTime = System.currentTimeMillis();
        reportValue(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
        long elapsedTime = System.currentTimeMillis() - startTime;
        // This timing branch never affects the method's result; it only prints when the elapsed
        // time passes the constant.
        if (elapsedTime > 1716189927738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The JSON object pairs a decoded key with eventName and another with value, so callers choose
     * the event label while the outer trackEvent name stays fixed.
     */
    public static void reportValue(String eventName, long value) {
        long startTime = System.currentTimeMillis();
        JSONObject param = new JSONObject();
        try {
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppSdk.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * All three arguments go to the log line, but only adShow is reported as an event; type and
     * adBackTime reach the log alone.
     */
    public static void logStatus(boolean adShow, int type, long adBackTime) {
        long startTime = System.currentTimeMillis();
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adShow
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adBackTime);
        reportFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), adShow);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Built the same way as reportValue, but the second entry holds a boolean instead of a long.
     */
    public static void reportFlag(String eventName, boolean value) {
        long startTime = System.currentTimeMillis();
        JSONObject param = new JSONObject();
        try {
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppSdk.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only adStyle 1 picks the first decoded name; any other value, for example 0, 2 or -1, falls
     * through to the second.
     */
    public static String getStyleName(int adStyle) {
        long startTime = System.currentTimeMillis();
        String styleName = adStyle == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return styleName;
    }

}
