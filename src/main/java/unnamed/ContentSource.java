/*
 * Declares a source that loads content for an id through a listener and supplies a fragment to
 * show it.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

public interface ContentSource extends ContentBase {

    void loadContent(String appId, ContentLoadListener listener);

    Fragment createFragment(String appId);

    /**
     * Inert fallback: reports UNKNOWN, never calls the listener, and returns a blank Fragment.
     */
    final class Empty implements ContentSource {

        @Override
        public ContentType getType() {
            return ContentType.UNKNOWN;
        }

        @Override
        public void loadContent(String sceneId, ContentLoadListener listener) {
        }

        @Override
        public Fragment createFragment(String sceneId) {
            return new Fragment();
        }

        @Override
        public void onDestroy() {

        }
    }
}
