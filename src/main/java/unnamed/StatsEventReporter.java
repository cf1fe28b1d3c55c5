/*
 * Forwards analytics events to the statistics provider from ComponentManager, but only events
 * whose names are in ignoredEvents. Before forwarding, it adds an entry with value 2 to params
 * when a certain declared field exists on AdConstants2.StatusCodes.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class StatsEventReporter implements AdLoader3 {

    private static final List<String> ignoredEvents = Arrays.asList(new String[]{});

    /**
     * Boxed so that null can mean not yet checked; after the first call it holds the reflection
     * result.
     */
    private Boolean fieldPresent = null;

    private boolean hasTargetField() {
        if (fieldPresent != null) return fieldPresent;
        try {
            AdConstants2.StatusCodes.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fieldPresent = true;
        } catch (Throwable e) {
            fieldPresent = false;
        }
        return fieldPresent;
    }

    @Override
    public void reportEvent(Context context, String eventName, JSONObject params) {
        if (ignoredEvents.contains(eventName)) {
            // Failures here are swallowed so the event is still tracked below; null params are
            // passed on unchanged.
            try {
                if (hasTargetField() && params != null) {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                }
            } catch (Throwable e) {
            }
            ComponentManager.Companion
                    .getInstance().getStatisticsProvider().track(eventName, params);
        }
    }
}
