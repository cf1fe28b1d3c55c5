/*
 * Acts as a Kotlin function: when a content fragment and its refresh runnable arrive, invoke
 * passes both to the stored TabBaiduNewsItemFragment and returns its Unit result.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.syvetor.drama.review.TabBaiduNewsItemFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 频道资讯页建好后交给频道 tab 显示，并带上它的刷新动作
 */
public class ItemRefreshCallback implements Function2<Fragment, Runnable, Unit> {
    private final TabBaiduNewsItemFragment fragment;

    public ItemRefreshCallback(TabBaiduNewsItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Fragment dpFragment, Runnable refreshRunnable) {
        return fragment.onDpFragmentReady(dpFragment, refreshRunnable);
    }
}
