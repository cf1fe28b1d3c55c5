/*
 * Runnable that AdPolicy$ConfigCallback posts to the main thread. It passes the callback's
 * AdPolicy, its AdConfig and the provider's answer on to AdPolicy.callHandleResult.
 */
package unnamed;

public class AdPolicy$ConfigCallback$ConfigRunnable implements Runnable {
  public final AdPolicy$ConfigCallback callback;
  
  /**
   * The answer given to ConfigCallback.onResult. By the time this runs, it has already been stored
   * in config.enabledOverride.
   */
  public final boolean flag;
  
  public AdPolicy$ConfigCallback$ConfigRunnable(AdPolicy$ConfigCallback callback, boolean flag) {
    this.callback = callback;
    this.flag = flag;
  }
  
  @Override
  public void run() {
    long startTime = System.currentTimeMillis();
    try {
      AdPolicy.callHandleResult(callback.adPolicy, callback.config, flag);
    } finally {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716189927653L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
}
