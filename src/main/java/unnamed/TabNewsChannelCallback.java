/*
 * Lets Kotlin code that expects a (List<String>) -> Unit hand the loaded channels to
 * TabBaiduNewsFragment.onChannelsLoaded.
 */
package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 资讯频道取回后交给资讯 tab 建频道页
 */
public class TabNewsChannelCallback implements Function1<List<String>, Unit> {
    /**
     * A strong reference, so the fragment lives at least as long as this callback.
     */
    private final TabBaiduNewsFragment fragment;

    public TabNewsChannelCallback(TabBaiduNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(List<String> channels) {
        return fragment.onChannelsLoaded(channels);
    }
}
