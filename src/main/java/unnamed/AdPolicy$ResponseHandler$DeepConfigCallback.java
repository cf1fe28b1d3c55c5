/*
 * Callback that ResponseHandler.handleResult gives to the ad provider's loadPolicy. When the
 * provider answers, it records the answer on the ResponseData as enabledOverride and posts
 * DeepConfigRunnable, so AdPolicy.callHandleConfig runs on the main thread.
 */
package unnamed;

public class AdPolicy$ResponseHandler$DeepConfigCallback extends ResultCallback.ResultCallbackImpl {
  public final AdPolicy$ResponseHandler responseHandler;
  
  public final ResponseData responseData;
  
  public AdPolicy$ResponseHandler$DeepConfigCallback(AdPolicy$ResponseHandler responseHandler, ResponseData responseData) {
    this.responseHandler = responseHandler;
    this.responseData = responseData;
  }
  
  @Override
  public void onResult(boolean flag) {
    long startTime = System.currentTimeMillis();
    try {
      // Written before posting, so the ResponseData already carries the override when the runnable
      // hands it on.
      responseData.enabledOverride = flag;
      ThreadUtils3.postOnMainThread(new AdPolicy$ResponseHandler$DeepConfigCallback$DeepConfigRunnable(this, flag));
    } finally {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716189927654L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
}
