/*
 * Receives app download and install callbacks through the com.bytedance.sdk.openadsdk download
 * listener interface. Only onInstalled does any work, writing the file name and app name to the
 * error log. The progress, failure, pause, finish and idle callbacks read none of their arguments.
 * The constructor keeps nothing, so the tracker carries no state between callbacks.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AppDownloadTracker implements TTAppDownloadListener {

    /**
     * The loader argument is ignored and the class has no fields, so every instance behaves the
     * same whichever loader it was built for.
     */
    public AppDownloadTracker(AdLoader loader) {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        // 性能追踪: 检测耗时超过阈值的方法
        if (endTime - startTime > 1716189927231L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        // 性能追踪: 检测耗时超过阈值的方法
        if (endTime - startTime > 1716189927231L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        // 性能追踪: 检测耗时超过阈值的方法
        if (endTime - startTime > 1716189927231L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        // 性能追踪: 检测耗时超过阈值的方法
        if (endTime - startTime > 1716189927231L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onIdle() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        // 性能追踪: 检测耗时超过阈值的方法
        if (endTime - startTime > 1716189927231L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        // The file name and app name are joined with a constant string into one message under a
        // fixed tag.
        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName);
        long endTime = System.currentTimeMillis();
        // 性能追踪: 检测耗时超过阈值的方法
        if (endTime - startTime > 1716189927231L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
