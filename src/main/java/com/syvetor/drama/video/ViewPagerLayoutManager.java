/*
 * A LinearLayoutManager that turns a RecyclerView into a one-item-per-page pager and reports page
 * events to a PageLifecycleListener. onAttachedToWindow binds a PagerSnapHelper and registers this
 * object for child attach and recycle callbacks. Each scrollBy call stores its delta in mDrift.
 * When scrolling goes idle on a fully snapped page, the listener gets the direction, the adapter
 * position and a near-end flag. The listener is only called after attachment, because the
 * callbacks rely on mRecyclerView being set there.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.DensityUtil;
import unnamed.PageLifecycleListener;
import unnamed.StringDecoder;

public class ViewPagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener, RecyclerView.RecyclerListener {
    private PagerSnapHelper mPagerSnapHelper;
    private RecyclerView mRecyclerView;
    /**
     * Holds the last dx or dy passed to scrollBy; only its sign is read once scrolling settles.
     */
    private int mDrift;//位移，用来判断移动方向
    private PageLifecycleListener mOnViewPagerListener;

    public ViewPagerLayoutManager(Context context, int orientation) {
        this(context, orientation, false);
    }
    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        // The helper is created here but only bound to the RecyclerView in onAttachedToWindow, so
        // snapping begins once the manager is attached.
        mPagerSnapHelper = new PagerSnapHelper();
    }

    @Override
    public void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {

        // Index 0 is extra space before the start and index 1 is extra space after the end: 200 px
        // behind and a full screen height ahead, so the next page is laid out and bound before it
        // scrolls in.
        extraLayoutSpace[0] = 200;
        extraLayoutSpace[1] = DensityUtil.getScreenHeight();
    }

    @Override
    public void onAttachedToWindow(RecyclerView recyclerView) {
        super.onAttachedToWindow(recyclerView);
        // The child callbacks and onScrollStateChanged read this field, so they assume attachment
        // has already happened.
        mRecyclerView = recyclerView;
        //1.addOnChildAttachStateChangeListener 回调
        mPagerSnapHelper.attachToRecyclerView(recyclerView);
        mRecyclerView.addOnChildAttachStateChangeListener(this);
        // setRecyclerListener holds a single listener, so this replaces any listener set earlier
        // on the same RecyclerView.
        mRecyclerView.setRecyclerListener(this);
    }


    /**
     * 2.实现OnChildAttachStateChangeListener 接口方法
     */
    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String tag1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + mRecyclerView.getChildAdapterPosition(view);

        // One child right after an attach means the first page has just been laid out. The check
        // is repeated on every attach, so any attach that leaves exactly one child triggers it
        // again.
        if (mOnViewPagerListener != null && getChildCount() == 1) {
            mOnViewPagerListener.onInitComplete();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String tag1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + mRecyclerView.getChildAdapterPosition(view);
    }

    /**
     * 3.监听RecyclerView的滚动状态，并根据mDrift位移来判断是上拉还是下拉
     */
    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE: {//空闲状态
                View view = mPagerSnapHelper.findSnapView(this);
                if(view == null) {
                    return;
                }
                int[] distance = mPagerSnapHelper.calculateDistanceToFinalSnap(this, view);
                // Index RecyclerView.VERTICAL (1) is the y offset still left to snap. With a
                // nonzero offset nothing is reported.
                if (distance != null && distance[RecyclerView.VERTICAL] == 0) {
                    //滑动结束调用对应位置的onPageSelected方法
                    int position = mRecyclerView.getChildAdapterPosition(view);

                    if (mOnViewPagerListener != null && position != -1) {
                        // The third argument flags the last three items. With 10 items, position 7
                        // gives 7 >= 10 - 1 - 2, which is true, and position 6 gives false. mDrift
                        // >= 0 reports a forward scroll, or no movement, as true.
                        mOnViewPagerListener.onPageSelected(mDrift >= 0, position,  position >=getItemCount() - 1 - 2);
                    }
                }
            }
            break;
        }
    }


    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

        String tag1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + holder.getAdapterPosition();
    }

    /**
     * 4.提供接口用时监听滑动Recyclerview的是向上还是向下
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The requested delta is recorded before delegating, so the value read at idle is the last
        // requested step, not the distance actually consumed.
        this.mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    //5.interface Listener
    public void setOnViewPagerListener(PageLifecycleListener listener) {
        mOnViewPagerListener = listener;
    }
}
