/*
 * Shows a news feed list in which a slot entry is inserted after every third content item, with
 * loading and paging driven by a content source. initData reads a ContentConfig from the arguments
 * and builds the adapter and item list. It then calls initSetup, which asks ContentInitializer for
 * configuration and wires the refresh, load-more and item-click handlers. onLoaded, the
 * ContentLoadCallback entry point, stores the source and channel list and requests the first
 * channel with this fragment as listener. onLoadedContent wraps each returned ContentInfo,
 * interleaves StringValue slot entries, pushes the list to the adapter and ends the loading
 * indicator, while the error callbacks update the loading state and footer. mInfoData and mCount
 * carry over between batches, so slot spacing continues from one page to the next.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseFragment;
import com.talratra.guang.content.base.model.ContentConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig3;
import unnamed.AdViewHolder;
import unnamed.ContentInfo;
import unnamed.ContentInitializer;
import unnamed.ContentItem;
import unnamed.ContentLoadCallback;
import unnamed.ContentLoadListener;
import unnamed.ContentSource;
import unnamed.LoadingState;
import unnamed.StringDecoder;
import unnamed.StringValue;
import unnamed.TimingContentWrapper;
import unnamed.ToastUtil2;
import unnamed.ViewUtils;

/**
 * 百度信息流示例
 */
