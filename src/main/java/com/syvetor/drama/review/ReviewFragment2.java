/*
 * Builds a two-page screen, a short-video page and a mine page obtained through ARouter, with a
 * RecyclerView tab strip over one shared list of TabItem objects. initData fills that list and
 * hands it to the tab adapter through a diff callback and to the pager adapter. It also gives the
 * grid one column per tab. Tab clicks go through setCurrentItem, which resumes the video page when
 * it becomes current and pauses it otherwise, moves the pager and updates selection; swipes reach
 * only refreshTabUI. Selection lives in each TabItem's selected flag, which the tab adapter reads
 * whenever it binds a row.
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

import unnamed.DebugFlags;
import unnamed.DeviceInfoBuilder;
import unnamed.StatusBarUtils2;
import unnamed.StringDecoder;
import unnamed.TabProvider;

@Route(path = "/Drama/ReviewFragment2")
public class ReviewFragment2 extends LayoutBaseFragment {

    private ViewPager viewPager;
    private RecyclerView rlTab;

    /**
     * Shared, mutable state: the tab adapter, the pager adapter and both selection methods use
     * these same TabItem objects, so index i here is page i in the pager.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();
    private TabAdapter tabAdapter;

    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;

    /**
     * Order matters: the list is cleared and filled before the grid span, diff data and pager
     * adapter are derived from it, and setCurrentItem(0) runs last once every adapter and listener
     * is in place.
     */
    private void initData() {
        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // The short-video page is fetched by route path with no arguments; the mine page below
        // carries a string built from the device primary id plus a decoded suffix and one boolean
        // set to false.
        LayoutBaseFragment shortFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .navigation();
        TabItem<LayoutBaseFragment> shortTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), shortFragment);
        // The adapter picks one of this icon pair by the selected flag each time the row is bound.
        shortTab.selectedIconRes = R.drawable.review2_tab_video_sj_select;
        shortTab.unselectedIconRes = R.drawable.review2_tab_video_sj_unselect;
        tabs.add(shortTab);

        LayoutBaseFragment mineFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem<LayoutBaseFragment> mineTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), mineFragment);
        mineTab.selectedIconRes = R.drawable.review2_tab_look_wd_select;
        mineTab.unselectedIconRes = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(mineTab);

        // One span per tab so the tabs split the strip evenly; with the two tabs here that gives a
        // single row of two columns.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));

        // Both checks use TabItem.equals, which includes the selected flag, so a tab whose
        // selection changed counts as a different item rather than as changed content.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        CommonFragmentAdapter<TabItem<LayoutBaseFragment>> commonFragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(commonFragmentAdapter);
        // With two pages the limit is 1, so the page not on screen is kept alive.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe only restyles the tabs; video resume and pause happen in setCurrentItem,
                // which swipes do not call.
                refreshTabUI(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }
        });
        // Selects the first tab, resuming its video if it is the video page, and marks it
        // selected, since every flag starts false.
        setCurrentItem(0);
    }

    /**
     * Must run before initData, which uses both views at once.
     */
    private void initView(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        rlTab = (RecyclerView) view.findViewById(R.id.rl_tab);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils2.setLightStatusBar(getActivity());
        initView(view);
        initData();
    }

    /**
     * Walks all tabs, sets selected only on the one at position and notifies just the rows whose
     * flag actually flipped. Example: moving from 0 to 1 flips tab 0 off and tab 1 on, giving two
     * notifications; selecting the current tab gives none. A position outside the list clears
     * every tab.
     */
    private void refreshTabUI(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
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
     * Finds the first tab whose fragment is a CSJVideoFragment or MyVideoFragment, resumes it if
     * that tab is the target and pauses it otherwise, then stops looking; other fragment types are
     * passed over. Example: clicking the mine tab at position 1 pauses the video page at index 0.
     */
    private void setCurrentItem(int position) {
        // Only the first video fragment in the tab list is resumed or paused
        for (int i = 0; i < tabs.size(); i++) {
            LayoutBaseFragment fragment = (LayoutBaseFragment) TabItem.getFragment(tabs.get(i));
            if (fragment instanceof CSJVideoFragment) {
                if (position == i) {
                    ((CSJVideoFragment) fragment).onVideoResume();
                } else {
                    ((CSJVideoFragment) fragment).onVideoPause();
                }
                break;
            } else if (fragment instanceof MyVideoFragment) {
                if (position == i) {
                    ((MyVideoFragment) fragment).onResume();
                } else {
                    ((MyVideoFragment) fragment).onPause();
                }
                break;
            }
        }
        // The pager moves before the tabs are restyled; onPageSelected and the call below both
        // reach refreshTabUI, and the second finds no flag left to flip.
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    /**
     * Binds each tab row from its TabItem: the title, a text colour parsed from one of two decoded
     * strings chosen by selected, and the matching icon.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_2_tab, new ArrayList<>());
        }

        /**
         * Renders the same fields as convert, so a row looks the same whichever bind path the
         * adapter takes.
         */
        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.title);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            helper.setText(R.id.tv_tab_text, item.title);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }
    }

    /**
     * One pager page together with its tab-strip state: a title, the fragment, two drawable ids
     * and a mutable selected flag.
     */
    public static final class TabItem<T extends BaseFragment> implements TabProvider {

        /**
         * Starts false; within this class only refreshTabUI changes it.
         */
        public boolean selected;

        @DrawableRes public int selectedIconRes, unselectedIconRes;

        public final String title;
        private final T fragment;

        public TabItem(String title, T fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        /**
         * Static accessor for the private fragment; setCurrentItem uses it and casts the result to
         * LayoutBaseFragment.
         */
        public static BaseFragment getFragment(TabItem tabItem) {
            return tabItem.fragment;
        }

        /**
         * Equality covers every field, including the mutable selected flag and the fragment, so
         * the same tab before and after a selection change is unequal and its hash changes too.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TabItem<?> tabItem = (TabItem<?>) o;
            return selectedIconRes == tabItem.selectedIconRes && unselectedIconRes == tabItem.unselectedIconRes && selected == tabItem.selected && Objects.equals(title, tabItem.title) && Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(title, fragment, selectedIconRes, unselectedIconRes, selected);
        }

        /**
         * TabProvider accessors return the stored title and fragment unchanged.
         */
        @Override
        public String title() {
            return title;
        }

        @Override
        public Fragment fragment() {
            return fragment;
        }
    }
}
