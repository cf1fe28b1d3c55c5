/*
 * A video controller with no layout of its own. Its single visible component is the VodControlView
 * that init adds.
 */
package com.syvetor.drama.play.inner.videocontroller;

import android.content.Context;

import androidx.annotation.NonNull;

import com.syvetor.drama.play.inner.videocontroller.component.VodControlView;

import xyz.doikki.videoplayer.controller.BaseVideoController;

public class InnerVideoController extends BaseVideoController {

    public InnerVideoController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        // Returning 0 means no layout is inflated for the controller itself.
        return 0;
    }

    /**
     * Must be called after construction. Without it, the controller has no control component.
     */
    public void init() {
        addControlComponent(new VodControlView(getContext()));
    }
}
