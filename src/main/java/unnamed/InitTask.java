/*
 * execute hands this task to the worker pool; run logs the resolved app id under a decoded tag.
 */
package unnamed;

/**
 * 初始化后的后台准备：在工作线程里执行。
 */
public class InitTask implements Runnable {

    public void execute() {
        ThreadUtils3.executeOnWorker(this);
    }

    @Override
    public void run() {
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.resolveAppId());
    }
}
