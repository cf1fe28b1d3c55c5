/*
 * Builds a tabbed news screen with a titled header: when the view is created, it sets the header
 * text, optionally pads for the status bar, and asks the news provider for channels using a
 * TabNews4ChannelCallback built on this fragment. onChannelsLoaded hands a received list to
 * loadTabs. loadTabs fills SHOW_TABS with one TabInfo and one item fragment per usable entry, then
 * attaches a TabPagerAdapter and links the TabLayout to the pager. viewPager and newTopTab must
 * already be found before a list is loaded.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import unnamed.ChannelRequest;
import unnamed.ConfigProvider;
import unnamed.StatusBarUtils2;
import unnamed.StringDecoder;
import unnamed.TabNews4ChannelCallback;

public class TabBaiduNewsFragment4 extends LayoutBaseFragment {

    /**
     * Shared by reference with the adapter: loadTabs clears and refills this same list, so any
     * adapter built earlier sees the new contents.
     */
    private final List<TabInfo> SHOW_TABS = new ArrayList<>();

    private ViewPager viewPager;
    private TabLayout newTopTab;
    public static class TabInfo {

        public String title;

        public Fragment fragment;

        public String channel;

        public TabInfo(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }

    /**
     * A null list does nothing and keeps the existing pages; the null return only satisfies the
     * Kotlin Unit signature.
     */
    private Unit loadTabs(List channels) {
        if (channels != null) {
            SHOW_TABS.clear();
            for (String channel : (List<String>)channels) {
                // Only entries that contain the decoded marker become tabs. Split part 0 is the
                // title and part 1 the channel, but the item fragment gets the full entry as its
                // channel argument.
                if (channel.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String[] split = channel.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    TabInfo tabInfo = new TabInfo(split[0], split[1]);
                    tabInfo.fragment = TabBaiduNewsItemFragment.newInstance(channel, true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SHOW_TABS.add(tabInfo);
                }
            }
            TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this, SHOW_TABS);
            viewPager.setAdapter(tabPagerAdapter);
            // Uses the raw entry count, not SHOW_TABS.size(): for 6 entries the limit is 5, which
            // keeps up to 5 neighbouring pages on each side alive.
            viewPager.setOffscreenPageLimit(channels.size() - 1);
            newTopTab.setupWithViewPager(viewPager);
        }
        return null;
    }

    public static class TabPagerAdapter extends FragmentStatePagerAdapter {

        private final List<TabInfo> tabs;

        public TabPagerAdapter(@NonNull Fragment f, List<TabInfo> tabs) {
            // Child fragments are hosted by the owning fragment's child manager and are destroyed
            // with it.
            super(f.getChildFragmentManager());
            this.tabs = tabs;
        }


        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Hands back the instance created in loadTabs; the adapter never builds pages itself.
            return tabs.get(position).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        public List<TabInfo> getTabs() {
            return tabs;
        }
    }


    @Override
    public int layoutResID() {
        // Uses the header layout variant, which supplies the tv_title view read in onViewCreated.
        return R.layout.video_tabs_news_view_fragment_layout_4;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.tab_news_view_pager);
        newTopTab = view.findViewById(R.id.news_top_tab);

        View vDivider = view.findViewById(R.id.v_divider);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        // Header text is a fixed decoded string, set before any channel data arrives.
        tvTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The status bar placeholder grows to the status bar height only when newInstance stored
        // true; missing arguments leave it unchanged.
        if (getArguments() != null && getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            view.findViewById(R.id.status_bar).getLayoutParams().height = StatusBarUtils2.getStatusBarHeight(getActivity());
        }
        // tab栏下方的线
        vDivider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));

        ChannelRequest channelRequest = new ChannelRequest();
        channelRequest.key = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The request value is read from the shared configuration at creation time, so a later
        // configuration change needs a new view to take effect.
        channelRequest.value = ConfigProvider.getInstance().getConfig().getValue();
        ComponentManager.Companion.getInstance().getNewsProvider().loadNewsChannels(getContext(), channelRequest, new TabNews4ChannelCallback(this));
    }

    public static TabBaiduNewsFragment4 newInstance() {
        // Same as passing false: no status bar padding.
        return newInstance(false);
    }

    public static TabBaiduNewsFragment4 newInstance(boolean topMarginStatusBar) {
        TabBaiduNewsFragment4 fragment = new TabBaiduNewsFragment4();
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), topMarginStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }


    public Unit onChannelsLoaded(List list) {
        loadTabs(list);
        return null;
    }
}
