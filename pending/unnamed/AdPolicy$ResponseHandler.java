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
      if (!TextUtils.isEmpty(campaignId))
        responseData.resolved = true; 
      if (AppSdk.getConfig().getUserId() != null) {
        AppSdk.getConfig().getUserId().process(responseData, new AdPolicy$ResponseHandler$DeepConfigCallback(this, responseData));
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
      responseData.statusCode = 200;
      String campaignId = responseData.version;
      boolean resolved = responseData.resolved;
      AdPolicy.logConfigStatus(adPolicy, StringDecoder.decode(new byte[]{}, new byte[]{}), campaignId, resolved, responseData.errorCode, responseData.cached);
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
      processResponse((JSONObject)response);
    } finally {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716189927654L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
}
