/*
 * Extends BaseVideoView to report the player's first rendered frame. onInfo keeps the base
 * handling and then, only for MEDIA_INFO_RENDERING_START, calls the single OnInfoListener held in
 * the field, if one is set. setOriginUrl only stores a URL string.
 */
package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyVideoView<P extends AbstractPlayer> extends BaseVideoView<P> {
    private OnInfoListener onInfoListener;
    // 缓存前的原始播放地址
    private String originUrl;

    public MyVideoView(@NonNull Context context) {
        super(context);
    }

    public MyVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnInfoListener(OnInfoListener onInfoListener) {
        this.onInfoListener = onInfoListener;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    @Override
    public void onInfo(int what, int extra) {
        // The base class runs first, so its own info handling is unchanged; with no listener the
        // callback is skipped, and every other info code is ignored.
        super.onInfo(what, extra);
        if (what == AbstractPlayer.MEDIA_INFO_RENDERING_START && onInfoListener != null) {
            onInfoListener.onInfoRenderingStart();
        }
    }

    public interface OnInfoListener {
        void onInfoRenderingStart();
    }
}
