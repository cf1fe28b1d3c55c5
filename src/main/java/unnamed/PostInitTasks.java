/*
 * A single static step that logs the app id from AppSdk.resolveAppId.
 */
package unnamed;

/**
 * 启动后的收尾：记录应用与设备标识。
 */
public class PostInitTasks {
    public static void run() {
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.resolveAppId());
    }
}
