/*
 * Base view holder for the video list. Subclasses must implement onBind. The recycle and attach
 * hooks do nothing unless a subclass overrides them.
 */
package com.syvetor.drama.video;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TikTokBaseViewHolder extends RecyclerView.ViewHolder {

    public TikTokBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void onBind(ListVideoAdapter adapter, VideoShowBean showBean);

    public void onRecycled() {
    }

    public void onAttachedToWindow() {
    }

    public void onDetachedFromWindow() {
    }
}
