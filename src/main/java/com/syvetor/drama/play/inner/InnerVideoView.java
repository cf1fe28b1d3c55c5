/*
 * A BaseVideoView that can only be built in code, from a context alone.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;

import androidx.annotation.NonNull;

public class InnerVideoView extends BaseVideoView {

    public InnerVideoView(@NonNull Context context) {
        super(context);
    }
}
