package unnamed;

import org.json.JSONObject;

/** Reports statistics events into the store and flushes them to the server. */
public interface EventReporter6 {
    void track(String event, JSONObject properties);

    void flush();
}
