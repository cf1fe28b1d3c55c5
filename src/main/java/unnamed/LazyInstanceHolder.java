/*
 * Lazily creates one shared AdLoader3 with double-checked locking. The loader's class comes from
 * the AppConfig module, and DefaultEventReporter is used when the module is disabled, names no
 * class, or cannot be instantiated.
 */
package unnamed;

public class LazyInstanceHolder {

  /**
   * volatile is needed so a thread that skips the lock still sees a fully constructed object.
   */
  private static volatile AdLoader3 instance;

  public static AdLoader3 getInstance() {
    long jobStartTime = System.currentTimeMillis();
    try {
      if (instance == null) {
        // Any other code locking on AdLoader3.class competes for this same monitor.
        synchronized (AdLoader3.class) {
          if (instance == null) {
            initInstance();
          }
        }
      }
      return instance;
    } finally {
      long jobEndTime = System.currentTimeMillis();
      long cost = jobEndTime - jobStartTime;
      if (cost > 1716189927224L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  private static void initInstance() {
    long jobStartTime = System.currentTimeMillis();
    try {
      AppConfig appConfig = ModuleManager.getModule(AppConfig.class);
      // A null appConfig would throw here, leaving instance null so the next call tries again.
      if (appConfig.isDisabled() || appConfig.getModuleClass() == null) {
        instance = new DefaultEventReporter();
      } else {
        Class<? extends AdLoader3> implClass = appConfig.getModuleClass();
        try {
          // This needs an accessible no-argument constructor; any exception falls back to
          // DefaultEventReporter.
          instance = implClass.newInstance();
        } catch (Exception e) {
          instance = new DefaultEventReporter();
        }
      }
    } finally {
      long jobEndTime = System.currentTimeMillis();
      long cost = jobEndTime - jobStartTime;
      if (cost > 1716189927224L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
}
