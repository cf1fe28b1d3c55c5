/*
 * Handles a successful config response for AdPolicy. onResponse casts the response to a
 * JSONObject, and processResponse parses it into ResponseData, reports an event through AdPolicy
 * and asks UrlConfigManager for a config. When that request answers, handleResult marks the data
 * enabled if the answer is non-empty. With an ad provider it lets loadPolicy decide, and the
 * answer comes back later through DeepConfigCallback; with no provider it calls
 * AdPolicy.callHandleConfig at once with a null flag.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class AdPolicy$ResponseHandler implements Callbacks.SuccessListener {
  public final AdPolicy adPolicy;
  
  public AdPolicy$ResponseHandler(AdPolicy adPolicy) {
    this.adPolicy = adPolicy;
  }
  
  private void handleResult(ResponseData responseData, String campaignId) {
    long startTime = System.currentTimeMillis();
    try {
      // This only ever sets enabled to true; a null or empty answer keeps whatever value the
      // parser gave.
      if (!TextUtils.isEmpty(campaignId))
        responseData.enabled = true; 
      if (AppSdk.getConfig().getAdProvider() != null) {
        AppSdk.getConfig().getAdProvider().loadPolicy(responseData, new AdPolicy$ResponseHandler$DeepConfigCallback(this, responseData));
      } else {
        AdPolicy.callHandleConfig(adPolicy, responseData, null);
      } 
    } finally {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716189927654L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    } 
  }
  
  public void processResponse(JSONObject jsonObject) {
    long startTime = System.currentTimeMillis();
    try {
      Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject);
      ResponseData responseData = ConfigParser.parseDetail(jsonObject);
      // A fixed value of 200 replaces whatever retryCount the parser read from the JSON.
      responseData.retryCount = 200;
      String campaignId = responseData.appId;
      boolean resolved = responseData.enabled;
      // The event uses values read before the URL config request, so it reports the parsed enabled
      // state, not the one handleResult may set later.
      AdPolicy.callSendConfigEvent(adPolicy, StringDecoder.decode(new byte[]{}, new byte[]{}), campaignId, resolved, responseData.maxCount, responseData.debugMode);
      // The lambda captures this ResponseData object, so handleResult and the callbacks after it
      // all work on the same instance.
      UrlConfigManager.getInstance().requestConfig(AppSdk.getAppContext().getApplicationContext(), (result) -> handleResult(responseData, result));
    } finally {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716189927654L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    } 
  }
  
  @Override
  public void onResponse(Object response) {
    long startTime = System.currentTimeMillis();
    try {
      // A response that is not a JSONObject makes this cast throw ClassCastException before any
      // parsing.
      processResponse((JSONObject)response);
    } finally {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716189927654L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
}
