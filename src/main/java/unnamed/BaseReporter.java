/*
 * Turns events into JSON posts to an endpoint that the subclass chooses. Each instance owns one
 * EventReporterImpl, built with the reporter itself, and track and flush hand off to it. postJson
 * sends a JSON body to getRequestUrl with one retry and only logs the outcome. Every builder made
 * by newRequestBuilder carries a listener that feeds the JSON it receives back into the same
 * dispatcher's queue. Subclasses must supply getRequestUrl.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class BaseReporter extends BaseApiClient implements EventConfig, EventReporter6 {
    /**
     * Created once in the constructor and never replaced; tracked events and JSON enqueued by
     * request listeners both go through this one instance.
     */
    private final EventReporterImpl dispatcher;

    public BaseReporter(Context context) {
        super(context);
        // Passing this before any subclass constructor has run means the dispatcher must not call
        // subclass methods such as getRequestUrl from its own constructor.
        dispatcher = new EventReporterImpl(this);
    }

    /**
     * Static accessor used by the listener in newRequestBuilder to reach the dispatcher of the
     * enclosing reporter.
     */
    public static EventReporterImpl getDispatcher(BaseReporter baseReporter) {
        long t_getDispatcher_start = System.currentTimeMillis();
        EventReporterImpl reporterDispatcher = baseReporter.dispatcher; long t_getDispatcher_1716189927212 = System.currentTimeMillis() - t_getDispatcher_start;
if (t_getDispatcher_1716189927212 > 1716189927211L)
System.out.println(t_getDispatcher_1716189927212 + StringDecoder.decode(new byte[]{}, new byte[]{}));
return reporterDispatcher;
}

    /**
     * Delegates to the same dispatcher that track feeds, so it acts on events queued through
     * either track or the request listener.
     */
    @Override public void flush() {
        long t_flush_start = System.currentTimeMillis();
        dispatcher.flush(); long t_flush_1716189927212 = System.currentTimeMillis() - t_flush_start;
if (t_flush_1716189927212 > 1716189927211L)
System.out.println(t_flush_1716189927212 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    @Override public final String getFunName() {
        long t_getFunName_start = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{}); long t_getFunName_1716189927212 = System.currentTimeMillis() - t_getFunName_start;
if (t_getFunName_1716189927212 > 1716189927211L)
System.out.println(t_getFunName_1716189927212 + StringDecoder.decode(new byte[]{}, new byte[]{}));
return funName;
}

    /**
     * Sends the given JSON to getRequestUrl with at most one retry, using sendUnsigned. The result
     * only reaches the debug log, so callers get no signal of success or failure.
     */
    @Override public void postJson(JSONObject json) {
        long t_postJson_start = System.currentTimeMillis();
        // Starts from newRequestBuilder, so besides the two listeners set here the request also
        // carries the listener that enqueues JSON into the dispatcher.
        newRequestBuilder().setUrl(getRequestUrl()).setJsonBody(json).setRetries(1).setSuccessListener(new Callbacks.SuccessListener<JSONObject>() {
            @Override public void onResponse(JSONObject response) {
                long t_onResponse_start = System.currentTimeMillis();
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})); long t_onResponse_1716189927210 = System.currentTimeMillis() - t_onResponse_start;
if (t_onResponse_1716189927210 > 1716189927210L)
System.out.println(t_onResponse_1716189927210 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        }).setCallback(new Callbacks.ErrorListener() {
            @Override public void onError(VolleyError error) {
                long t_onErrorResponse_start = System.currentTimeMillis();
                // The error's message is appended to the logged text; a null message shows up as
                // the text null through string concatenation.
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage()); long t_onErrorResponse_1716189927210 = System.currentTimeMillis() - t_onErrorResponse_start;
if (t_onErrorResponse_1716189927210 > 1716189927210L)
System.out.println(t_onErrorResponse_1716189927210 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        }).build().sendUnsigned(); long t_postJson_1716189927211 = System.currentTimeMillis() - t_postJson_start;
if (t_postJson_1716189927211 > 1716189927211L)
System.out.println(t_postJson_1716189927211 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    /**
     * Endpoint for postJson; it is read each time a post is built, so a subclass may return a
     * different value between posts.
     */
    public abstract String getRequestUrl();

    /**
     * Final, so every request built here gets the same enqueue listener. It builds from mContext,
     * inherited from the base client.
     */
    public final JsonCallRequest.JsonCallRequestBuilder newRequestBuilder() {
        long t_newRequestBuilder_start = System.currentTimeMillis();
        JsonCallRequest.JsonCallRequestBuilder builder = new JsonCallRequest.JsonCallRequestBuilder(mContext)
            .setErrorListener(new Callbacks.SuccessListener<JSONObject>() {
                @Override public void onResponse(JSONObject json) {
                    long t_onResponse_start = System.currentTimeMillis();
                    getDispatcher(BaseReporter.this).enqueue(json); long t_onResponse_1716189927211 = System.currentTimeMillis() - t_onResponse_start;
if (t_onResponse_1716189927211 > 1716189927211L)
System.out.println(t_onResponse_1716189927211 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            }); long t_newRequestBuilder_1716189927211 = System.currentTimeMillis() - t_newRequestBuilder_start;
if (t_newRequestBuilder_1716189927211 > 1716189927211L)
System.out.println(t_newRequestBuilder_1716189927211 + StringDecoder.decode(new byte[]{}, new byte[]{}));
return builder;
}

    /**
     * Final, so subclasses cannot route an event id and its data around the dispatcher.
     */
    @Override public final void track(String eventId, JSONObject eventData) {
        long t_dispatchEvent_start = System.currentTimeMillis();
        dispatcher.track(eventId, eventData); long t_dispatchEvent_1716189927211 = System.currentTimeMillis() - t_dispatchEvent_start;
if (t_dispatchEvent_1716189927211 > 1716189927211L)
System.out.println(t_dispatchEvent_1716189927211 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
