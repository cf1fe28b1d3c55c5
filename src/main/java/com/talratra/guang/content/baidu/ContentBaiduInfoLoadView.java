/*
 * Builds a pull-to-refresh list that also loads more items when scrolled to the bottom, all in
 * code with no layout resource. A SwipeRefreshLayout wraps a ListView whose footer holds a loading
 * row and a retry row. A pull calls the listener's onRefresh. onScroll records the scroll
 * position, and onScrollStateChanged uses it to detect an idle list at its end, set isLoading and
 * call onLoadMore. The caller then ends that state with finishLoading, which hides the footer, or
 * with refreshFooter, which shows the retry row if loading was never finished.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.SizeUtils2;
import unnamed.StringDecoder;

public final class ContentBaiduInfoLoadView
        extends LinearLayout
        implements AbsListView.OnScrollListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private ViewGroup footerLayout;
    private OnLoadMoreListener loadMoreListener;
    private View loadingView;
    private View retryView;
    private ListView listView;

    /**
     * Guards against overlapping load-more requests: set just before onLoadMore is called, and
     * cleared only by finishLoading or refreshFooter.
     */
    private boolean isLoading = false;
    /**
     * Total row count last reported by onScroll; the ListView counts its footer in this total.
     */
    private int totalItemCount;
    /**
     * One past the last visible position, e.g. first visible 17 plus 3 visible gives 20; it equals
     * totalItemCount only when the footer row is on screen.
     */
    private int lastVisibleIndex;

    public ContentBaiduInfoLoadView(Context context) {
        super(context);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this, so every instance gets the same view tree: this layout, then
     * the SwipeRefreshLayout, then the ListView, then the footer FrameLayout, then the loading and
     * retry rows.
     */
    private void initView(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        LinearLayout loadingView = new LinearLayout(context);
        ProgressBar loadingProgressBar = new ProgressBar(context);
        TextView loadingTextView = new TextView(context);
        TextView reloadTextView = new TextView(context);
        LinearLayout reloadView = new LinearLayout(context);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        footerLayout = new FrameLayout(context);

        this.loadingView = loadingView;
        this.retryView = reloadView;

        // One parsed color is shared by the loading text and the retry text.
        int textColor = Color.parseColor(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        loadingTextView.setText(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        loadingTextView.setTextColor(textColor);
        loadingTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
        reloadTextView.setText(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        reloadTextView.setTextColor(textColor);
        reloadTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);

        // loadingView config.
        loadingView.setOrientation(HORIZONTAL);
        loadingView.setGravity(Gravity.CENTER);
        // Both rows start hidden, so the footer stays empty until a load-more starts.
        loadingView.setVisibility(GONE);
        // reloadView config.
        reloadView.setOrientation(HORIZONTAL);
        reloadView.setGravity(Gravity.CENTER);
        reloadView.setVisibility(GONE);

        LayoutParams loadingLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutParams textViewLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutParams textView2LayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutParams thisLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams swipeRefreshParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        FrameLayout.LayoutParams loadingLayoutParams2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams reloadLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The margin is applied on all four sides of the retry text only, giving it a larger tap
        // area than the loading text.
        int margin = SizeUtils2.toPixelsFloor(6.0F);
        textView2LayoutParams.setMargins(margin, margin, margin, margin);

        // Config.
        loadingView.addView(loadingProgressBar, loadingLayoutParams);
        loadingView.addView(loadingTextView, textViewLayoutParams);
        reloadView.addView(reloadTextView, textView2LayoutParams);
        // Both rows sit in the same FrameLayout and overlap, so visibility alone decides which one
        // shows.
        footerLayout.addView(reloadView, reloadLayoutParams);
        footerLayout.addView(loadingView, loadingLayoutParams2);

        // The footer is attached before any adapter can be set through getListView.
        listView.addFooterView(footerLayout);
        swipeRefreshLayout.addView(listView, swipeRefreshParams);
        addView(swipeRefreshLayout, thisLayoutParams);

        // Pull to refresh.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                long currentTimeMillis = System.currentTimeMillis();
                // A pull before setLoadMoreListener is ignored, but the spinner stays until
                // setRefreshing(false) or finishLoading runs.
                if (loadMoreListener != null) {
                    loadMoreListener.onRefresh();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716189927901L) {
                    System.out.println(currentTimeMillis2
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // Scroll.
        listView.setOnScrollListener(this);

        // Reload Text.
        reloadView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long currentTimeMillis = System.currentTimeMillis();
                // A retry tap reruns the idle check, so it loads again only while the list is
                // still scrolled to the end and isLoading is false, which refreshFooter makes sure
                // of.
                onScrollStateChanged(getListView(),
                        AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716189927901L) {
                    System.out.println(currentTimeMillis2
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927901L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRefreshing(boolean refreshing) {
        long currentTimeMillis = System.currentTimeMillis();
        swipeRefreshLayout.setRefreshing(refreshing);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927901L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isRefreshing() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean refreshing = swipeRefreshLayout.isRefreshing();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927901L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return refreshing;
    }

    /**
     * Call after a load succeeds: it stops the refresh spinner, allows the next load-more and
     * hides the footer completely.
     */
    public void finishLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        setRefreshing(false);
        isLoading = false;
        footerLayout.setVisibility(GONE);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927901L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Turns off only the pull gesture; load-more on scroll still works.
     */
    public void setRefreshEnabled(boolean refreshEnabled) {
        long currentTimeMillis = System.currentTimeMillis();
        swipeRefreshLayout.setEnabled(refreshEnabled);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927901L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callers set their adapter on this list; the footer is already attached to it.
     */
    public ListView getListView() {
        long currentTimeMillis = System.currentTimeMillis();
        ListView listView = this.listView;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927901L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listView;
    }

    // Load More.
    // //////////////////////////////////////////////////////////////////////////////////////////////
    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.loadMoreListener = loadMoreListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927901L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If a load-more is still pending, this shows the retry row in place of the spinner. Otherwise
     * it hides the footer and stops pull-refresh. Either way isLoading is cleared, so a retry tap
     * or a later scroll can trigger loading again.
     */
    public void refreshFooter() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoading) {
            footerLayout.setVisibility(VISIBLE);
            retryView.setVisibility(VISIBLE);
            loadingView.setVisibility(GONE);
        } else {
            footerLayout.setVisibility(GONE);
            setRefreshing(false);
        }
        isLoading = false;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927901L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only stores the position; the load decision waits for onScrollStateChanged so it is not
        // repeated on every scroll frame.
        lastVisibleIndex = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927901L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        long currentTimeMillis = System.currentTimeMillis();
        // Loads only when the scroll has come to rest with the last row, the footer, visible: with
        // 20 rows total and positions 17 to 19 on screen, 17 + 3 = 20 matches.
        if (totalItemCount == lastVisibleIndex && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (loadMoreListener != null && !isLoading) {
                // The flag is set before the footer is changed and before onLoadMore runs, so a
                // second idle event during the callback sees isLoading true and does nothing.
                isLoading = true;

                footerLayout.setVisibility(VISIBLE);
                loadingView.setVisibility(VISIBLE);
                retryView.setVisibility(GONE);
                loadMoreListener.onLoadMore();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927901L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onLoadMore fires from the bottom-of-list check or a retry tap; onRefresh fires from a pull
     * gesture.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();

        void onRefresh();
    }
}
