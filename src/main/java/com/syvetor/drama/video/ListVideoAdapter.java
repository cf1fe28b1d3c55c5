/*
 * Feeds a RecyclerView from the public videoList of VideoShowBean items. Bean types 2 and 3 map to
 * an ad view type, and every other type maps to a video row inflated from drama_item_video.
 * Settings copied from a VideoInitBean at construction position the answer layout in each new
 * video holder. Binding and the recycle, attach and detach callbacks go to TikTokBaseViewHolder,
 * so any holder the adapter handles must be of that type. setData swaps the list contents and
 * sends matching change notices.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

public class ListVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The list is final and filled in place: setData clears and refills this same list, and view
     * types and binding index it by adapter position, so any outside edit must be followed by a
     * matching notify call.
     */
    public final List<VideoShowBean> videoList = new ArrayList<>();

    /**
     * getItemViewType returns one of these; a bean of type 3, for example, yields 2, and a bean of
     * type 0 yields 1.
     */
    public static final int VIEW_TYPE_VIDEO = 1;
    public static final int VIEW_TYPE_INFO_AD = 2;

    /**
     * Copied from the config in the constructor and left at 0 when that config is null.
     */
    private int adDrawId1,adDrawId2;
    private int adDrawStart;
    private int adDrawInterval;

    /**
     * Applied to each new video holder only when non-zero, so 0 keeps the layout's own placement.
     */
    private int answerBottom;

    private AnswerClickListener onAnswerClickListener;

    private boolean canAnswer = true;

    public interface AnswerClickListener{
        void onAnswerClick(VideoShowBean showBean, boolean selectA, boolean selectB, boolean selectC);
    }
    /**
     * Reads the config only once; the values are copied as ints, so later changes to videoInitBean
     * don't reach the adapter.
     */
    public ListVideoAdapter(Context context,VideoInitBean videoInitBean){
        if(videoInitBean != null) {
            adDrawId1 = videoInitBean.getAdDrawId1();
            adDrawId2 = videoInitBean.getAdDrawId2();
            adDrawStart = videoInitBean.getAdDrawStart();
            adDrawInterval = videoInitBean.getAdDrawInterval();
            answerBottom = videoInitBean.getAnswerBottom();
        }
    }

    public AnswerClickListener getAnswerClickListener() {
        return onAnswerClickListener;
    }

    public void setAnswerClickListener(AnswerClickListener onAnswerClickListener) {
        this.onAnswerClickListener = onAnswerClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        VideoShowBean showBean = videoList.get(position);
        switch (showBean.getType()) {
            case 2:
            case 3:
                return VIEW_TYPE_INFO_AD;
            default:
                return VIEW_TYPE_VIDEO;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != VIEW_TYPE_INFO_AD){
            VideoViewHolder videoViewHolder = new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.drama_item_video,parent,false));
            if (answerBottom != 0){
                videoViewHolder.setAnswerLayoutBottom(answerBottom);
            }
            return videoViewHolder;
        }else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TikTokBaseViewHolder) holder).onBind(ListVideoAdapter.this, videoList.get(position));
    }

    @Override
    public int getItemCount() {
        return videoList == null ? 0 : videoList.size();
    }

    public void onDestroy() {
    }

    /**
     * Each lifecycle hook calls super first, then the holder's own hook; the cast throws
     * ClassCastException for any other holder type.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((TikTokBaseViewHolder) holder).onRecycled();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((TikTokBaseViewHolder) holder).onDetachedFromWindow();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ((TikTokBaseViewHolder) holder).onAttachedToWindow();
    }

    /**
     * Reports a full removal and then an insertion rather than item changes: with 5 old rows and 3
     * new ones it sends removed(0,5) then inserted(0,3). Only the first load, when the list was
     * empty, also calls checkAndAddInfoAd(1,1).
     */
    public void setData(@NonNull List<VideoShowBean> videos){
        // Read before clear, because the removal notice needs the count of rows that were there.
        int oldSize = this.videoList.size();
        this.videoList.clear();
        this.videoList.addAll(videos);
        if (oldSize == 0){
            notifyItemRangeInserted(0,videos.size());
            checkAndAddInfoAd(1,1);
        }else {
            notifyItemRangeRemoved(0,oldSize);
            notifyItemRangeInserted(0,videos.size());
        }
    }

    public boolean addInfoAdToList(int addPosition, int notifyPosStart, int itemCount) {
        if (addPosition > getItemCount()) {
            getItemCount();
        }
        return false;
    }

    public void answerCorrect(int currPosition){
        checkAddAdDraw(currPosition);
    }

    private void checkAddAdDraw(int currPosition){
    }

    public boolean getCanAnswer() {
        return canAnswer;
    }

    public void setCanAnswer(boolean canAnswer) {
        this.canAnswer = canAnswer;
    }

    public boolean checkAndAddInfoAd(int currPosition, int nextPosition){
        return false;
    }
}
