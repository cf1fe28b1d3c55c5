/*
 * Accepts an event type and a JSON payload and does nothing with them, so events reported through
 * this provider have no effect.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class DefaultEventReporter extends ServiceProviderBase {

    @Override
    public void reportEvent(Context context, String type, JSONObject data) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927223L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
