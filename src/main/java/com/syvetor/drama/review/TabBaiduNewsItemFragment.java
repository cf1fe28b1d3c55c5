/*
 * Shows one news channel page. Its arguments carry a channel, a refresh flag and content position
 * values, and once the view exists, refreshData either reruns a stored refresh action or asks the
 * news provider for a content fragment. When onDpFragmentReady delivers that fragment and its
 * refresh runnable, the fragment replaces the id_dp_content container, and later refreshData calls
 * reuse the runnable instead of loading again.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import kotlin.Unit;

import unnamed.ItemRefreshCallback;
import unnamed.StringDecoder;

public class TabBaiduNewsItemFragment extends LayoutBaseFragment {

    /**
     * Bundle keys shared by newInstance and onViewCreated; both sides must use these same
     * constants, or the values read back as null or false.
     */
    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String channel;
    private String contentPosName;
    private String contentPosId;

    private boolean needRefresh;
    /**
     * Set just after the child fragment is shown; together with dpFragment, it decides whether
     * refreshData reloads or only reruns.
     */
    private Runnable refreshFragmentRunnable;

    public static TabBaiduNewsItemFragment newInstance(String channle, boolean needRefresh, String contentPosName, String contentPosId) {
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL, channle);
        bundle.putBoolean(NEED_REFRESH, needRefresh);
        bundle.putString(CONTENT_POS_NAME, contentPosName);
        bundle.putString(CONTENT_POS_ID, contentPosId);
        TabBaiduNewsItemFragment fragment = new TabBaiduNewsItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private Fragment dpFragment;

    private Unit storeDpFragment(Fragment dp, Runnable refreshFragmentRunnable) {
        showDpFragment(dp);
        this.refreshFragmentRunnable = refreshFragmentRunnable;
        return null;
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    /**
     * Ignores state handed in by a state-saving pager, so a recreated page starts only from its
     * arguments and loads its content again.
     */
    @Override
    public void setInitialSavedState(@Nullable SavedState state) {
        // do nothing
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the channel stays null, and nothing is loaded.
        if (getArguments() == null) {
            return;
        }
        channel = getArguments().getString(CHANNEL);
        needRefresh = getArguments().getBoolean(NEED_REFRESH);
        contentPosName = getArguments().getString(CONTENT_POS_NAME);
        contentPosId = getArguments().getString(CONTENT_POS_ID);
        refreshData();
    }

    public void refreshData() {
        // Reruns only while the child is still attached; otherwise a non-empty channel starts a
        // fresh load, and an empty or null channel does nothing.
        if (dpFragment != null && dpFragment.isAdded() && refreshFragmentRunnable != null) {
            refreshFragmentRunnable.run();
        } else if (!TextUtils.isEmpty(channel)) {
            ComponentManager.Companion.getInstance().getNewsProvider().loadNewsFragment(getContext(), contentPosId, channel, needRefresh, 2, new ItemRefreshCallback(this));
        }
    }

    public Unit onDpFragmentReady(Fragment dpFragment, Runnable refreshFragmentRunnable) {
        storeDpFragment(dpFragment, refreshFragmentRunnable);
        return null;
    }

    /**
     * The reference is kept even when this fragment is not added, so a later refreshData can check
     * it.
     */
    private void showDpFragment(Fragment dp) {
        dpFragment = dp;
        if (isAdded()) {
            try {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String stubTag = this + StringDecoder.decode(new byte[]{}, new byte[]{});
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                // commitNowAllowingStateLoss applies the replace at once, even after state was
                // saved; any exception is swallowed, leaving the container as it was.
                ft.replace(R.id.id_dp_content, dp).commitNowAllowingStateLoss();
            } catch (Exception e) {
                // failures while committing the child fragment are ignored
            }
        } else if (getView() != null) {
        }
    }
}
