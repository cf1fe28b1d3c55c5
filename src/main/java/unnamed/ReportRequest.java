/*
 * Sends two kinds of POST calls whose results nobody waits for. Each goes to a URL built from a
 * mode-dependent host, a fixed function name and a per-call service segment. getUrl joins these
 * through DeviceInfoHelper.buildUniqueKey, and resolveHost picks the host from the AppConfig
 * module's mode. submitReport and submitFeedback each fill a JSONObject, build a JsonRequest with
 * the inherited mContext and send it straight away. Their success and error callbacks do no work,
 * so callers learn nothing of the outcome.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportRequest extends BaseApiClient {

    public ReportRequest(Context context) {
        super(context);
    }

    /**
     * Returns a constant that getUrl places between the host and the service segment of every URL
     * this class builds.
     */
    @Override
    public String getFunName() {
        long start = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927738L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * Resolves the host and function name afresh on each call, so a change to the AppConfig mode
     * applies to the next request built.
     */
    @Override
    public String getUrl(String service) {
        long start = System.currentTimeMillis();
        String url = DeviceInfoHelper.buildUniqueKey(resolveHost(), getFunName(), service);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927738L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Reads the mode on every call. Mode 0 selects one constant host, and any other value,
     * negative ones included, selects the second.
     */
    private String resolveHost() {
        long start = System.currentTimeMillis();
        if (ModuleManager.getModule(AppConfig.class).getMode() == 0) {
            String host = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927738L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return host;
        }
        String host = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927738L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * Posts the style name and id; the response is ignored.
     */
    public void submitReport(String sdkId, int adStyle) {
        // adStyle is first turned into a name by AdReporter.getStyleName, so the body carries that
        // name rather than the number.
        long start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        // If either put throws, the trace is printed and the request is still sent with whatever
        // fields were added before the failure.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdReporter.getStyleName(adStyle));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Builds the full URL for this call through getUrl, passing this request's service
        // segment.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((JsonRequest) JsonRequest.newBuilder(mContext).setUrl(url).setParams(jsonObject).setMethod(1).setSuccessListener(new Callbacks.SuccessListener<JSONObject>() {
            // onResponse forwards every response here, and nothing in this handler reads it.
            public void handleResponse(JSONObject response) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716189927738L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(JSONObject response) {
                long start = System.currentTimeMillis();
                handleResponse(response);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716189927738L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setErrorListener(new Callbacks.ErrorListener() {
            // Errors are dropped: nothing retries, logs or tells the caller.
            @Override
            public void onError(VolleyError error) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716189927738L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).build()).send();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927738L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Posts a fixed value of 2 and the id; the response is ignored.
     */
    public void submitFeedback(String sdkId) {
        // Follows the same flow as submitReport, except that the first field holds the integer 2
        // instead of a style name.
        long start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        // A JSONException here is printed, and the partial body is still posted.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Builds the URL through getUrl, sharing host and function name with submitReport.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((JsonRequest) JsonRequest.newBuilder(mContext).setUrl(url).setParams(jsonObject).setMethod(1).setSuccessListener(new Callbacks.SuccessListener<JSONObject>() {
            // Receives each response from onResponse and ignores it.
            public void handleResponse(JSONObject response) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716189927737L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(JSONObject response) {
                long start = System.currentTimeMillis();
                handleResponse(response);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716189927737L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setErrorListener(new Callbacks.ErrorListener() {
            // Failures are dropped without any notice to the caller.
            @Override
            public void onError(VolleyError error) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716189927737L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).build()).send();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927738L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
