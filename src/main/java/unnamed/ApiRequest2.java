/*
 * Configures a BaseApiClient with a fixed function name and with a host chosen by the SDK
 * environment. It adds post2, which sends a signed request carrying a single path parameter.
 * Success and error results reach the caller only through the listeners handed to the request
 * builder.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class ApiRequest2 extends BaseApiClient {

    public ApiRequest2(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(
                      new byte[]{},
                      new byte[]{}
                  );
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927662L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        String host = null;
        // Environment 0 selects the first host; any other value selects the second.
        if (AppSdk.getEnvironment() == 0) {
            host = StringDecoder.decode(
                          new byte[]{},
                          new byte[]{}
                      );
        } else {
            host = StringDecoder.decode(
                          new byte[]{},
                          new byte[]{}
                      );
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927662L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return host;
    }

    public void post2(String path,
                      Callbacks.SuccessListener<JSONObject> success,
                      Callbacks.ErrorListener error
    ) {
        long startTime = System.currentTimeMillis();
        // The endpoint comes from getUrl on the base client, applied to a fixed decoded path.
        String url = getUrl(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ));
        try {
            JSONObject jsonObject = new JSONObject();
            // The caller's path is sent as the only body parameter, under a fixed decoded key.
            jsonObject.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), path);
            // The caller's listeners go straight to the builder, and method code 1 and signed
            // sending are fixed for this call.
            requestBuilder()
                .setUrl(url)
                .setParams(jsonObject)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(1)
                .build()
                .sendSigned();
        } catch (Exception e) {
            // Any failure while building or sending, including a JSONException from put, is
            // printed and swallowed, and this method itself then calls neither listener.
            e.printStackTrace();
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927662L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

}
