package unnamed;

import com.blankj.utilcode.util.Utils;

/**
 * 按尺寸资源 id 取像素值
 */
public class DimenUtil {

    public static float getDimension(int dimenId) {
        return Utils.getApp().getResources().getDimension(dimenId);
    }

    public static int getDimensionPixelSize(int dimenId) {
        return Utils.getApp().getResources().getDimensionPixelSize(dimenId);
    }

    public static int getDimen(int dimenId) {
        return getDimensionPixelSize(dimenId);
    }

    public static int getDimenPx(int dimenId) {
        return getDimensionPixelSize(dimenId);
    }

    public static int getDimensionPixel(int dimenId) {
        return getDimensionPixelSize(dimenId);
    }

    public static int toPx(int dimenId) {
        return getDimensionPixelSize(dimenId);
    }

    public static int toPixels(int dimenId) {
        return getDimensionPixelSize(dimenId);
    }

    public static int dimenToPx(int dimenId) {
        return getDimensionPixelSize(dimenId);
    }

    public static int dp2px(int dimenId) {
        return getDimensionPixelSize(dimenId);
    }

    public static int dpInt(int dimenId) {
        return getDimensionPixelSize(dimenId);
    }
}
