/*
 * A video controller that inflates no layout of its own.
 */
package com.syvetor.drama.video;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.BaseVideoController;

public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        // 0 means no controller layout is inflated.
        return 0;
    }
}
