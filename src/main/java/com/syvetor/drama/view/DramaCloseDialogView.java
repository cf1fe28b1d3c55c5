/*
 * A top-anchored banner inflated from one of three layouts chosen by style. show() wires the close
 * button and, unless the foreground activity is a BaseActivity, adds the banner to that activity's
 * content view on its next frame. Style 1 runs a three-second countdown through the shared
 * Handler, and the close button stays unclickable until it ends. A close tap tries to finish the
 * foreground activity, then runs the caller's Runnable. Every detach path clears the Handler so no
 * countdown step fires after removal.
 */
package com.syvetor.drama.view;

import android.annotation.SuppressLint;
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
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.CloseableActivity;
import unnamed.StringDecoder;

public class DramaCloseDialogView extends FrameLayout {
    private TextView titleView;
    private View closeView;
    private View arrowView;
    /**
     * A single Handler carries every countdown step, so one removeCallbacksAndMessages(null) call
     * cancels the whole chain.
     */
    private Handler handler = new Handler();
    private int dialogStyle;

    public DramaCloseDialogView(@NonNull Context context, int style) {
        super(context);
        this.dialogStyle = style;
        // Style 1 is the only style that later starts the countdown in attachToGroup. Any value
        // other than 1 or 2 falls back to the default layout.
        switch (style) {
            case 1:
                inflate(context, R.layout.drama_close_dialog_view_1, this);
                break;
            case 2:
                inflate(context, R.layout.drama_close_dialog_view_2, this);
                break;
            default:
                inflate(context, R.layout.drama_close_dialog_view, this);
        }

        closeView = findViewById(R.id.iv_close);
        titleView = findViewById(R.id.tv_title);
        arrowView = findViewById(R.id.iv_arrow);

    }

    private void removeFromParent() {
        handler.removeCallbacksAndMessages(null);
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    /**
     * A BaseActivity is finished only if it also implements CloseableActivity. Any other activity
     * is finished unconditionally, and exceptions from finish are swallowed.
     */
    private void finishTopActivity() {
        Activity top = ActivityUtils.getTopActivity();
        if (top != null) {
            if (top instanceof BaseActivity) {
                if (top instanceof CloseableActivity) {
                    try {
                        top.finish();
                    } catch (Exception ignore) {
                    }
                }
            } else {
                try {
                    top.finish();
                } catch (Exception ignore) {
                }
            }
        }
    }

    @SuppressLint("")
    private void startCountdown(int secs) {
        titleView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + secs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        arrowView.setVisibility(View.INVISIBLE);
        // Each tick re-posts the next step one second later. For secs 3 the text shows 3, then 2,
        // then 1, and the tick for 1 ends the chain after about three seconds.
        handler.postDelayed(() -> {
            onCountdownTick(secs);
        }, 1000);
    }

    private void attachToGroup(View group, String tag) {
        ViewGroup viewGroup = (ViewGroup) group;
        setTag(tag);
        // Detaching first prevents the view from being added to two parents, which addView
        // rejects. It also cancels any countdown still running from an earlier show.
        removeFromParent();
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        LayoutParams params = new LayoutParams(-1, -2);
        params.gravity = Gravity.TOP;
        viewGroup.addView(this, params);
        bringToFront();
        if (dialogStyle == 1) {
            startAutoCloseCountdown();
        }
    }

    private void startAutoCloseCountdown() {
        closeView.setClickable(false);
        startCountdown(3);
    }

    private void onCountdownTick(int seconds) {
        // The last tick swaps in the final text, shows the arrow and re-enables the close button.
        if (seconds == 1) {
            titleView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            arrowView.setVisibility(View.VISIBLE);
            closeView.setClickable(true);
        } else {
            startCountdown(seconds - 1);
        }
    }

    @SensorsDataInstrumented
    private void onCloseClick(Runnable closeRunnable, View v) {
        // The activity is finished before the callback runs, then the click is recorded for
        // analytics.
        finishTopActivity();
        closeRunnable.run();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showInTopActivity() {
        Activity top = ActivityUtils.getTopActivity();
        if (top != null) {
            if (top instanceof BaseActivity) {
                return;
            }
            View group = top.findViewById(android.R.id.content);
            String tag = getClass().getName();
            if (group instanceof ViewGroup) {
                // Attaching is posted to the content view so it happens on the UI thread after
                // that view's pending work.
                group.post(() -> {
                    attachToGroup(group, tag);
                });
            }
        }
    }

    public void show(Runnable closeRunnable) {
        showInTopActivity();
        // The listener is set even when nothing was attached, for example when the top activity is
        // a BaseActivity.
        closeView.setOnClickListener(v -> onCloseClick(closeRunnable, v));
    }

    public void dismiss() {
        setVisibility(GONE);
        removeFromParent();
    }
}
