/*
 * Holds a video list item's player container, its control view and a finger guide overlay. onBind
 * keeps the bound bean, and onRecycled drops it and clears the container. The guide methods toggle
 * the overlay's visibility. resetAnswer clears selections on the bean's own answer objects.
 */
package com.syvetor.drama.video;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.syvetor.drama.R;
import com.syvetor.drama.play.inner.videocontroller.component.VodControlView;

public class VideoViewHolder extends TikTokBaseViewHolder {
    public final FrameLayout mPlayerContainer;
    public final VodControlView videoControlView;
    private final View fingerGuideView;
    /**
     * Set in onBind and cleared in onRecycled. While it is null, resetAnswer does nothing.
     */
    private VideoShowBean showBean;

    public VideoViewHolder(@NonNull View itemView) {
        super(itemView);
        mPlayerContainer = itemView.findViewById(R.id.container);
        videoControlView = itemView.findViewById(R.id.video_control_view);
        fingerGuideView = itemView.findViewById(R.id.finger_guide_view);
    }

    /**
     * Only a pause with isCut true hides the finger guide.
     */
    public void onPause(boolean isCut) {
        if (isCut) {
            hideGuideAnswer();
        }
    }

    public void onResume(boolean isCut) {
    }

    /**
     * True only while the guide view is VISIBLE. INVISIBLE and GONE both count as hidden.
     */
    public boolean isShowFinger() {
        return fingerGuideView.getVisibility() == View.VISIBLE;
    }

    public void showGuideAnswer() {
        fingerGuideView.setVisibility(View.VISIBLE);
    }

    public void hideGuideAnswer() {
        fingerGuideView.setVisibility(View.GONE);
    }

    /**
     * Changes the bound bean's AnswerVo objects themselves. Afterwards that bean's isAlreadyAnswer
     * returns false.
     */
    public void resetAnswer() {
        if (showBean != null && showBean.getAnswerVos() != null) {
            for (VideoShowBean.AnswerVo answerVo : showBean.getAnswerVos()) {
                answerVo.setSelected(false);
            }
        }
    }

    /**
     * Only the bottom padding changes, which shrinks the space children get above the answer area
     * by that many pixels.
     */
    public void setAnswerLayoutBottom(int answerBottom) {
        mPlayerContainer.setPadding(mPlayerContainer.getPaddingLeft(), mPlayerContainer.getPaddingTop(),
                mPlayerContainer.getPaddingRight(), answerBottom);
    }

    @Override
    public void onBind(ListVideoAdapter adapter, VideoShowBean showBean) {
        this.showBean = showBean;
    }

    @Override
    public void onRecycled() {
        showBean = null;
        // Any player view attached to the container is removed, so a reused holder starts with an
        // empty container.
        mPlayerContainer.removeAllViews();
    }
}
