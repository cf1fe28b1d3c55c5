/*
 * Hosts a Baidu CpuAdView content feed inside a FrameLayout built in onCreateView. Loading starts
 * when both the ad config (mParams) and the container (mContentView) exist, so it starts from
 * whichever of loadInfo and onCreateView runs second. nativeLoadInfo takes a ContentConfig from
 * the fragment arguments or fetches one through ContentNetworkController by ad unit id.
 * loadInfoView then builds a CpuAdHolder, adds its view to the container and registers this
 * fragment as its loading listener, so holder state changes reach the host's LoadingState through
 * changeLoading and changeError. Lifecycle callbacks forward pause, resume, destroy and back-key
 * events to the holder.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.network.ContentNetworkController;

import unnamed.AdViewHolder;
import unnamed.Callbacks;
import unnamed.AdConfig3;
import unnamed.CpuAdHolder;
import unnamed.CpuRequestFactory;
import unnamed.DataRequester;
import unnamed.EventTracker2;
import unnamed.ContentLoadCallback;
import unnamed.LoadingState;
import unnamed.StringDecoder;

public final class BaiduInfoFragment extends Fragment implements AdViewHolder, LoadingState, DataRequester {

    /**
     * Ad config stored by loadInfo; kept so onCreateView can start loading when loadInfo ran
     * before the view existed.
     */
    private AdConfig3 mParams;

    /**
     * Holder for the Baidu feed view; null until loadInfoView creates it, which is why every
     * forwarding method checks it first.
     */
    private CpuAdHolder mAdLayout;

    /**
     * Content config last passed to loadInfoView; attached to the tracking event that requestData
     * sends.
     */
    private ContentConfig mConfig;

    /**
     * FrameLayout created in onCreateView that receives the holder's view; loadInfo defers loading
     * while it is still null.
     */
    private ViewGroup mContentView;

    /**
     * Host listener set through setLoading; loading and error codes from the holder are relayed to
     * it only when it is non-null.
     */
    private LoadingState mPluginViewState;

    /**
     * Channel passed to CpuRequestFactory, taken from the fragment arguments or, if that leaves it
     * empty, from the content config's channel id.
     */
    private String mChannel;

    /**
     * Relays an error code to the host listener; the holder reaches this because this fragment is
     * registered with it, and the network error path calls it with 0.
     */
    @Override
    public void changeError(int code) {
        long start = System.currentTimeMillis();
        if (mPluginViewState != null) {
            mPluginViewState.changeError(code);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void changeLoading(int code) {
        long start = System.currentTimeMillis();
        if (mPluginViewState != null) {
            mPluginViewState.changeLoading(code);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until loadInfoView has created the holder.
     */
    public CpuAdView getContentView() {
        long start = System.currentTimeMillis();
        CpuAdView result = mAdLayout == null ? null : mAdLayout.getCpuAdView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the config and loads at once only when the view already exists; otherwise
     * onCreateView picks up mParams later, and a null config is stored without starting a load.
     */
    public void loadInfo(AdConfig3 config) {
        long start = System.currentTimeMillis();
        mParams = config;
        if (mContentView != null && config != null) {
            nativeLoadInfo(config);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        // A new container is made on each view creation; the holder's view is added to it once the
        // content config is known, which may happen asynchronously.
        mContentView = new FrameLayout(inflater.getContext());
        if (mParams != null) {
            nativeLoadInfo(mParams);
        }
        ViewGroup result = mContentView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Releases the holder's ad before the fragment's own teardown runs.
     */
    @Override
    public void onDestroy() {
        long start = System.currentTimeMillis();
        if (mAdLayout != null) {
            mAdLayout.destroyAd();
        }
        super.onDestroy();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean onKeyDown(int code, KeyEvent event) {
        long start = System.currentTimeMillis();
        // False when no holder exists, leaving the key to the host; otherwise the holder decides
        // whether it consumed the key.
        boolean result = mAdLayout != null && mAdLayout.handleBackKey(code, event);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        long start = System.currentTimeMillis();
        super.onPause();
        if (mAdLayout != null) {
            mAdLayout.pauseAd();
        }
        // The FragmentTrackHelper calls here and in the other instrumented methods report pause,
        // resume, visibility and view creation to Sensors Analytics.
        FragmentTrackHelper.trackFragmentPause(BaiduInfoFragment.this);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        long start = System.currentTimeMillis();
        super.onResume();
        if (mAdLayout != null) {
            mAdLayout.resumeAd();
        }
        FragmentTrackHelper.trackFragmentResume(BaiduInfoFragment.this);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestData() {
        // Does nothing before the holder exists; after asking the holder for an ad it sends a
        // tracking event carrying mConfig, which can be null when the fetched config was null.
        long start = System.currentTimeMillis();
        if (mAdLayout != null) {
            mAdLayout.requestAd();
            EventTracker2.createEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).setContentConfig(mConfig).send();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLoading(@Nullable LoadingState loadingState) {
        long start = System.currentTimeMillis();
        mPluginViewState = loadingState;
        if (mAdLayout != null) {
            // Registers this fragment, not the new listener, with the holder, so the holder keeps
            // calling changeLoading and changeError here and those relay to mPluginViewState.
            mAdLayout.setLoading(this);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        long start = System.currentTimeMillis();
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(BaiduInfoFragment.this, hidden);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(BaiduInfoFragment.this, view, savedInstanceState);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long start = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(BaiduInfoFragment.this, isVisibleToUser);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reached from nativeLoadInfo directly or from the network success callback; it uses
     * mContentView, which must already be non-null.
     */
    private void loadInfoView(AdConfig3 config, ContentConfig contentConfig) {
        long start = System.currentTimeMillis();
        mConfig = contentConfig;
        // The holder is built only once; later calls reuse it with its original request factory,
        // though mConfig is still replaced.
        if (mAdLayout == null) {
            // A channel from the arguments takes priority; the config's channel id is used only
            // when mChannel is null or empty, so a channel id of 5 becomes "5".
            if (TextUtils.isEmpty(mChannel)) {
                mChannel = contentConfig == null ? null : String.valueOf(contentConfig.getChannelId());
            }
            mAdLayout = new CpuAdHolder(new CpuRequestFactory(config, contentConfig, mChannel));
        }
        View view = mAdLayout.createView(mContentView.getContext());
        if (mAdLayout == null) {
            changeLoading(4);
        } else {
            mAdLayout.setLoading(this);
        }
        // Added with MATCH_PARENT width and height so the feed fills the FrameLayout.
        mContentView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves the content config from the arguments first, and from a network fetch keyed by the
     * ad unit id only when none was supplied.
     */
    private void nativeLoadInfo(@NonNull AdConfig3 config) {
        long start = System.currentTimeMillis();
        ContentConfig contentConfig = null;
        // The arguments can carry both the serialized ContentConfig and the channel; a missing
        // channel key sets mChannel to null, so loadInfoView falls back to the config's channel
        // id.
        Bundle arguments = getArguments();
        if (arguments != null) {
            contentConfig = (ContentConfig) arguments.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mChannel = arguments.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (contentConfig == null) {
            // The fetch completes asynchronously; on success loadInfoView runs with the fetched
            // config, which may itself be null.
            new ContentNetworkController(mContentView.getContext()).getContentConfig(config.getAdUnitId())
                    .setTypedListener(new Callbacks.SuccessListener<ContentConfig>() {
                        @Override
                        public void onResponse(ContentConfig response) {
                            long callbackStart = System.currentTimeMillis();
                            loadInfoView(config, response);
                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            if (callbackElapsed > 1716189934356L) {
                                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    })
                    .setErrorListener(new Callbacks.ErrorListener() {
                        @Override
                        public void onError(VolleyError error) {
                            long callbackStart = System.currentTimeMillis();
                            // On failure the host listener gets code 0, and the config's load
                            // callback, if present, gets the Volley error message.
                            changeError(0);
                            ContentLoadCallback settings = config.getSettings();
                            if (settings != null) {
                                settings.onLoadedError(error.getMessage());
                            }
                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            if (callbackElapsed > 1716189934356L) {
                                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }).start();
        } else {
            // The config came from the arguments, so the view is built synchronously.
            loadInfoView(config, contentConfig);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
