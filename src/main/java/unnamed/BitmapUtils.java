/*
 * Converts drawables, resources and views into bitmaps and builds simple colored drawables for UI
 * use. Most rendering follows one pattern: allocate a bitmap, bind a Canvas to it, set the
 * drawable's bounds to the canvas size, then draw. View capture goes through captureViewScaled,
 * which draws onto one static Canvas under a lock, and cropView builds on it through captureView.
 * Both get their bitmaps from createBitmapSafe, which can retry after an OutOfMemoryError.
 * resourceToBitmap loads through loadDrawable, which turns load failures into null.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * 界面相关工具类
 */
public class BitmapUtils {
    /**
     * Used only as the first argument to Logger2.log in loadDrawable.
     */
    private static final String emptyString = "";

    /**
     * view转bitmap用的共享canvas
     */
    private static final Canvas sharedCanvas = new Canvas();

    /**
     * LightingColorFilter computes each RGB channel as src * mul / 255 + add and leaves alpha
     * alone, so a multiplier with zero RGB sets every pixel's RGB to the color's RGB while keeping
     * the drawable's alpha shape. A null drawable still gets a filter back that the caller can
     * apply elsewhere.
     */
    public static ColorFilter tintDrawable(Drawable drawable, @ColorInt int color) {
        int colorMult = 0xff000000;
        ColorFilter filter = new LightingColorFilter(colorMult, color);
        if (drawable != null) {
            drawable.setColorFilter(filter);
        }
        return filter;
    }

    /**
     * Sizes the bitmap from the drawable's intrinsic size, so the drawable needs a positive width
     * and height: Bitmap.createBitmap throws for values below 1, such as the -1 a plain color
     * drawable reports. Returns null only when loadDrawable fails.
     */
    public static Bitmap resourceToBitmap(Context context, @DrawableRes int id) {
        // 得到drawable(可绘制对象)
        Drawable drawable = loadDrawable(context, id);
        if (drawable != null) {
            // 新建一个bitmap对象:指定其宽,高,颜色格式
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            // 创建canvas对象:指定和创建和渲染载体bitmap
            Canvas canvas = new Canvas(bitmap);
            // 在canvas中绘制drawable: 指定了绘制范围
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            // 绘制
            drawable.draw(canvas);
            return bitmap;
        } else {
            return null;
        }
    }

