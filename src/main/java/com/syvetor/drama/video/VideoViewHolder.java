package com.syvetor.drama.video;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.syvetor.drama.R;

public class VideoViewHolder extends TikTokBaseViewHolder {
    public final FrameLayout mPlayerContainer;
    private VideoShowBean showBean;

    public VideoViewHolder(@NonNull View itemView) {
        super(itemView);
        mPlayerContainer = itemView.findViewById(R.id.container);
    }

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
        mPlayerContainer.removeAllViews();
    }
}
