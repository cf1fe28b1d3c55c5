/*
 * Subclasses the video player library's BaseVideoView over AbstractPlayer and adds null-guarded
 * helpers.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.player.AbstractPlayer;

public class BaseVideoView extends xyz.doikki.videoplayer.player.BaseVideoView<AbstractPlayer> {

    public BaseVideoView(@NonNull Context context) {
        super(context);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * mMediaPlayer is null until the player has been created, so stop, replay and the volume
     * setter do nothing before that.
     */
    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
    }

    // 重新播放当前地址；还没有播放器（未设过地址）时无可重播
    public void replay() {
        if (mMediaPlayer != null) {
            replay(true);
        }
    }

    @Override
    public boolean isInPlaybackState() {
        // Passes the call straight to the superclass, so the result matches the library's own
        // check.
        return super.isInPlaybackState();
    }

    // 设置音量
    public void IlllIIiIi(float leftVolume, float rightVolume) {
        // The left and right volumes go to the current player. Before a player exists, the call
        // has no effect.
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }
}