    /**
     * Builds a radial gradient from colorCenter out to colorEdge; radius is in pixels and the
     * center is a fraction of the bounds, so 0.5, 0.5 puts it in the middle.
     */
    @TargetApi(16)
    public static GradientDrawable createGradientDrawable(@ColorInt int colorCenter, @ColorInt int colorEdge, int radius, @FloatRange(from = 0, to = 1) float centerX, @FloatRange(from = 0, to = 1) float centerY) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(new int[]{colorCenter, colorEdge});
        gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        gradientDrawable.setGradientRadius(radius);
        gradientDrawable.setGradientCenter(centerX, centerY);
        return gradientDrawable;
    }

    /**
     * 把视图渲染为bitmap对象，按指定缩放比例
     */
    public static Bitmap captureViewScaled(View v, float scale) {
        // An ImageView showing a BitmapDrawable returns that drawable's own bitmap as it is, so
        // scale has no effect here and the caller shares the bitmap with the view.
        if (v instanceof ImageView) {
            ImageView imageView = (ImageView) v;
            Drawable drawable = imageView.getDrawable();
            if (drawable != null && drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        // 创建View Bitmap
        v.clearFocus();
        // Sizes are truncated after scaling, for example a 201 x 100 view at 0.5 gives a 100 x 50
        // bitmap.
        int width = (int) (v.getWidth() * scale);
        int height = (int) (v.getHeight() * scale);
        Bitmap bitmap = createBitmapSafe(width, height, Bitmap.Config.ARGB_8888, 1);
        if (bitmap != null) {
            // The canvas is static and shared, so the lock keeps two threads from binding
            // different bitmaps to it at the same time.
            synchronized (sharedCanvas) {// 保证在一个时刻
                sharedCanvas.setBitmap(bitmap);
                // save and restore keep this call's scale from piling onto the next call; the
                // white fill makes transparent parts of the view come out white.
                sharedCanvas.save();
                sharedCanvas.drawColor(Color.WHITE);
                sharedCanvas.scale(scale, scale);
                // 把 view 绘制到画布上
                v.draw(sharedCanvas);
                // 恢复画布状态
                sharedCanvas.restore();
                // 解除画布与bitmap的绑定
                sharedCanvas.setBitmap(null);
            }
        }
        return bitmap;
    }

    /**
     * The bitmap starts fully transparent, so with a positive radius the area outside the rounded
     * corners stays transparent, while radius 0 or less fills the whole bitmap; a color of 0 gives
     * a transparent drawable either way.
     */
    public static BitmapDrawable createSolidDrawable(Resources resources, int width, int height, int raduis, @ColorInt int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int backColor = 0;
        if (color != 0) {
            backColor = color;
        }
        if (raduis > 0) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(backColor);
            RectF rectF = new RectF(0, 0, width, height);
            canvas.drawRoundRect(rectF, raduis, raduis, paint);
        } else {
            canvas.drawColor(backColor);
        }

        return new BitmapDrawable(resources, bitmap);
    }

    /**
     * Each OutOfMemoryError with retryCount above 0 asks for a GC and retries with one fewer, so
     * retryCount 1 allows two attempts in all; null means every attempt failed. Other exceptions,
     * such as the one createBitmap throws for a width or height below 1, are not caught.
     */
    public static Bitmap createBitmapSafe(int width, int height, Bitmap.Config config, int retryCount) {
        try {
            return Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (retryCount > 0) {
                System.gc();
                return createBitmapSafe(width, height, config, retryCount - 1);
            }
            return null;
        }
    }

    /**
     * 加载Drawable(支持vector,mipmap图片)
     */
    @Nullable
    public static Drawable loadDrawable(Context context, @DrawableRes int id) {
        // AppCompatResources is used so vector drawables load as well; any exception is logged
        // with the id and resource name and turns into null.
        try {
            Drawable drawable = AppCompatResources.getDrawable(context, id);
            return drawable;
        } catch (Exception e) {
            Logger2.log(emptyString, StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getResources().getResourceName(id) + e.getMessage());
            return null;
        }
    }

    /**
     * 截取一个View中的部分,以Bitmap形式返回
     *
     * @param view   view
     * @param left   要去掉左部的宽度
     * @param top    要去掉顶部的高度
     * @param right  要去掉右部的宽度
     * @param bottom 要去掉底部的高度
     * @return bitmap
     */
    public static Bitmap cropView(View view, int left, int top, int right, int bottom) {
        // The four arguments are margins removed from each side of the captured view.
        Bitmap bitmap = captureView(view);
        if (bitmap == null) {
            return null;
        }
        // For a 300 x 200 view with left 10, top 20, right 30 and bottom 40, the result is 260 x
        // 140 and is copied from the source rectangle 10, 20 to 270, 160.
        Bitmap croped = createBitmapSafe(view.getWidth() - right - left, view.getHeight() - top - bottom, Bitmap.Config.ARGB_8888, 1);
        if (croped == null) {
            return null;
        }
        Canvas canvas = new Canvas(croped);
        Rect src = new Rect(left, top, view.getWidth() - right, view.getHeight() - bottom);
        Rect dst = new Rect(0, 0, view.getWidth() - right - left, view.getHeight() - top - bottom);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, src, dst, null);
        // The capture is recycled only when it is a temporary copy: for an ImageView with a
        // BitmapDrawable, captureView returned the view's own bitmap, and recycling it would break
        // the displayed image.
        if (!(view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable)) {
            bitmap.recycle();
        }
        return croped;
    }

    /**
     * Returns null for a null drawable, for a non-positive intrinsic size, or when allocation runs
     * out of memory.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable's own bitmap is returned, not a copy, so changing or recycling it also
        // affects the drawable.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            Bitmap bitmap = bd.getBitmap();
            return bitmap;
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        // An opaque drawable has no use for alpha, so it gets RGB_565, which takes two bytes per
        // pixel instead of four.
        try {
            // 取 drawable 的颜色格式
            Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
            // 建立对应 bitmap
            Bitmap bitmap = Bitmap.createBitmap(w, h, config);
            // 建立对应 bitmap 的画布
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            // 把 drawable 内容画到画布中
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Captures at full size; the ImageView shortcut in captureViewScaled applies here too.
     */
    public static Bitmap captureView(View v) {
        return captureViewScaled(v, 1.0f);
    }

    /**
     * Layer 0 fills the whole bounds with topColor and layer 1 draws bottomColor over it, inset by
     * height on one side, so topColor shows only in a strip height pixels tall.
     */
    public static LayerDrawable createDualColorDrawable(@ColorInt int topColor, @ColorInt int bottomColor, int height, boolean padBottom) {
        ShapeDrawable top = new ShapeDrawable();
        top.getPaint().setStyle(Paint.Style.FILL);
        top.getPaint().setColor(topColor);
        ShapeDrawable bottom = new ShapeDrawable();
        bottom.getPaint().setStyle(Paint.Style.FILL);
        bottom.getPaint().setColor(bottomColor);
        Drawable[] drawables = new Drawable[]{top, bottom};
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        // With height 10 on a 100-pixel-tall drawable, padBottom true leaves topColor in the top
        // 10 pixels and bottomColor below; padBottom false leaves topColor in the bottom 10 pixels
        // instead.
        layerDrawable.setLayerInset(1, 0, padBottom ? height : 0, 0, padBottom ? 0 : height);
        return layerDrawable;
    }
}
