/*
 * Forwards to the AdRequestManager2 singleton: sendData adapts the callback interfaces by method
 * reference, and sendRequest passes the event name and payload through.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** RequestManager2 的请求端：数据与事件经 AdRequestManager2 以 JSON 请求发往服务端。 */
public class JsonRequester {
    public JsonRequester(Context context) {
    }

    public void sendData(JSONObject data, RequestCallbacks.SuccessListener successListener, RequestCallbacks.ErrorListener errorListener) {
        // The method references bind the listeners now, so a null listener throws here rather than
        // when the response arrives.
        AdRequestManager2.getInstance().sendPost(data, successListener::onSuccess, errorListener::onError);
    }

    public void sendRequest(String eventName, JSONObject payload) {
        AdRequestManager2.getInstance().sendRequest(eventName, payload);
    }
}
