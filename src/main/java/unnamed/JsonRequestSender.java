/*
 * Builds the request with ServerJsonRequest.newRequest and adds it to the application's limited
 * queue; the listeners receive the outcome.
 */
package unnamed;

import org.json.JSONObject;

/** 把带签名的 JSON 请求放进请求队列发出。 */
public class JsonRequestSender {

    public static void send(String url, JSONObject body, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        RequestQueues.getLimitedQueue(AppHelper2.getApplication()).add(ServerJsonRequest.newRequest(url, body, listener, errorListener));
    }
}
