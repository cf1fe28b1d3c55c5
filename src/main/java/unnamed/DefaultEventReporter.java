package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 未配置上报实现或上报被关闭时使用：事件不上报
 */
public class DefaultEventReporter implements AdLoader3 {
    @Override
    public void reportEvent(Context context, String eventName, JSONObject params) {
    }
}
