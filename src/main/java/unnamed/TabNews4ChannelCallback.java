/*
 * Adapts a Kotlin one-argument function to the fragment: invoke passes the channel list straight
 * to onChannelsLoaded and returns its Unit.
 */
package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment4;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 资讯频道取回后交给资讯 tab 建频道页
 */
public class TabNews4ChannelCallback implements Function1<List<String>, Unit> {
    /**
     * Held strongly, so the fragment stays reachable for as long as this callback does.
     */
    private final TabBaiduNewsFragment4 fragment;

    public TabNews4ChannelCallback(TabBaiduNewsFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(List<String> channels) {
        return fragment.onChannelsLoaded(channels);
    }
}
