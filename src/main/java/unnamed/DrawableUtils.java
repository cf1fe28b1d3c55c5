/*
 * Builds a GradientDrawable with four equal rounded corners that is either filled with one color
 * or drawn as a transparent outline in that color.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.NonNull;

public class DrawableUtils {
    /**
     * 创建圆角背景
     * @param radiusDp 圆角半径
     * @param colorHex 颜色
     * @param fillOuter 是填充矩形还是描边
     * @param strokeWidthDp 描边的宽度
     */
    public static @NonNull GradientDrawable createRoundedDrawable( int radiusDp,
                                                                  int colorHex,
                                                                  boolean fillOuter,
                                                                  int strokeWidthDp) {

        // Eight values because setCornerRadii takes an x and a y radius for each of the four
        // corners; the number is used as given, with no dp-to-pixel conversion.
        float[] radius = new float[]{
                radiusDp * 1.0f,
                radiusDp * 1.0f,
                radiusDp * 1.0f,
                radiusDp * 1.0f,
                radiusDp * 1.0f,
                radiusDp * 1.0f,
                radiusDp * 1.0f,
                radiusDp * 1.0f
        };

        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadii(radius);
        gd.setColor(fillOuter? colorHex:Color.TRANSPARENT); // 填充矩形
        // strokeWidthDp only takes effect when fillOuter is false.
        gd.setStroke(fillOuter? 0:strokeWidthDp,colorHex); // 只描边
        return gd;
    }
}
