/*
 * Shows one content feed screen. It reads a title, a content id and a session id from the
 * launching Intent, fetches the feed configuration for that id over the network, and places the
 * matching fragment into the content container. onCreate parses the Intent before inflating and
 * looking up views, then initSetup wires the back and retry buttons and calls reset. reset sets
 * the title and starts loadDataFromNetwork when an id is present, and onNewIntent repeats the
 * parse and reset. The activity also acts as the LoadingState for the fragments it creates, so
 * they switch its loading and error layouts through changeLoading and changeError.
 */
package com.talratra.guang.content.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseActivity;
import com.talratra.guang.content.R;
import com.talratra.guang.content.baidu.ContentBaiduInfoFragment;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.model.ContentConfigType;
import com.talratra.guang.content.base.network.ContentNetworkController;
import com.talratra.guang.pack.view.CommonActionBar;
import com.talratra.guang.pack.view.CommonErrorView;

import unnamed.AdConfig3;
import unnamed.AdViewHolder;
import unnamed.AppLog;
import unnamed.ContentLoaderFactory;
import unnamed.HttpCallbacks;
import unnamed.LoadingState;
import unnamed.ModuleRegistry;
import unnamed.StringDecoder;
import unnamed.ViewUtils;

/**
 * 信息流Activity
 */
public class ContentActivity extends BaseActivity implements LoadingState {

    private String mTitle; // 信息流标题
    /**
     * When this is null or empty, reset starts no request.
     */
    private String mContentId; // 信息流Id
    /**
     * Passed to the network controller, and copied onto the received config before it is shown.
     */
    private String mSessionId; // 会话Id

    /**
     * Assigned in initView. initSetup and every show or hide call dereference these views, so none
     * of those may run before initView.
     */
    private CommonActionBar mActionBar;
    private View mLayoutLoading;
    private CommonErrorView mLayoutError;

