/*
 * Single hook for reporting one named event with JSON parameters.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 统计事件的上报实现，由宿主配置的类提供（见 LazyInstanceHolder）
 */
public interface AdLoader3 {
    void reportEvent(Context context, String eventName, JSONObject params);
}
