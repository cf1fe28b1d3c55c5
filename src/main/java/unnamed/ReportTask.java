/*
 * Reports one event carrying a timestamp and an integer value when run. run skips the report for a
 * negative timestamp. Otherwise reportEvent puts both fields into a JSON object, logs them at info
 * level and passes the object to the EventReporter singleton under a fixed event name.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报事件的任务
 */

public class ReportTask implements Runnable {

    /**
     * A negative value turns run into a no-op, while zero is still reported.
     */
    private final long timestamp;

    private final int  value;

    public ReportTask(long timestamp, int value) {
        this.timestamp = timestamp;
        this.value = value;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        if (timestamp >= 0) {
            reportEvent();
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716189927646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportEvent() {
        long start = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        // A JSONException from put skips both the log line and the send, so no partial event is
        // reported.
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
            EventReporter.getInstance().logEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716189927646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
