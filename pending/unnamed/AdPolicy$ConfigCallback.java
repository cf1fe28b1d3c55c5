package unnamed;

public class AdPolicy$ConfigCallback implements AdStyle.ResultCallback {
  public final AdPolicy adPolicy;
  
  public final AdConfig config;
  
  public AdPolicy$ConfigCallback(AdPolicy adPolicy, AdConfig config) {
    this.adPolicy = adPolicy;
    this.config = config;
  }
  
  @Override
  public void onFlagChanged(boolean flag) {
    long startTime = System.currentTimeMillis();
    try {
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
