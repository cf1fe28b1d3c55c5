/*
 * Defines a content host that creates a Fragment, receives visibility changes and binds an event
 * reporter, plus a do-nothing implementation for when no real content is available.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

public interface ContentFragmentHost extends ContentBase {

    Fragment createFragment();

    void setUserVisibleHint(boolean isVisibleToUser);

    /**
     * 绑定事件上报器
     *
     * @param contentEvent 上报器
     */
    void bind(ContentEvent contentEvent);

    /**
     * Null object that reports the UNKNOWN type and ignores binding, visibility and destroy calls.
     */
    final class NullContentFragmentHost implements ContentFragmentHost {

        @Override
        public ContentType getType() {
            return ContentType.UNKNOWN;
        }

        @Override
        public void bind(ContentEvent contentEvent) {

        }

        @Override
        public Fragment createFragment() {
            // Returns a new, empty Fragment on each call, so callers get a non-null fragment to
            // attach.
            return new Fragment();
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
        }

        @Override
        public void onDestroy() {

        }
    }
}
