/*
 * Draws an arc that starts at 12 o'clock and runs clockwise, sweeping process times 360 degrees,
 * in the colour and stroke width set by the setters. An optional ValueAnimator is tied to
 * attachment: it is started when set while attached or when the view gets attached, and cancelled
 * on detach. process changes only through updateProcess.
 */
package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring drawn clockwise as far as its process (0..1) goes; it starts its animator once on screen and stops it when taken off.
 */
public class CircleProgressView2 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float process;
    private ValueAnimator animator;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // STROKE makes drawArc draw an outline rather than a filled wedge.
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProcessColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProcessWidth(int width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    public void updateProcess(float process) {
        this.process = process;
        invalidate();
    }

    public void setAnimator(ValueAnimator animator) {
        this.animator = animator;
        // If the view is not attached yet, onAttachedToWindow starts the animator later.
        if (animator != null && isAttachedToWindow()) {
            animator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isStarted check stops an animator that setAnimator already started from being
        // restarted.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke so the ring is not clipped at the view's edges.
        float half = paint.getStrokeWidth() / 2f;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // Minus 90 degrees is the top of the ring; for example, a process of 0.25 sweeps 90
        // degrees, ending at 3 o'clock.
        canvas.drawArc(oval, -90, 360 * process, false, paint);
    }
}
