/*
 * Merges the SdkProvider and ContentAction contracts into one type and supplies a default
 * implementation built on SdkProvider.DefaultSdkProvider. The default open ignores its activity,
 * options and config. It only records an error message through AppLog and times that call.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentOpener extends SdkProvider, ContentAction {

    final class DefaultContentOpener extends SdkProvider.DefaultSdkProvider implements ContentOpener {
        @Override
        public void open(final Activity activity, final Options adOption, final ContentConfig config) {
            long currentTimeMillis = System.currentTimeMillis();
            AppLog.saveAndLogError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716189934314L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
