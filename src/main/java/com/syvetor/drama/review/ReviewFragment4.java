/*
 * Builds a tabbed screen in which a RecyclerView grid acts as the tab strip and a ViewPager holds
 * one page per tab. When the view is created, the views are looked up and initData fills the
 * shared tabs list with three or four TabItem entries. Each entry pairs a title, two icon
 * resources and a fragment, and the same list is given to both the tab adapter and the pager
 * adapter. Page swipes and tab taps both end in refreshTabUI, which flips the selected flag on the
 * shared items and redraws only the tabs that changed, so the strip and the pager stay in step.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.BaseFragment;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AppConfig3;
import unnamed.DebugFlags;
import unnamed.DeviceInfoBuilder;
import unnamed.StatusBarUtils2;
import unnamed.StoreSourceChecker;
import unnamed.StringDecoder;
import unnamed.TabProvider;

/**
 * Registers the fragment under this path, so other code can create it through ARouter by path
 * instead of by class.
 */
@Route(path = "/Drama/ReviewFragment4")
public class ReviewFragment4 extends LayoutBaseFragment {

    private ViewPager viewPager;
    private RecyclerView rlTab;
    /**
     * Single list used by the tab adapter diff and by the pager adapter; its order is the page
     * order, and refreshTabUI changes its items in place.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();
    private TabAdapter tabAdapter;
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;


    // Initialize data and UI components
    private void initData() {
        // Cleared first so that if the view is created again the list is rebuilt instead of
        // appended to, which would duplicate tabs and give the grid the wrong span count.
        tabs.clear();
        // Setup adapter for tab with RecyclerView
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // Topic Fragment
        LayoutBaseFragment topicFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{},
                new byte[]{}), DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();
        // Set icons for topic tab
        TabItem<LayoutBaseFragment> topicTabItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), topicFragment);
        // ARouter resolves the route above with its string argument (primary id plus a suffix) and
        // two boolean extras, and the result is cast to LayoutBaseFragment; a route yielding
        // another type would throw ClassCastException.
        topicTabItem.selectedIcon = R.drawable.review4_topic_sel;
        topicTabItem.unselectedIcon = R.drawable.review4_topic_nor;
        // Topic is always added first, so it sits at position 0 and is the tab chosen by
        // setCurrentItem(0).
        tabs.add(topicTabItem);

        // News Fragment - only added when the channel checks allow it
        if (!StoreSourceChecker.isFromTestSource(getContext()) && !isKsdjZiXunHideChannel()) {
            // Skipped when the test-source check or isKsdjZiXunHideChannel holds; the list then
            // has three tabs instead of four, and every later tab moves one position left.
            TabItem<LayoutBaseFragment> newsTabItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment4.newInstance());
            newsTabItem.selectedIcon = R.drawable.review4_new_sel;
            newsTabItem.unselectedIcon = R.drawable.review4_new_nor;
            tabs.add(newsTabItem);
        }


        // Text Fragment
        LayoutBaseFragment textFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();
        // Set icons for text tab
        TabItem<LayoutBaseFragment> textTabItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), textFragment);
        textTabItem.selectedIcon = R.drawable.review4_text_sel;
        textTabItem.unselectedIcon = R.drawable.review4_text_nor;
        tabs.add(textTabItem);

        // Mine Fragment
        LayoutBaseFragment mineFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        // Set icons for mine tab
        TabItem<LayoutBaseFragment> mineTabItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), mineFragment);
        // Unlike the topic and text routes, the two boolean extras here are passed in the opposite
        // order, true and then false.
        mineTabItem.selectedIcon = R.drawable.review4_mine_sel;
        mineTabItem.unselectedIcon = R.drawable.review4_mine_nor;
        tabs.add(mineTabItem);


        // Set up GridLayoutManager with the number of tabs
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // Update adapter data using Diff callback
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                // Identity and content both use TabItem.equals, which compares title, fragment,
                // both icon ids and the selected flag, so two items match only when all five
                // agree.
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        // Set up ViewPager adapter
        CommonFragmentAdapter fragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        // Pager and strip index the same tabs list, so page n and tab n refer to the same TabItem.
        viewPager.setAdapter(fragmentAdapter);
        // Keeps every page alive: with four tabs the limit is 3, with three tabs it is 2, so no
        // page is destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the strip in sync when the user swipes instead of tapping.
                refreshTabUI(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Set click listener for tab items
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap goes through setCurrentItem, which moves the pager and repaints the strip
                // together.
                setCurrentItem(position);
            }
        });
        // Set the first tab as the current item
        setCurrentItem(0);
    }

    // Initialize view components
    private void initView(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        rlTab = (RecyclerView) view.findViewById(R.id.rl_tab);
    }

    /**
     * True only when AppConfig3.configString42 equals the decoded value and at least one of the
     * four store-source checks holds for the current context. The string test runs first, so the
     * source checks are skipped when it fails, and configString42 must not be null because equals
     * is called on it.
     */
    private boolean isKsdjZiXunHideChannel() {
        return AppConfig3.configString42.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && (StoreSourceChecker.isFromAlternateStore(getContext())
                || StoreSourceChecker.isFromTestSource(getContext())
                || StoreSourceChecker.isFromUnknownSource(getContext())
                || StoreSourceChecker.isFromOtherSource(getContext()));
    }


