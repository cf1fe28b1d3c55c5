/*
 * Subclasses must supply the texts shown when there is no more data and when loading fails.
 */
package unnamed;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * 列表底部“加载更多”视图的基类，即 BaseRecyclerViewAdapterHelper 的 LoadMoreView
 */
public abstract class CustomLoadMoreView extends LoadMoreView {

    public abstract void setNoMoreDataText(String noMoreDataText);

    public abstract void setFailText(String failText);
}
