/*
 * Static helpers that change how a TextView draws its text by editing the Paint returned by
 * getPaint. They set stroke widths over a fill-and-stroke style, add strikethrough, and turn fake
 * bold on or off. The numbered stroke helpers 1 to 4 differ only in the width they pass to
 * applyStroke. Changes stay on that Paint until another call overwrites them.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextStyler {


    /**
     * This gives the same Paint state as applyStroke(view, 0), without going through the
     * negative-width clamp.
     */
    public static void applyStroke0(TextView view) {
        long startMillis = System.currentTimeMillis();
        try {


            view.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            view.getPaint().setStrokeWidth(0);
        } finally {
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1716189928207L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    }

    /**
     * Widths 1 to 4 are Paint units, which are pixels, with no scaling for screen density.
     */
    public static void applyStroke1(TextView view) {
        long startMillis = System.currentTimeMillis();
        try {
            applyStroke(view, 1);
        } finally {
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1716189928207L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    }

    public static void applyStroke2(TextView view) {
        long startMillis = System.currentTimeMillis();
        try {
            applyStroke(view, 2);
        } finally {
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1716189928207L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    }

    public static void applyStroke3(TextView view) {
        long startMillis = System.currentTimeMillis();
        try {
            applyStroke(view, 3);
        } finally {
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1716189928207L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    }

    public static void applyStroke4(TextView view) {
        long startMillis = System.currentTimeMillis();
        try {
            applyStroke(view, 4);
        } finally {
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1716189928207L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    }

    /**
     * The style is FILL_AND_STROKE, so the stroke thickens glyphs around their normal fill instead
     * of drawing them as hollow outlines.
     */
    public static void applyStroke(TextView view, int strokeWidth) {
        long startMillis = System.currentTimeMillis();
        try {
            // Negative widths clamp to 0; for example, -3 is drawn with width 0.
            if (strokeWidth < 0) {
                strokeWidth = 0;
            }
            view.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            view.getPaint().setStrokeWidth(strokeWidth);
        } finally {
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1716189928207L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    }

    /**
     * setFlags replaces every existing Paint flag rather than adding to them, so only
     * strikethrough and anti-alias remain. Calling applyBold and then applyStrikeThrough leaves
     * the text no longer bold, because fake bold is also a Paint flag.
     */
    public static void applyStrikeThrough(TextView view) {
        long startMillis = System.currentTimeMillis();
        try {
            // 删除线（带抗锯齿）
            view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } finally {
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1716189928207L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    }

    /**
     * Fake bold is synthesized by the Paint, so it works with any typeface, and a later
     * applyStrikeThrough clears it.
     */
    public static void applyBold(TextView view) {
        long startMillis = System.currentTimeMillis();
        try {
            // 加粗文字
            view.getPaint().setFakeBoldText(true);
        } finally {
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1716189928207L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    }

    /**
     * Clears only the fake-bold flag and leaves a bold typeface untouched.
     */
    public static void removeBold(TextView view) {
        long startMillis = System.currentTimeMillis();
        try {
            // 去掉加粗文字
            view.getPaint().setFakeBoldText(false);
        } finally {
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1716189928207L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    }
}
