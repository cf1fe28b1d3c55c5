/*
 * Main-thread step of the response path. DeepConfigCallback posts it once the ad provider's policy
 * load answers, and it passes the handler's AdPolicy, the parsed ResponseData and the answer to
 * AdPolicy.callHandleConfig.
 */
package unnamed;

public class AdPolicy$ResponseHandler$DeepConfigCallback$DeepConfigRunnable implements Runnable {
  public final AdPolicy$ResponseHandler$DeepConfigCallback callback;
  
  public final boolean flag;
  
  public AdPolicy$ResponseHandler$DeepConfigCallback$DeepConfigRunnable(AdPolicy$ResponseHandler$DeepConfigCallback callback, boolean flag) {
    this.callback = callback;
    this.flag = flag;
  }
  
  @Override
  public void run() {
    long startTime = System.currentTimeMillis();
    try {
      // The flag arrives here as a real boolean. The path in ResponseHandler.handleResult that has
      // no provider passes null instead.
      AdPolicy.callHandleConfig(callback.responseHandler.adPolicy, callback.responseData, flag);
    } finally {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716189927653L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
}
