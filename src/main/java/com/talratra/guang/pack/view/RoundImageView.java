/*
 * ImageView that clips its drawing to a shape before the image is drawn. With autoCircle on, the
 * shape is a centred circle. Otherwise, once setCusCorner has been called, it is a rounded
 * rectangle with a radius per corner. With neither set there is no clip, and autoCircle wins when
 * both are set. The path is rebuilt on every draw from the current size.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView clipped to a circle (auto circle) or to rounded corners.
 */
public class RoundImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private boolean autoCircle;
    private float[] radii;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
        invalidate();
    }

    public void setCusCorner(float corner) {
        setCusCorner(corner, corner, corner, corner);
    }

    public void setCusCorner(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // addRoundRect takes eight values, an x and a y radius per corner, in the order top-left,
        // top-right, bottom-right, bottom-left. Each corner gets its radius twice, so corners are
        // circular.
        radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (autoCircle || radii != null) {
            bounds.set(0, 0, getWidth(), getHeight());
            clipPath.reset();
            if (autoCircle) {
                // The radius is half the shorter side; a 200x100 view gets a circle of radius 50
                // centred at 100,50.
                clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
            } else {
                clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
            }
            // Clipping before super.onDraw limits where the image is drawn.
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
