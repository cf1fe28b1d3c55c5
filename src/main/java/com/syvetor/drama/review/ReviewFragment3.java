/*
 * Builds a tabbed screen in which a ViewPager of child fragments is driven by a one-row
 * RecyclerView tab bar. On view creation, initView binds both views, then initData fills the
 * shared tabs list: four route-built fragments, plus a conditional fifth tab. It then hands the
 * same list to both adapters and links page changes and tab clicks through setCurrentItem and
 * refreshTabUI. The selected flag on each TabItem is the only selection state. Each refresh flips
 * those flags and notifies the tab bar, which rebinds a tab's text color and icon from that flag.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import unnamed.StatusBarUtils2;
import unnamed.StoreSourceChecker;
import unnamed.StringDecoder;
import unnamed.TabProvider;
import unnamed.DeviceInfoBuilder;

/**
 * Registered with ARouter under this path, so other code can build this fragment by route string
 * instead of by class.
 */
@Route(path = "/Drama/ReviewFragment3")
public class ReviewFragment3 extends LayoutBaseFragment {

    private ViewPager viewPager;
    private RecyclerView rlTab;
    private TabAdapter tabAdapter;
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;

    /**
     * Shared by the tab bar, the pager adapter and refreshTabUI, so index i means the same tab in
     * all three.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_3;
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils2.setLightStatusBar(getActivity());
        // initView must run first, because initData dereferences viewPager and rlTab.
        initView(view);
        initData();
    }

    private void initData() {
        // The fragment object, and so this field, outlives its view. Clearing stops a second
        // onViewCreated from appending a duplicate set of tabs.
        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // Each page fragment is created through the ARouter route, carrying one string extra and
        // two boolean extras. The cast to LayoutBaseFragment assumes the route resolves to that
        // type. The string is the device primary id, chosen by the debug flag, plus a fixed
        // suffix.
        LayoutBaseFragment fragmentOne =
                (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                        .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                        .navigation();
        TabItem<LayoutBaseFragment> tabOne = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragmentOne);
        tabOne.selectedIcon = R.drawable.review2_tab_look_tq_select;
        tabOne.unselectedIcon = R.drawable.review2_tab_look_tq_unselect;
        tabs.add(tabOne);

        LayoutBaseFragment fragmentTwo =
                (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                        .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                        .navigation();
        TabItem<LayoutBaseFragment> tabTwo = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragmentTwo);
        tabTwo.selectedIcon = R.drawable.review2_tab_look_ys_select;
        tabTwo.unselectedIcon = R.drawable.review2_tab_look_ys_unselect;
        tabs.add(tabTwo);

        // Added only when newsAppId is non-empty and both store-source checks return false. When
        // present it becomes the third tab and shifts the later tabs one index right, giving five
        // tabs instead of four.
        if (!TextUtils.isEmpty(AppConfig3.newsAppId) && !StoreSourceChecker.isFromTestSource(getContext()) && !StoreSourceChecker.isFromAlternateStore(getContext())) {
            TabItem<LayoutBaseFragment> baseFragmentTabItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment.newInstance(true));
            baseFragmentTabItem.selectedIcon = R.drawable.review2_tab_look_sj_select;
            baseFragmentTabItem.unselectedIcon = R.drawable.review2_tab_look_sj_unselect;
            tabs.add(baseFragmentTabItem);
        }

        LayoutBaseFragment fragmentThree =
                (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                        .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                        .navigation();
        TabItem<LayoutBaseFragment> tabThree = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragmentThree);
        tabThree.selectedIcon = R.drawable.review2_tab_look_mw_select;
        tabThree.unselectedIcon = R.drawable.review2_tab_look_mw_unselect;
        tabs.add(tabThree);

        LayoutBaseFragment fragmentFour =
                (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                        .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                        .navigation();
        TabItem<LayoutBaseFragment> tabFour = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragmentFour);
        tabFour.selectedIcon = R.drawable.review2_tab_look_wd_select;
        tabFour.unselectedIcon = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(tabFour);

        // The span count equals the tab count, so every tab sits in one row with equal column
        // widths: four or five columns.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@androidx.annotation.NonNull TabItem<LayoutBaseFragment> oldItem,
                                           @androidx.annotation.NonNull TabItem<LayoutBaseFragment> newItem) {
                // TabItem.equals compares every field, including selected, so this callback treats
                // a tab whose selection changed as a different item.
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@androidx.annotation.NonNull TabItem<LayoutBaseFragment> oldItem,
                                              @androidx.annotation.NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        CommonFragmentAdapter adapter =
                new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);

        viewPager.setAdapter(adapter);
        // A limit of one less than the page count keeps every page alive. With five tabs, the
        // limit is 4, so swiping never destroys or recreates a tab's fragment.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes reach the tab bar only through this callback.
                refreshTabUI(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tab positions map straight to pager pages because both adapters read the same
                // tabs list.
                setCurrentItem(position);
            }
        });

        // Selecting page 0 on a fresh pager does not change the page, so the explicit refresh
        // inside setCurrentItem is what marks the first tab selected.
        setCurrentItem(0);
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    /**
     * Only tabs whose flag actually changes are notified. Moving from tab 0 to tab 2 updates just
     * positions 0 and 2, and a repeated call with the same index notifies nothing. This relies on
     * the adapter showing these same TabItem objects at the same indices.
     */
    private void refreshTabUI(int currentIndex) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == currentIndex) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    tabAdapter.notifyItemChanged(i, null);
                }
            } else {
                if (tabs.get(i).selected) {
                    tabs.get(i).selected = false;
                    tabAdapter.notifyItemChanged(i, null);
                }
            }
        }
    }

    /**
     * On a tab click, refreshTabUI also runs from onPageSelected when the page changes. The second
     * run finds every flag already correct and does nothing.
     */
    private void setCurrentItem(int currentIndex) {
        viewPager.setCurrentItem(currentIndex);
        refreshTabUI(currentIndex);
    }

    /**
     * Pairs a tab title and its two icon resources with the page fragment, plus a mutable selected
     * flag that the fragment flips as pages change.
     */
    public final static class TabItem<T extends BaseFragment> implements TabProvider {

        @Override
        public String title() {
            return title;
        }

        public final String title;

        @DrawableRes
        public int selectedIcon;

        @DrawableRes
        public int unselectedIcon;

        /**
         * Read by both adapter bind methods to choose the text color and icon. Written only by
         * refreshTabUI.
         */
        public boolean selected;

        private final T fragment;

        public TabItem(String title, T fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) return true;

            // Uses an exact class match rather than instanceof, so instances of any other class
            // never compare equal.
            if (obj == null || TabItem.class != obj.getClass()) return false;

            TabItem<?> tabItem = (TabItem<?>) obj;
            return this.selectedIcon == tabItem.selectedIcon
                    && this.unselectedIcon == tabItem.unselectedIcon
                    && this.selected == tabItem.selected
                    && Objects.equals(this.title, tabItem.title)
                    && Objects.equals(this.fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            // Hashes the same five fields that equals compares, including the mutable selected
            // flag, so the hash changes whenever selection flips.
            return Objects.hash(title, fragment, selectedIcon, unselectedIcon, selected);
        }

        @Override
        public Fragment fragment() {
            return fragment;
        }
    }

    /**
     * Renders each TabItem as a text and icon cell. Both bind paths derive every visual from
     * item.selected, so a rebind always matches the current flag.
     */
    public final static class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            // Starts empty; initData supplies the real data through setNewDiffData.
            super(R.layout.video_fragment_audit_review_3_tab, new ArrayList<>());
        }

        @Override
        public void convert(@androidx.annotation.NonNull BaseViewHolder helper,
                            TabItem item) {
            helper.setText(R.id.tv_tab_text, item.title);
            // The decoded string must be a color format that Color.parseColor accepts, otherwise
            // it throws IllegalArgumentException during binding.
            helper.setTextColor(R.id.tv_tab_text,
                    Color.parseColor(item.selected
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, (item.selected ? item.selectedIcon : item.unselectedIcon));

        }

        @Override
        public void convertPayloads(@androidx.annotation.NonNull BaseViewHolder helper,
                                    TabItem<LayoutBaseFragment> item,
                                    @NonNull List<Object> payloads) {
            // After the library's default handling, this sets the same title, color and icon as
            // convert, so a partial rebind leaves the cell in the same state as a full one.
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.title);
            helper.setTextColor(R.id.tv_tab_text,
                    Color.parseColor(item.selected
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, (item.selected ? item.selectedIcon : item.unselectedIcon));
        }
    }
}
