/*
 * Declares a content launcher that joins SdkProvider and ContentListener and adds an isEnabled
 * flag. DefaultContentLauncher is the fallback: it always reports itself disabled, and if
 * loadContent is called anyway it only logs an error through AppLog.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLauncher2 extends SdkProvider, ContentListener {
    boolean isEnabled();

    final class DefaultContentLauncher extends SdkProvider.DefaultSdkProvider implements ContentLauncher2 {
        @Override
        public void loadContent(Activity activity, Request2 request, ContentConfig contentConfig) {
            long startTime = System.currentTimeMillis();
            // The activity, request and config are never read; the only effect is this logged
            // error.
            AppLog.saveAndLogError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716189934313L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public boolean isEnabled() {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716189934313L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Fixed at false for this default, whatever has been called on it before.
            return false;
        }
    }
}
