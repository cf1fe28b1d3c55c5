package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 统计事件上报模块：宿主经 AppConfig.getModuleClass 给出实现类，LazyInstanceHolder 建出实例。
 */
public interface AdLoader3 {
    void reportEvent(Context context, String eventName, JSONObject params);

    default void recordEvent(Context context, String eventName, JSONObject params) {
        reportEvent(context, eventName, params);
    }

    default void report(Context context, String eventName, JSONObject params) {
        reportEvent(context, eventName, params);
    }
}
