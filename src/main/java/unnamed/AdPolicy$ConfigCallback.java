/*
 * Result callback that stores a provider's boolean answer on the AdConfig. It then posts
 * ConfigRunnable so that AdPolicy.callHandleResult runs on the main thread, with this callback's
 * policy and config kept together for that later call.
 */
package unnamed;

public class AdPolicy$ConfigCallback extends ResultCallback.ResultCallbackImpl {
  public final AdPolicy adPolicy;
  
  public final AdConfig config;
  
  public AdPolicy$ConfigCallback(AdPolicy adPolicy, AdConfig config) {
    this.adPolicy = adPolicy;
    this.config = config;
  }
  
  @Override
  public void onResult(boolean flag) {
    long startTime = System.currentTimeMillis();
    try {
      // The override is written on the calling thread before the runnable is posted, so the
      // main-thread handler sees the new value.
      config.enabledOverride = flag;
      ThreadUtils3.postOnMainThread(new AdPolicy$ConfigCallback$ConfigRunnable(this, flag));
    } finally {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716189927653L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
}
