/*
 * Requests a global configuration from a URL built from the app key, getFunName() and a path.
 * fetchGlobalConfig sends a protobuf request carrying the sync count and the supported group
 * packages, then converts the protobuf reply with ConfigConverter.toConfigBundle before handing it
 * to the caller. postGlobalConfig sends the same two values as a JSON object and passes the JSON
 * reply through unchanged. Both requests use identical retry settings and method code 1, are sent
 * at once, and keep no state between calls.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigFetcher extends BaseApiClient {

  private static final String CONSTANT_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

  public ConfigFetcher(Context context) {
    super(context);
  }

  @Override
  public String getFunName() {
    long jobStartTime = System.currentTimeMillis();
    try {
      return StringDecoder.decode(new byte[]{}, new byte[]{});
    } finally {
      long jobEndTime = System.currentTimeMillis();
      long cost = jobEndTime - jobStartTime;
      if (cost > 1716189927346L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public String getNewUrl(String path) {
    long jobStartTime = System.currentTimeMillis();
    try {
      // The parts go to DeviceInfoHelper.buildUniqueKey in the order app key, function name, path,
      // and both request methods build their URL through here.
      return DeviceInfoHelper.buildUniqueKey(DeviceInfoHelper.getAppKey(), getFunName(), path);
    } finally {
      long jobEndTime = System.currentTimeMillis();
      long cost = jobEndTime - jobStartTime;
      if (cost > 1716189927346L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public void fetchGlobalConfig(final ResponseCallbacks.SuccessListener<AdConfig7> successListener,
      final ResponseCallbacks.ErrorListener errorListener) {
    long jobStartTime = System.currentTimeMillis();
    try {
      String url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

      GlobalConfigBeanPb.Req.Builder requestBodyBuilder = GlobalConfigBeanPb.Req
          .newBuilder()
          .setOperationCount((int) SyncStateManager.getInstance().getCount())
          .setSupportGroupPackages(AppSdk.getConfig().getSupportGroupPackages());

      ProtobufRequest request = (ProtobufRequest) ProtobufRequest.createBuilder(AppSdk.getAppContext(), GlobalConfigBeanPb.Resp.getDefaultInstance())
          .setRequestMessage(requestBodyBuilder.build())
          .setUrl(url)
          .setMethod(1)
          .setSuccessListener(globalConfigBeanPbResp -> {
            long jobStartTime2 = System.currentTimeMillis();
            try {
              if (successListener != null) {
                successListener.onResponse(ConfigConverter.toConfigBundle(globalConfigBeanPbResp));
              }
            } finally {
              long jobEndTime2 = System.currentTimeMillis();
              long cost2 = jobEndTime2 - jobStartTime2;
              // The callback has its own start time, so the threshold test here covers only
              // conversion and delivery, not the network wait.
              if (cost2 > 1716189927346L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
            }
          })
          .setErrorListener(errorListener)
          .setRetryPolicy(new RetryPolicy(10000, 1, 1.0f))
          .build();
      // The outer timing therefore covers building and dispatching the request but not the reply,
      // which arrives in the timed lambda above.
      request.send();
    } finally {
      long jobEndTime = System.currentTimeMillis();
      long cost = jobEndTime - jobStartTime;
      if (cost > 1716189927346L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public void postGlobalConfig(ResponseCallbacks.SuccessListener<org.json.JSONObject> successListener,
      ResponseCallbacks.ErrorListener errorListener) {
    long jobStartTime = System.currentTimeMillis();
    try {
      String mUrl = getNewUrl(StringDecoder.decode(new byte[]{},
          new byte[]{}));

      // json is assigned by the constructor before any put runs, so the request below always gets
      // a non-null object.
      org.json.JSONObject json = null;
      try {
        json = new org.json.JSONObject();
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getConfig().getSupportGroupPackages());
        // A JSONException from either put is swallowed, leaving json with only the keys added
        // before the failure, and the request is still sent. Unlike the protobuf path, the count
        // goes in here without an int cast.
        json.put(StringDecoder.decode(new byte[]{},
            new byte[]{}), SyncStateManager.getInstance().getCount());
      } catch (JSONException e) {
      }

      JsonRequest request = (JsonRequest) JsonRequest.newBuilder(AppSdk.getAppContext())
          .setUrl(mUrl)
          .setParams(json)
          .setSuccessListener(successListener)
          .setErrorListener(errorListener)
          .setMethod(1)
          .setRetryPolicy(new RetryPolicy(10000, 1, 1.0f))
          .build();
      request.send();
    } finally {
      long jobEndTime = System.currentTimeMillis();
      long cost = jobEndTime - jobStartTime;
      if (cost > 1716189927346L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
}