public final class ContentBaiduInfoFragment extends BaseFragment
        implements AdViewHolder, ContentLoadCallback, ContentLoadListener {
    /**
     * 广告间隔的数量
     * 表示没三条新闻有一条广告
     */
    private static final int BAIDU_COUNT = 3;

    /**
     * 广告位ID列表
     */
    private final static String[] XM_AD_POSITION = new String[]{
    };

    /**
     * 内容列表
     */
    private List<String> mChannels;

    /**
     * 加载回调
     */
    private ContentSource mLoader;

    /**
     * Taken from mLoadView in initView; it hosts mAdapter, and its attached children are released
     * in onDestroy.
     */
    private ListView mRecyclerView;

    /**
     * 适配器
     */
    private ContentBaiduInfoAdapter mAdapter;

    /**
     * 加载中布局
     */
    private LoadingState mPluginViewState;

    /**
     * 内容加载布局
     */
    private ContentBaiduInfoLoadView mLoadView;

    /**
     * 数据
     */
    private List<ContentItem> mInfoData;

    /**
     * 记录新闻的条目，超过规定的广告间隔数量显示广告
     */
    private int mCount = 0;
    /**
     * 广告ID
     */
    private String mContentId;

    /**
     * 获取广告的索引
     * 索引超过长度置零
     */
    private int mAdIdIndex;

    /**
     * 初始化一些东西
     */
    private void initSetup() {
        // Each method here records a start time and on exit prints the elapsed milliseconds with a
        // decoded suffix only when they exceed the fixed threshold; these blocks never change a
        // result.
        long methodStart = System.currentTimeMillis();
        // 数据加载
        loadData();
        // 刷新和加载事件
        mLoadView.setLoadMoreListener(new ContentBaiduInfoLoadView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                long methodStart = System.currentTimeMillis();
                // Load more repeats onLoaded with the stored source and channels, requesting
                // channel 0 again; results are appended unless mLoadView reports a refresh in
                // progress.
                onLoaded(mLoader, mChannels);
                long methodEnd = System.currentTimeMillis();
                long methodRunTime = methodEnd - methodStart;
                if (methodRunTime > 1716189927898L) {
                    System.out.println(methodRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRefresh() {
                long methodStart = System.currentTimeMillis();
                // Resetting mCount makes the refreshed list get its first slot entry after exactly
                // three content items; mInfoData itself is cleared later in onLoadedContent while
                // isRefreshing is true.
                mCount = 0;
                onLoaded(mLoader, mChannels);
                long methodEnd = System.currentTimeMillis();
                long methodRunTime = methodEnd - methodStart;
                if (methodRunTime > 1716189927898L) {
                    System.out.println(methodRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // 数据适配器设置
        mRecyclerView.setAdapter(mAdapter);
        // 设置信息流条目点击事件
        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Analytics tracking runs on both the early-return path and the normal path.
            @SensorsDataInstrumented
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                long methodStart = System.currentTimeMillis();
                // Positions at or past the end of mInfoData, such as an extra footer row, are only
                // tracked and not dispatched to an item.
                if (position >= mInfoData.size()) {
                    // 跟踪列表视图
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    long methodEnd = System.currentTimeMillis();
                    long methodRunTime = methodEnd - methodStart;
                    if (methodRunTime > 1716189927898L) {
                        System.out.println(methodRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only TimingContentWrapper items handle the click; StringValue slot entries get
                // tracking only.
                ContentItem item = mInfoData.get(position);
                // 检测为信息流，才可进行点击
                if (item instanceof TimingContentWrapper) {
                    ((TimingContentWrapper) item).onClick(view);
                }
                //神策用户行为监听代码
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                long methodEnd = System.currentTimeMillis();
                long methodRunTime = methodEnd - methodStart;
                if (methodRunTime > 1716189927898L) {
                    System.out.println(methodRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long methodEnd = System.currentTimeMillis();
        long methodRunTime = methodEnd - methodStart;
        if (methodRunTime > 1716189927898L) {
            System.out.println(methodRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 数据加载
     */
    private void loadData() {
        // Without a slot ID from the arguments nothing is requested, and the list stays hidden as
        // initView left it.
        long methodStart = System.currentTimeMillis();
        // 广告ID为空直接返回
        if (TextUtils.isEmpty(mContentId)) {
            long methodEnd = System.currentTimeMillis();
            long methodRunTime = methodEnd - methodStart;
            if (methodRunTime > 1716189927898L) {
                System.out.println(methodRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 广告配置类
        AdConfig3 adConfig3 = AdConfig3.newBuilder(mContentId)
                .setSettings(this)
                .build();
        // requireActivity throws if the fragment is not attached, so this request is only valid
        // while it is attached to an activity.
        ContentInitializer
                .getConfig()
                .onLoad(requireActivity(), adConfig3);
        long methodEnd = System.currentTimeMillis();
        long methodRunTime = methodEnd - methodStart;
        if (methodRunTime > 1716189927898L) {
            System.out.println(methodRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long methodStart = System.currentTimeMillis();
        // This layout must contain content_sdk_content_layout, which initView casts to
        // ContentBaiduInfoLoadView.
        int methodResult = com.talratra.guang.content.R.layout.content_sdk_fragment_content_baidu;
        long methodEnd = System.currentTimeMillis();
        long methodRunTime = methodEnd - methodStart;
        if (methodRunTime > 1716189927898L) {
            System.out.println(methodRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return methodResult;
    }

    @Override
    public void initData() {
        // The adapter and mInfoData are created before initSetup because it attaches the adapter,
        // and its click handler reads mInfoData.
        long methodStart = System.currentTimeMillis();
        // parse page extra data
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The config is read under a decoded key; a missing or differently typed value leaves
            // mContentId unset, and loadData then skips loading.
            Serializable serializable = arguments.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (serializable instanceof ContentConfig) {
                ContentConfig config = (ContentConfig) serializable;
                mContentId = config.contentPosId;
                // A new config restarts slot ID rotation from the first entry.
                mAdIdIndex = 0;
            }
        }
        // setup data.
        mAdapter = new ContentBaiduInfoAdapter();
        // 信息流数据
        mInfoData = new ArrayList<>();
        // initSetup.
        initSetup();
        long methodEnd = System.currentTimeMillis();
        long methodRunTime = methodEnd - methodStart;
        if (methodRunTime > 1716189927898L) {
            System.out.println(methodRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initView() {
        // Must run before initSetup, which dereferences mLoadView and mRecyclerView; the load view
        // starts hidden and onLoadedContent shows it.
        long methodStart = System.currentTimeMillis();
        // 内容加载布局
        mLoadView = (ContentBaiduInfoLoadView) findViewById(com.talratra.guang.content.R.id.content_sdk_content_layout);
        // 列表
        mRecyclerView = mLoadView.getListView();
        // 隐藏加载中布局
        ViewUtils.hide(mLoadView);
        long methodEnd = System.currentTimeMillis();
        long methodRunTime = methodEnd - methodStart;
        if (methodRunTime > 1716189927898L) {
            System.out.println(methodRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDestroy() {
        long methodStart = System.currentTimeMillis();
        // Only rows currently attached to the ListView are visited, and each slot view among them
        // releases its cached banner views before the fragment tears down.
        if (mRecyclerView != null) {
            for (int index = 0; index < mRecyclerView.getChildCount(); index++) {
                View view = mRecyclerView.getChildAt(index);
                if (view instanceof ContentBaiduInfoItemXmView) {
                    ((ContentBaiduInfoItemXmView) view).release();
                }
            }
        }
        super.onDestroy();
        long methodEnd = System.currentTimeMillis();
        long methodRunTime = methodEnd - methodStart;
        if (methodRunTime > 1716189927898L) {
            System.out.println(methodRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaded(@NonNull ContentSource loader, List<String> channels) {
        long methodStart = System.currentTimeMillis();
        // The source and channels are kept so refresh and load more can repeat the request with no
        // new arguments.
        if (channels != mChannels) {
            mChannels = channels;
        }
        if (loader != mLoader) {
            mLoader = loader;
        }
        // A null or empty channel list leaves nothing requested; only the first channel is ever
        // loaded, and the results come back to this fragment.
        if (mChannels != null && !mChannels.isEmpty()) {
            // load default is 0 item.
            mLoader.loadContent(mChannels.get(0), this);
            long methodEnd = System.currentTimeMillis();
            long methodRunTime = methodEnd - methodStart;
            if (methodRunTime > 1716189927898L) {
                System.out.println(methodRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long methodEnd = System.currentTimeMillis();
        long methodRunTime = methodEnd - methodStart;
        if (methodRunTime > 1716189927898L) {
            System.out.println(methodRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadedContent(String channel, List<ContentInfo> list) {
        long methodStart = System.currentTimeMillis();
        if (mPluginViewState != null) {
            // The loading state, if setLoading supplied one, is switched with code 4 before the
            // list is shown.
            mPluginViewState.changeLoading(4);
        }
        // With no adapter the batch is dropped, but finishLoading below still runs.
        if (mAdapter != null) {
            ViewUtils.show(mLoadView);
            if (mLoadView.isRefreshing()) {
                // A refresh replaces the list, while load more appends the new items after the old
                // ones.
                mInfoData.clear();
            }
            // An empty or null batch leaves the adapter showing its previous data.
            if (list != null && !list.isEmpty()) {

                // 转换为信息流条目
                for (int i = 0; i < list.size(); i++) {
                    TimingContentWrapper adWrapper = new TimingContentWrapper(list.get(i));
                    mInfoData.add(adWrapper);
                    // mCount keeps its value between batches: if it ends a batch at 2, a following
                    // batch of 4 gets slot entries after its first and fourth items and ends with
                    // mCount at 0.
                    mCount++;

                    // Every third content item is followed by a StringValue built from the next
                    // slot ID; once the index passes the array end it is wrapped by modulo, so IDs
                    // are reused in the same order.
                    if (mCount == BAIDU_COUNT) {
                        // 确保索引在数组范围内
                        if (mAdIdIndex >= XM_AD_POSITION.length) {
                            // map index overflow , set 0
                            mAdIdIndex = mAdIdIndex % XM_AD_POSITION.length;
                        }
                        // 获取广告位 ID 并递增索引
                        String stringValue = XM_AD_POSITION[mAdIdIndex++];
                        mInfoData.add(new StringValue(stringValue));
                        // 重设条目数字
                        mCount = 0;
                    }
                }
                // 设置监听
                mAdapter.setAdCloseListener(new ContentBaiduInfoItemXmView.OnAdCloseListener() {
                    // List.remove uses equals and drops only the first matching entry; the adapter
                    // is redrawn only when something was removed.
                    @Override
                    public synchronized void onAdClose(ContentItem item) {
                        long methodStart = System.currentTimeMillis();
                        if (item instanceof StringValue) {
                            if (mInfoData.remove(item)) {
                                mAdapter.setData(mInfoData);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        long methodEnd = System.currentTimeMillis();
                        long methodRunTime = methodEnd - methodStart;
                        if (methodRunTime > 1716189927898L) {
                            System.out.println(methodRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // The close listener and the data are set again on every non-empty batch.
                mAdapter.setData(mInfoData);
                mAdapter.notifyDataSetChanged();
            }
        }
        // Runs on every path, including empty batches and a missing adapter, to end the refresh or
        // load-more indicator.
        mLoadView.finishLoading();
        long methodEnd = System.currentTimeMillis();
        long methodRunTime = methodEnd - methodStart;
        if (methodRunTime > 1716189927898L) {
            System.out.println(methodRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadedContentError(final String message) {
        long methodStart = System.currentTimeMillis();
        // The toast appears only for a failed refresh; a failed load more only refreshes the
        // footer.
        if (mLoadView.isRefreshing()) {
            ToastUtil2.showToast(requireContext(), message);
        }
        mLoadView.refreshFooter();
        long methodEnd = System.currentTimeMillis();
        long methodRunTime = methodEnd - methodStart;
        if (methodRunTime > 1716189927898L) {
            System.out.println(methodRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadedError(String message) {
        long methodStart = System.currentTimeMillis();
        if (mPluginViewState != null) {
            // A failed load reports code 0 to the loading state when one was set, and the footer
            // is refreshed either way.
            mPluginViewState.changeError(0);
        }
        mLoadView.refreshFooter();
        long methodEnd = System.currentTimeMillis();
        long methodRunTime = methodEnd - methodStart;
        if (methodRunTime > 1716189927898L) {
            System.out.println(methodRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLoading(LoadingState loadView) {
        long methodStart = System.currentTimeMillis();
        // Stored only; onLoadedContent and onLoadedError read it, and both tolerate it being null.
        mPluginViewState = loadView;
        long methodEnd = System.currentTimeMillis();
        long methodRunTime = methodEnd - methodStart;
        if (methodRunTime > 1716189927898L) {
            System.out.println(methodRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
