/*
 * Arithmetic on packed ARGB ints: blending two colors channel by channel, scaling alpha, and
 * formatting a color as text.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ColorUtils2 {

    /**
     * Each channel is start + (end - start) * fraction, truncated toward zero; with start 255, end
     * 0 and fraction 0.5, -127.5 becomes -127, giving 128.
     */
    public static int blendColors(@ColorInt int startColor, @ColorInt int endColor, float fraction) {
        float f0 = NumberUtils.clampFloat(fraction, 0.0f, 1.0f);
        int alpha = Color.alpha(startColor);
        int blendedAlpha = (int) ((Color.alpha(endColor) - alpha) * f0) + alpha;
        int red = Color.red(startColor);
        int blendedRed = (int) ((Color.red(endColor) - red) * f0) + red;
        int green = Color.green(startColor);
        int blendedGreen = (int) ((Color.green(endColor) - green) * f0) + green;
        int blue = Color.blue(startColor);
        return Color.argb(blendedAlpha, blendedRed, blendedGreen,
                (int) ((Color.blue(endColor) - blue) * f0) + blue);
    }

    /**
     * keepAlpha true starts from 255; false reads c's alpha, so 0x80FF0000 with armour 0.5 gives
     * 0x40FF0000.
     */
    public static int applyAlpha(@ColorInt int c, float armour, boolean keepAlpha) {
        int a = 255;
        if (!keepAlpha) {
            a = (c >> 24) & 0xFF;
        }
        a = (int) (((float) a) * armour);

        return (c & 0x00ffffff) | (a << 24);
    }

    public static int withAlpha(@ColorInt int c, float armour) {
        return applyAlpha(c, armour, true);
    }

    public static String toHexString(@ColorInt int color) {
        return String.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}), color);
    }
}
