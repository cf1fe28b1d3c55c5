/*
 * Draws a stroked rectangle border, 4 dp wide, coloured by a linear gradient that runs from the
 * top-left corner to the bottom-right. After setColors it draws one gradient. After setMultiColors
 * each draw flips between the two arrays and schedules another draw 500 ms later, so the border
 * alternates for as long as otherColors is set.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The coloured border drawn around an ad: one gradient (setColors) or, for the multi-colour styles, two gradients
 * that alternate (setMultiColors).
 */
public class AdMarqueeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int style;
    private int[] colors;
    private int[] otherColors;
    private boolean other;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The width is 4 dp in pixels, for example 12 px at density 3.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        otherColors = null;
        invalidate();
    }

    public void setMultiColors(int[] colors, int[] otherColors) {
        this.colors = colors;
        this.otherColors = otherColors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // If otherColors is null, colors is used no matter what other holds.
        int[] current = other && otherColors != null ? otherColors : colors;
        // LinearGradient needs at least two colours, and a zero-width view has nothing to draw.
        if (current == null || current.length < 2 || getWidth() == 0) {
            return;
        }
        paint.setShader(new LinearGradient(0, 0, getWidth(), getHeight(), current, null, Shader.TileMode.CLAMP));
        // The stroke is centred on the rect's edge, so the rect is inset by half the stroke to
        // keep it inside the view; a 12 px stroke on a 300x100 view gives a rect from 6,6 to
        // 294,94.
        float half = paint.getStrokeWidth() / 2f;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRect(rect, paint);
        // setColors clears otherColors, which ends the alternating after the next draw.
        if (otherColors != null) {
            other = !other;
            postInvalidateDelayed(500);
        }
    }
}
