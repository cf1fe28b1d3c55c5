/*
 * Reports push notification events through the SensorsDataAPI SDK. The two public methods differ
 * in their state value (1 or 2), and the second also adds element content. Each method builds base
 * properties through buildEventJson, adds its own fields and passes the object to sendEvent, which
 * tracks it under one fixed event name. A JSONException while building drops the event, so nothing
 * is sent.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策数据分析埋点上报工具类
 * <p>
 * 该类用于向神策数据分析平台上报推送相关事件
 * </p>
 */
public class SensorsEventTracker {
    
    /**
     * 上报推送事件到神策数据分析平台，活动状态值为 1
     *
     * @param pushHeadline 推送标题
     * @param pushSubtitle 推送副标题
     * @param sessionId 会话ID
     */
    public static void trackPushReceive(String pushHeadline, String pushSubtitle, String sessionId) {
        // With Android's org.json, putting a null value removes the key, so a null headline,
        // subtitle or session id is simply left out of the event.
        try {
            // State value 1 is paired with its own decoded state label.
            JSONObject properties = buildEventJson(1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushHeadline);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushSubtitle);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
            
            sendEvent(properties);
        } catch (JSONException e) {
            // 忽略JSON构建异常
        }
    }

    /**
     * 上报推送事件到神策数据分析平台，活动状态值为 2
     *
     * @param pushHeadline 推送标题
     * @param pushSubtitle 推送副标题
     * @param elementContent 元素内容
     * @param sessionId 会话ID
     */
    public static void trackPushClick(String pushHeadline, String pushSubtitle, String elementContent, String sessionId) {
        try {
            // Same as trackPushReceive but with state value 2, plus the element content field.
            JSONObject properties = buildEventJson(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushHeadline);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushSubtitle);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), elementContent);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);

            sendEvent(properties);
        } catch (JSONException e) {
            // 忽略JSON构建异常
        }
    }
    
    /**
     * 构建事件JSON对象
     *
     * @param activityStateValue 活动状态值
     * @param activityState 活动状态
     * @return JSON对象
     * @throws JSONException JSON异常
     */
    private static JSONObject buildEventJson(int activityStateValue, String activityState) throws JSONException {
        // Base properties are the state label, its numeric value and one constant pair. Callers
        // add their fields on top of these; a repeated key would overwrite the earlier value.
        JSONObject properties = new JSONObject();
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return properties;
    }
    
    /**
     * 发送事件到神策数据分析SDK
     *
     * @param properties 事件属性
     */
    private static void sendEvent(final JSONObject properties) {
        // Tracking happens before the debug check, so events are sent whether or not debug is on.
        // The debug branch only builds a string from the formatted JSON and does not affect what
        // is tracked.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        
        if (DebugFlags.isDebugEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
