/*
 * Shows one channel's content page. newInstance stores the channel and a refresh flag in the
 * arguments. onViewCreated reads them and asks the component manager's provider to load a fragment
 * for that channel. That fragment arrives through a callback, and showDpFragment configures it and
 * puts it into the container.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ContentPosConfig;
import unnamed.StringDecoder;

public class TabNewsItemFragment extends LayoutBaseFragment {
    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private int retryCount;
    /**
     * Read from the arguments in onViewCreated before the load starts, then passed to
     * configureDpFragment once the loaded fragment arrives.
     */
    private boolean needRefresh;
    private boolean hasDoneReplaceDpRefresh;

    public static TabNewsItemFragment newInstance(String channel, boolean needRefresh) {
        Bundle args = new Bundle();
        args.putString(CHANNEL, channel);
        args.putBoolean(NEED_REFRESH, needRefresh);
        TabNewsItemFragment fragment = new TabNewsItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The fragment is configured and placed only while this fragment is added. Any exception from
     * configuring or committing is caught, which leaves the container as it was.
     */
    private void showDpFragment(Fragment fragment) {
        if (isAdded()) {
            try {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String info = this + StringDecoder.decode(new byte[]{}, new byte[]{});
                ComponentManager.Companion.getInstance().getDpProvider().configureDpFragment(fragment, needRefresh, 1);
                // The commit runs at once and does not throw if the state is already saved, so a
                // late callback still shows its content.
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.id_dp_content, fragment)
                        .commitNowAllowingStateLoss();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                info = this + StringDecoder.decode(new byte[]{}, new byte[]{});
            } catch (Exception e) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // When not added, the method returns without showing anything.
            if (getView() != null) {
                return;
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String info = this + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    @Override
    public void setInitialSavedState(@Nullable SavedState state) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments there is no channel, so nothing is loaded and the container stays
        // empty.
        if (getArguments() == null) {
            return;
        }
        String channel = getArguments().getString(CHANNEL);
        needRefresh = getArguments().getBoolean(NEED_REFRESH);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + (getView() == null);

        // The loaded fragment comes back through this Function1 rather than as a return value.
        ComponentManager.Companion.getInstance().getDpProvider().loadNewsFragment(getContext(), channel, new ContentPosConfig("", ""), new Function1<Fragment, Unit>() {
            @Override
            public Unit invoke(Fragment fragment) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = TabNewsItemFragment.this + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
                // The load may finish after this fragment is detached, so showDpFragment checks
                // isAdded again.
                showDpFragment(fragment);
                return null;
            }
        });
    }
}
