/*
 * Posts a JSON object through the request builder inherited from BaseApiClient. postJson builds
 * the target URL with getUrl, attaches the parameters and both listeners, and sends the request
 * signed, so results arrive only through the listeners. getFunName supplies this client's decoded
 * name string to the base class.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class JsonApiClient extends BaseApiClient {
    
    private final String endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonApiClient(Context context) {
        super(context);
    }
    
    /**
     * Overrides the base class hook and returns the decoded string held in resReturn.
     */
    @Override
    public String getFunName() {
        long funStartTime = System.currentTimeMillis();
        String resReturn = StringDecoder.decode(new byte[]{}, new byte[]{});
        long funEndTime = System.currentTimeMillis();
        long funDeltaTime = funEndTime - funStartTime;
        if (funDeltaTime > 1716189927220L) {
            System.out.println(funDeltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resReturn;
    }
    
    /**
     * Nothing is returned: outcome goes to successListener or errorListener, which the builder
     * receives unchanged. The method code 1 passed to setMethod is interpreted by the builder.
     */
    public void postJson(@NonNull JSONObject jsonParams,
                       Callbacks.SuccessListener<JSONObject> successListener,
                       Callbacks.ErrorListener errorListener) {
        long funStartTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // Each setter configures the same builder; build must run before sendSigned, which
        // dispatches the finished request.
        requestBuilder()
            .setUrl(url)
            .setParams(jsonParams)
            .setSuccessListener(successListener)
            .setErrorListener(errorListener)
            .setMethod(1)
            .build()
            .sendSigned();
        long funEndTime = System.currentTimeMillis();
        long funDeltaTime = funEndTime - funStartTime;
        if (funDeltaTime > 1716189927220L) {
            System.out.println(funDeltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public void sendRequest(int method, String url, String payload, String system, String osVersion, 
                           Callbacks.SuccessListener<JSONObject> successListener,
                           Callbacks.ErrorListener errorListener) {
        long funStartTime = System.currentTimeMillis();
        long funEndTime = System.currentTimeMillis();
        long funDeltaTime = funEndTime - funStartTime;
        if (funDeltaTime > 1716189927220L) {
            System.out.println(funDeltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
