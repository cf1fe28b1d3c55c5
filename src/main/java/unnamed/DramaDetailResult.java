/*
 * Besides the fragment, the SDK page exposes episode index control, seeking to an episode and
 * time, back handling, refresh and destroy.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** 内容 SDK 创建的短剧详情页：播放页持有它的 Fragment 并控制集数。 */
public interface DramaDetailResult {
    Fragment getFragment();

    int getCurrentDramaIndex();

    void setCurrentDramaIndex(int index);

    void scrollToTop();

    boolean canBackPress();

    void backRefresh();

    void refresh();

    void destroy();

    void seekToDrama(int position, long time);
}
