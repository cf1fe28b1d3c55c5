/*
 * Abstract fragment base that defers data loading. Subclasses implement lazyFetchData, onVisible
 * and onInvisible, and an anonymous LazyFragmentBase proxy built around this fragment calls them
 * back. The lifecycle overrides feed the proxy: once both onViewCreated and onActivityCreated have
 * run, in either order, the proxy gets onViewCreated; onResume reapplies the visible hint and
 * setUserVisibleHint reports hint changes. The Sensors Data FragmentTrackHelper is called from
 * resume, pause, view creation, hint changes and hidden changes. Each overridden method times
 * itself and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package com.talratra.guang.content.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import unnamed.LazyFragmentBase;
import unnamed.StringDecoder;

/**
 * 懒加载Fragment
 */

public abstract class LazyLoadFragment extends Fragment {
    /**
     * Two-flag handshake with mActivityCreate, so the proxy is notified by whichever of the two
     * callbacks runs second. Both flags are only ever set to true, so after the first pair each
     * later onViewCreated or onActivityCreated notifies the proxy again.
     */
    private boolean mViewCreate = false;
    private boolean mActivityCreate = false;

    /**
     * Created with this fragment. Each callback only forwards to the matching abstract method of
     * the outer class, wrapped in the same timing print.
     */
    private LazyFragmentBase lazyLoadProxyFragment = new LazyFragmentBase(this) {

        @Override
        public void onVisible() {
            long startTime = System.currentTimeMillis();
            LazyLoadFragment.this.onVisible();
            long durationTime = System.currentTimeMillis() - startTime;
            // The print runs only above this fixed threshold; the timing lines never change what
            // the forwarded call does.
            if (durationTime > 1716189934307L) {
                System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onInvisible() {
            long startTime = System.currentTimeMillis();
            LazyLoadFragment.this.onInvisible();
            long durationTime = System.currentTimeMillis() - startTime;
            if (durationTime > 1716189934307L) {
                System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void loadData() {
            long startTime = System.currentTimeMillis();
            LazyLoadFragment.this.lazyFetchData();
            long durationTime = System.currentTimeMillis() - startTime;
            if (durationTime > 1716189934307L) {
                System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };


    @Keep
    public abstract void lazyFetchData();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        // super runs first, so the proxy is notified only after the framework's own
        // activity-created handling.
        super.onActivityCreated(savedInstanceState);
        mActivityCreate = true;
        // The view may not exist yet when the activity is created; in that case onViewCreated does
        // the notifying instead.
        if (mViewCreate) {
            this.lazyLoadProxyFragment.onViewCreated();
        }
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716189934307L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        long startTime = System.currentTimeMillis();
        super.onResume();
        // Runs on every resume, after super, so the proxy re-evaluates visibility each time the
        // fragment returns to the foreground.
        this.lazyLoadProxyFragment.reapplyVisibleHint();
        // Tracking comes after the proxy call, so any work the proxy starts is counted within this
        // resume.
        FragmentTrackHelper.trackFragmentResume(this);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716189934307L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        mViewCreate = true;
        // The mirror of the check in onActivityCreated: notify now only if the activity-created
        // callback has already run.
        if (mActivityCreate) {
            this.lazyLoadProxyFragment.onViewCreated();
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716189934307L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Invoked from the proxy's onVisible. The proxy decides when, and this class adds no guard of
     * its own.
     */
    @Keep
    public abstract void onVisible();

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long startTime = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);
        // Called after super has stored the new hint, so the proxy is told of the change only once
        // the value is updated.
        this.lazyLoadProxyFragment.onUserVisibleHintChanged();
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716189934307L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        long startTime = System.currentTimeMillis();
        // Hidden changes go only to the tracker; the proxy is not called from here.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716189934307L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        long startTime = System.currentTimeMillis();
        super.onPause();
        // Pause is only tracked; the proxy is not told of it here.
        FragmentTrackHelper.trackFragmentPause(this);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1716189934307L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counterpart of onVisible, invoked from the proxy's onInvisible.
     */
    @Keep
    public abstract void onInvisible();
}
