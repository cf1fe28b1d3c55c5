/*
 * A centred message bar. showToast sets the text, then schedules the bar to be attached to the top
 * activity's content view after the delay, and to be dismissed after the delay plus the duration.
 * Each call cancels whatever an earlier call had scheduled.
 */
package com.syvetor.drama.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.drama.R;

/**
 * 提示条：延迟后盖在最上层页面中部，显示一段时间后移除
 */
public class DramaToastDialogView extends FrameLayout {
    private final TextView titleView;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, and the
     * posted steps run there.
     */
    private final Handler handler = new Handler();

    public DramaToastDialogView(@NonNull Context context) {
        super(context);
        inflate(context, R.layout.drama_toast_dialog_view, this);
        titleView = findViewById(R.id.tv_title);
    }

    private void removeFromParent() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    private void attachToTopActivity() {
        Activity top = ActivityUtils.getTopActivity();
        // When there is no top activity, nothing is attached. The dismiss already scheduled still
        // runs.
        if (top == null) {
            return;
        }
        View group = top.findViewById(android.R.id.content);
        if (group instanceof ViewGroup) {
            // The bar is detached first, because adding a view that already has a parent throws.
            removeFromParent();
            // MATCH_PARENT width and WRAP_CONTENT height, centred in the content view.
            LayoutParams params = new LayoutParams(-1, -2);
            params.gravity = Gravity.CENTER;
            ((ViewGroup) group).addView(this, params);
            bringToFront();
        }
    }

    public void showToast(String text, long delayMillis, long durationMillis) {
        titleView.setText(text);
        // Drops any attach or dismiss left pending from an earlier call.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::attachToTopActivity, delayMillis);
        // For example, a delay of 500 and a duration of 2000 show the bar at 500 ms and remove it
        // at 2500 ms.
        handler.postDelayed(this::dismiss, delayMillis + durationMillis);
    }

    public void dismiss() {
        // Cancels pending attaches as well, so a dismiss before the delay ends keeps the bar from
        // appearing.
        handler.removeCallbacksAndMessages(null);
        removeFromParent();
    }
}
