package unnamed;

import org.json.JSONObject;

/** Where a batch of stored statistics events is posted (StatEventHandler hands it the batch). */
public interface EventConfig {
    void postJson(JSONObject json);
}
