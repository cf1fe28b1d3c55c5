/*
 * Builds a bottom-tabbed screen whose ViewPager holds a home page and a mine page, both fetched
 * from ARouter routes, plus a news page between them unless StoreSourceChecker reports a test
 * source, in which case that tab is hidden. onViewCreated wires things in order: initView binds
 * the three tab buttons and their labels, then the page list and adapter are built, and finally
 * the page listener and click listeners are attached. Tab clicks go through setCurrentItem and
 * swipes through onPageSelected. Both end in refreshUI, which maps a page index onto the three
 * icon-and-label pairs and marks one pair selected.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.DebugFlags;
import unnamed.DeviceInfoBuilder;
import unnamed.PageEntry;
import unnamed.StatusBarUtils2;
import unnamed.StoreSourceChecker;
import unnamed.StringDecoder;

/**
 * Registered under an ARouter path so other modules can obtain this fragment by path rather than
 * by class.
 */
@Route(path = "/Drama/ReviewFragment")
public class ReviewFragment extends LayoutBaseFragment {

    private ImageView ivShoutianxia;
    private TextView tvShoutianxia;
    private LinearLayout shoutianxia;

    private ImageView ivShouzixun;
    private TextView tvShouzixun;
    private LinearLayout shouzixun;

    private ImageView ivMine;
    private TextView tvMine;
    private LinearLayout mine;
    private ViewPager viewPager;


    /**
     * Set in onViewCreated; refreshUI and the mine click read its page count, so neither may run
     * before the adapter exists.
     */
    private CommonFragmentAdapter<PageEntry<LayoutBaseFragment>> commonFragmentAdapter;

    /**
     * Binds the three tab containers, icons and labels and sets each label text; it must run
     * before refreshUI, which touches all of these views.
     */
    private void initView(View view) {
        shoutianxia = view.findViewById(R.id.shoutianxia);
        ivShoutianxia = view.findViewById(R.id.iv_shoutianxia);
        tvShoutianxia = view.findViewById(R.id.tv_shoutianxia);
        tvShoutianxia.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        shouzixun = view.findViewById(R.id.shouzixun);
        ivShouzixun = view.findViewById(R.id.iv_shouzixun);
        tvShouzixun = view.findViewById(R.id.tv_shouzixun);
        tvShouzixun.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        mine = view.findViewById(R.id.mine);
        ivMine = view.findViewById(R.id.iv_mine);
        tvMine = view.findViewById(R.id.tv_mine);
        tvMine.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sets the selected state of every icon and label so that only the pair for the given page is
     * highlighted. An index other than 0 to 2 that is not the last page matches no case and leaves
     * every state as it was.
     */
    private void refreshUI(int position) {
        // The mine tab is the last page: the second one when the news page is left out
        if (position == commonFragmentAdapter.getCount() - 1) {
            // Example: with the news page hidden the count is 2, so index 1 is the mine page and
            // becomes 2; with it shown the count is 3 and index 2 stays 2.
            position = 2;
        }
        switch (position) {
            case 0:
                ivShoutianxia.setSelected(true);
                tvShoutianxia.setSelected(true);

                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);

                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 1:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);

                ivShouzixun.setSelected(true);
                tvShouzixun.setSelected(true);

                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 2:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);

                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);

                ivMine.setSelected(true);
                tvMine.setSelected(true);
                break;
        }
    }

    /**
     * Highlights the tab at once and then moves the pager; when the page really changes,
     * onPageSelected calls refreshUI again with the same index and sets the same states.
     */
    private void setCurrentItem(int position) {
        refreshUI(position);
        viewPager.setCurrentItem(position);
    }


    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        StatusBarUtils2.setLightStatusBar(getActivity());
        StatusBarUtils2.setMarginTopWithStatusBar(getActivity(), view);
        viewPager = view.findViewById(R.id.viewPager);

        List<PageEntry<LayoutBaseFragment>> pageEntryList = new ArrayList<>();

        // Home and mine pages come from ARouter navigation on decoded route paths, each carrying a
        // string built from the device primary id (given the debug flag) plus a decoded suffix,
        // and two booleans set to true and false; the result is cast to LayoutBaseFragment.
        LayoutBaseFragment homeFragment = (LayoutBaseFragment) ARouter.getInstance()
          .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
          .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
            DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
          .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
          .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();

        LayoutBaseFragment mineFragment = (LayoutBaseFragment) ARouter.getInstance()
          .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
          .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
            DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
          .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
          .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();

        // Pages are added in display order, home first, the optional news page next and mine last,
        // which is why the mine tab always targets the last index.
        pageEntryList.add(new PageEntry<>(StringDecoder.decode(new byte[]{}, new byte[]{}), homeFragment));

        // The news tab is hidden and not paged for this source
        if (StoreSourceChecker.isFromTestSource(getContext())) {
            // GONE also removes the button from layout, so its click listener, which targets index
            // 1, cannot be reached while the news page is absent.
            shouzixun.setVisibility(View.GONE);
        } else {
            shouzixun.setVisibility(View.VISIBLE);
            pageEntryList.add(new PageEntry<>(StringDecoder.decode(new byte[]{}, new byte[]{}),
              TabBaiduNewsFragment.newInstance()));
        }

        pageEntryList.add(new PageEntry<>(StringDecoder.decode(new byte[]{}, new byte[]{}), mineFragment));

        commonFragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), pageEntryList);
        viewPager.setAdapter(commonFragmentAdapter);
        // Keeps every page besides the visible one alive: two off-screen pages when there are
        // three, one when there are two.
        viewPager.setOffscreenPageLimit(pageEntryList.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                refreshUI(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        shoutianxia.setOnClickListener(v -> {
            setCurrentItem(0);
            // Each click reports the view to the Sensors Data tracking helper after switching
            // pages.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        shouzixun.setOnClickListener(v -> {
            setCurrentItem(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mine.setOnClickListener(v -> {
            // Uses the last index rather than 2 because the mine page sits at index 1 when the
            // news page is left out.
            setCurrentItem(commonFragmentAdapter.getCount() - 1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The listener reports only later page changes, so the starting page 0 is highlighted
        // here.
        refreshUI(0);
    }

}
