/*
 * Shows a seek bar with played and buffered progress, plus current and total time labels, as a
 * control component plugged into a ControlWrapper. attach must run before any play-state, progress
 * or touch callback, because those use controlWrapper directly. Play-state changes hide or show
 * the view and start or stop the wrapper's periodic progress updates, which arrive through
 * setProgress. While the user drags the bar, isSeeking blocks those updates, the time labels
 * preview the target time, and releasing the bar seeks the player and restarts updates.
 * lastProgress keeps the bar from moving backwards between resets.
 */
package com.syvetor.drama.play.inner.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.StringDecoder;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class VodControlView extends FrameLayout implements IControlComponent, SeekBar.OnSeekBarChangeListener {
    private static final String logTag = StringDecoder.decode(new byte[]{  }, new byte[]{  }) + VodControlView.class.getSimpleName();
    public ControlWrapper controlWrapper;
    /**
     * Highest bar value shown since the last reset; it is cleared on several play states and after
     * a user seek so that a lower position can show again.
     */
    private int lastProgress;

    private final SeekBar seekBar;
    private final View timeLayout;
    private final TextView totalTimeView;
    private final TextView currTimeView;
    /**
     * True from the start of a drag until the finger is released.
     */
    private boolean isSeeking;

    /**
     * All three constructors do the same setup; the time layout starts invisible and is only shown
     * during a drag.
     */
    public VodControlView(@NonNull Context context) {
        super(context);

        setVisibility(VISIBLE);

        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);

        seekBar = findViewById(R.id.seekBar);
        timeLayout = findViewById(R.id.ll_time);
        timeLayout.setVisibility(INVISIBLE);
        totalTimeView = findViewById(R.id.total_time);
        currTimeView = findViewById(R.id.curr_time);

        seekBar.setOnSeekBarChangeListener(this);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setVisibility(VISIBLE);

        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);

        seekBar = findViewById(R.id.seekBar);
        timeLayout = findViewById(R.id.ll_time);
        timeLayout.setVisibility(INVISIBLE);
        totalTimeView = findViewById(R.id.total_time);
        currTimeView = findViewById(R.id.curr_time);

        seekBar.setOnSeekBarChangeListener(this);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setVisibility(VISIBLE);

        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);

        seekBar = findViewById(R.id.seekBar);
        timeLayout = findViewById(R.id.ll_time);
        timeLayout.setVisibility(INVISIBLE);
        totalTimeView = findViewById(R.id.total_time);
        currTimeView = findViewById(R.id.curr_time);

        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Called from every constructor, so an override runs before any subclass fields are
     * initialised.
     */
    public int getLayoutId() {
        return R.layout.gz_drama_video_vod_control_view;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // 按播放状态切换显示与进度刷新
        switch (playState) {
            // These states clear the stored progress and hide the view but leave the bar's drawn
            // values as they are.
            case -1:
            case 1:
            case 2:
            case 8:
                lastProgress = 0;
                setVisibility(GONE);
                break;
            case 0:
                lastProgress = 0;
                // 继续执行下一分支，清空进度
            case 5:
                // States 0 and 5 also zero both primary and secondary progress, so the bar starts
                // empty when it is shown again.
                setVisibility(GONE);
                lastProgress = 0;
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            // Only state 3 makes the view visible; 6 stops progress updates and 7 restarts them
            // without changing visibility.
            case 3:
                setVisibility(VISIBLE);
                controlWrapper.startProgress();
                break;
            case 6:
                controlWrapper.stopProgress();
                break;
            case 7:
                controlWrapper.startProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {}

    /**
     * 刷新进度条与时间显示
     */
    @Override
    public void setProgress(int duration, int position) {
        // Ignores updates during a drag so the thumb and labels are not pulled away from the
        // user's finger.
        if (isSeeking) {
            return;
        }
        if (seekBar != null) {
            if (duration > 0) {
                seekBar.setEnabled(true);
                // Multiplying by 1.0 first avoids integer division; for example, a position of
                // 30000 in a duration of 120000 with a bar max of 1000 gives 250.
                int pos = (int) (1.0 * position / duration * seekBar.getMax());
                // For example, with lastProgress 250, a report that maps to 248 still shows 250.
                if (pos < lastProgress) {
                    // 进度不回退
                    pos = lastProgress;
                }
                seekBar.setProgress(pos);
                lastProgress = pos;
            } else {
                // A non-positive duration disables dragging and leaves the bar's value unchanged.
                seekBar.setEnabled(false);
            }

            int percent = controlWrapper.getBufferedPercentage();
            if (percent >= 95) { //缓冲达到95%时视为已满
                seekBar.setSecondaryProgress(seekBar.getMax());
            } else {
                // The buffered percent is scaled by 10, which matches the bar's range when its max
                // is 1000: 40 percent gives 400.
                seekBar.setSecondaryProgress(percent * 10);
            }
        }

        // The labels update even when the duration is not positive.
        if (totalTimeView != null) {
            totalTimeView.setText(PlayerUtils.stringForTime(duration));
        }
        if (currTimeView != null) {
            currTimeView.setText(PlayerUtils.stringForTime(position));
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Calls from setProgress also trigger this listener; only user drags update the preview.
        if (!fromUser) {
            return;
        }
        // Multiplies before dividing to keep precision: a duration of 120000 at progress 500 of
        // 1000 previews 60000. No seek happens until the drag ends.
        long newPosition = (controlWrapper.getDuration() * progress) / this.seekBar.getMax();
        if (currTimeView != null) {
            currTimeView.setText(PlayerUtils.stringForTime((int) newPosition));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the wrapper's periodic updates for the length of the drag and shows the time
        // labels.
        isSeeking = true;
        controlWrapper.stopProgress();
        timeLayout.setVisibility(VISIBLE);
    }

    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Cleared so a seek to an earlier point is not held back by the no-rewind rule in
        // setProgress.
        lastProgress = 0;
        long newPosition = (controlWrapper.getDuration() * seekBar.getProgress()) / this.seekBar.getMax();
        // The target uses the same duration-times-progress-over-max formula as the drag preview.
        controlWrapper.seekTo(newPosition);
        isSeeking = false;
        controlWrapper.startProgress();
        timeLayout.setVisibility(INVISIBLE);
        // Reports the seek bar to the Sensors Analytics SDK as a click.
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }
}