    /**
     * Walks every tab and changes only those whose flag disagrees with position, notifying the
     * adapter once per changed index. Example: four tabs with tab 0 selected and position 2 give
     * two notifications, for indexes 0 and 2; calling again with 2 gives none. A position outside
     * the list clears every flag.
     */
    private void refreshTabUI(int position) {
        for (int i=0; i<tabs.size(); i++) {
            if (i == position) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected=true;
                    tabAdapter.notifyItemChanged(i, null);
                }
            } else {
                if (tabs.get(i).selected) {
                    tabs.get(i).selected=false;
                    tabAdapter.notifyItemChanged(i, null);
                }
            }
        }
    }

    // Set the current item in ViewPager
    private void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
        // ViewPager may not report onPageSelected when the position equals the current page, as on
        // the first setCurrentItem(0), so the strip is refreshed directly; when the listener does
        // fire, refreshTabUI finds nothing left to change.
        refreshTabUI(position);
    }

    @Override
    public int layoutResID() {
        // Layout resource this fragment supplies through the base class hook; it must contain
        // viewPager and rl_tab for initView to find.
        return R.layout.video_fragment_audit_review_4;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils2.setLightStatusBar(getActivity());
        // initView must run before initData, which reads viewPager and rlTab at once.
        initView(view);
        initData();
    }


    /**
     * Tab model used by both adapters: title and fragment are fixed at construction, while the
     * icons and selected are public mutable fields set by initData and refreshTabUI.
     */
    public static final class TabItem<T extends BaseFragment> implements TabProvider {
        public final String tabTitle;
        private final T fragment;
        @DrawableRes
        public int selectedIcon;   // Selected state icon
        @DrawableRes
        public int unselectedIcon; // Unselected state icon
        public boolean selected;   // Indicates if the tab is selected

        public TabItem(String tabTitle, T fragment) {
            this.tabTitle = tabTitle;
            this.fragment = fragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            TabItem<?> tabItem = (TabItem<?>) o;
            // Uses every field, including the mutable selected flag, so an item's equality and
            // hash change when it is selected or deselected.
            return selectedIcon == tabItem.selectedIcon &&
                    unselectedIcon == tabItem.unselectedIcon &&
                    selected == tabItem.selected &&
                    Objects.equals(tabTitle, tabItem.tabTitle) &&
                    Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(tabTitle, fragment, selectedIcon, unselectedIcon, selected);
        }

        // Return the fragment associated with this tab
        @Override
        public Fragment fragment() {
            return fragment;
        }

        // Return the title of the tab
        @Override
        public String title() {
            return tabTitle;
        }
    }

    /**
     * Binds each TabItem to the tab cell layout; it starts with an empty list and gets its items
     * from setNewDiffData in initData.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {


        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_4_tab, new ArrayList<>());
        }

        // Rebinds the tab on partial updates
        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            // Repeats the whole binding done in convert, so a payload update redraws the title,
            // colour and icon just as a full bind does.
            super.convertPayloads(helper, item, payloads);
            // Set the tab title
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            // Set the text color based on selection state
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            // Set the icon based on selection state
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);

        }

        /**
         * The colour strings go through Color.parseColor, which throws IllegalArgumentException on
         * text it cannot parse; the selected flag picks both the colour and the icon.
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            // Set the tab title
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            // Set the text color based on selection state
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            // Set the icon based on selection state
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);
        }
    }

}