    /**
     * Runs before setContentView, so it may touch only the data fields and not views.
     */
    private void initData() {
        long start = System.currentTimeMillis();
        parseData(getIntent());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Needs initView to have run, since it uses the action bar and the error view. It ends with
     * reset, which may start the first request.
     */
    private void initSetup() {
        long start = System.currentTimeMillis();
        mActionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long start = System.currentTimeMillis();
                finish();
                // The Sensors SDK records the click after finish has been called.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716189927902L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Retry starts a fresh request with the current content id and session id.
        mLayoutError.setRefrshBtClickListner(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long start = System.currentTimeMillis();
                loadDataFromNetwork();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716189927903L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        reset();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must follow setContentView, because findViewById only finds views in the inflated layout;
     * before that these fields would stay null.
     */
    private void initView() {
        long start = System.currentTimeMillis();
        mActionBar = findViewById(R.id.content_sdk_content_layout_actionbar);
        mLayoutLoading = findViewById(R.id.content_sdk_content_layout_loading);
        mLayoutError = findViewById(R.id.content_sdk_content_layout_error);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Swaps the error layout for the loading layout, then asks for the config of mContentId. A
     * success hands off to showContent. A failure hides loading and shows the error layout, whose
     * retry button calls this method again.
     */
    private void loadDataFromNetwork() {
        long start = System.currentTimeMillis();
        ViewUtils.hide(mLayoutError);
        ViewUtils.show(mLayoutLoading);

        // A new controller is built for each request and carries the current session id.
        ContentNetworkController controller = new ContentNetworkController(this);
        controller.setSessionId(mSessionId);
        controller.getContentConfig(mContentId)
                .setTypedListener(new HttpCallbacks.SuccessListener<ContentConfig>() {
                    @Override
                    public void onResponse(ContentConfig response) {
                        long start = System.currentTimeMillis();
                        // A success with no body is handled like a failure, so the error layout
                        // and its retry button appear.
                        if (response == null) {
                            ViewUtils.hide(mLayoutLoading);
                            ViewUtils.show(mLayoutError);
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716189927903L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        // The session id is set on the config before showing it, so the fragment
                        // built from that config carries the same session.
                        response.setSessionId(mSessionId);
                        showContent(response);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716189927903L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).setErrorListener(new HttpCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long start = System.currentTimeMillis();
                        ViewUtils.hide(mLayoutLoading);
                        ViewUtils.show(mLayoutError);
                        AppLog.logError(error);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716189927903L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).start();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null Intent leaves all three fields unchanged, so the previous title and id stay in place.
     * Otherwise each field is overwritten and becomes null when its extra is absent.
     */
    private void parseData(Intent intent) {
        long start = System.currentTimeMillis();
        if (intent == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927903L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        mTitle = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mContentId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mSessionId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An empty title keeps the action bar's current title. An empty content id starts no request,
     * so the visible layouts stay as they were.
     */
    private void reset() {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(mTitle)) {
            mActionBar.setTitle(mTitle);
        }

        if (!TextUtils.isEmpty(mContentId)) {
            loadDataFromNetwork();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses a fragment by config type and platform. INFO on BAIDU gets a
     * ContentBaiduInfoFragment that receives the config in its arguments. HOT_SEARCH on BAIDU gets
     * a fragment from the registered ContentLoaderFactory, built for contentPosId. Any other
     * pairing only logs an error that includes the type.
     */
    private void showContent(ContentConfig config) {
        long start = System.currentTimeMillis();
        if (config == null) {
            ViewUtils.hide(mLayoutLoading);
            ViewUtils.show(mLayoutError);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927903L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String type = config.type;
        String platform = config.platform;
        String contentPosId = config.contentPosId;
        if (ContentConfigType.INFO.getType().equals(type)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                ContentBaiduInfoFragment fragment = new ContentBaiduInfoFragment();

                Bundle args = new Bundle();
                args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), config);

                fragment.setArguments(args);
                // The fragment reports its loading and error states back through this activity's
                // changeLoading and changeError.
                fragment.setLoading(this);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content_sdk_content_layout_content, fragment);
                // commitAllowingStateLoss lets the replace go through even when the response
                // arrives after the activity has saved its state; the transaction is then lost if
                // that state is restored.
                transaction.commitAllowingStateLoss();
            } else {
                AppLog.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
        } else if (ContentConfigType.HOT_SEARCH.getType().equals(type)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                // The ad config is keyed by the content position id taken from the response.
                AdConfig3 adConfig = AdConfig3.newBuilder(contentPosId).build();
                Fragment fragment = ModuleRegistry.getModule(ContentLoaderFactory.class)
                        .createLoader(this, adConfig, config)
                        .createFragment(String.valueOf(1090));
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content_sdk_content_layout_content, fragment);
                transaction.commitAllowingStateLoss();
                // Only an AdViewHolder fragment can be given this LoadingState. For any other
                // fragment the loading layout is hidden here, because nothing else would hide it.
                if (fragment instanceof AdViewHolder) {
                    ((AdViewHolder) fragment).setLoading(ContentActivity.this);
                } else {
                    ViewUtils.hide(mLayoutLoading);
                }
            } else {
                AppLog.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
        } else {
            AppLog.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always hides the loading layout. A state of 0 shows the error layout and any other value
     * hides it, so changeError(0) leaves only the error layout visible, while changeError(1)
     * leaves neither visible.
     */
    @Override
    public void changeError(int state) {
        long start = System.currentTimeMillis();
        ViewUtils.hide(mLayoutLoading);
        if (state == 0) {
            ViewUtils.show(mLayoutError);
        } else {
            ViewUtils.hide(mLayoutError);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The mirror of changeError: it always hides the error layout. A state of 0 shows the loading
     * layout and any other value hides it.
     */
    @Override
    public void changeLoading(int state) {
        long start = System.currentTimeMillis();
        ViewUtils.hide(mLayoutError);
        if (state == 0) {
            ViewUtils.show(mLayoutLoading);
        } else {
            ViewUtils.hide(mLayoutLoading);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finish() {
        long start = System.currentTimeMillis();
        super.finish();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The order matters. initData fills the fields, setContentView inflates the layout, initView
     * looks up the views, and initSetup uses both and may start the first load through reset.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        super.onCreate(savedInstanceState);

        initData();

        setContentView(R.layout.content_sdk_activity_content);

        initView();

        initSetup();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reuses the views and listeners set up in onCreate. Only the data is read again and reset
     * run, which replaces the content fragment if the new id loads.
     */
    @Override
    public void onNewIntent(Intent intent) {
        long start = System.currentTimeMillis();
        super.onNewIntent(intent);

        parseData(intent);

        reset();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
