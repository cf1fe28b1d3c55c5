/*
 * Joins the SdkProvider and ContentListener contracts into one interface and nests a default
 * implementation whose content loading loads nothing and only calls AppLog.saveAndLogError with a
 * fixed message.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLoader2 extends SdkProvider, ContentListener {

    public final class ContentLoaderImpl extends SdkProvider.DefaultSdkProvider implements ContentLoader2 {

        @Override
        public void loadContent(Activity activity, Request2 request, ContentConfig config) {
            AppLog.saveAndLogError(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
