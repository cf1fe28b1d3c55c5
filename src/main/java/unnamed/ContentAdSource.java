/*
 * Defines a content ad source that can load content info, open content in an Activity and report
 * whether it is available; Stub is a fallback that does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentAdSource extends SdkProvider, ContentInfo3, ContentAction {
    boolean isAvailable();

    final class Stub extends SdkProvider.DefaultSdkProvider implements ContentAdSource {
        @Override
        public void loadInfo(Context context, AdConfig3 adConfig3, ContentConfig config) {
            // Loading is not supported by the stub, so the call only records an error.
            AppLog.saveAndLogError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void open(Activity activity, Options fullscreenAdInfo, ContentConfig config) {
            AppLog.saveAndLogError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public boolean isAvailable() {
            // Callers therefore always see the stub as unavailable.
            return false;
        }
    }
}
