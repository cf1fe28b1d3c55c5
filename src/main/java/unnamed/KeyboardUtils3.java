/*
 * Works out the soft keyboard's height from window geometry and reports changes to a callback.
 * attachSoftInputListener installs a global-layout listener on the content view. That listener
 * recomputes the height with getKeyboardHeight on each layout pass and calls the SoftInputListener
 * only when the value differs from the last one. The wrapper is stored as a view tag so
 * removeSoftInputListener can find and detach it. getKeyboardHeight keeps two static values shared
 * by all windows: the window bottom seen on its first call and the offset measured while the
 * keyboard was hidden.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

public final class KeyboardUtils3 {

    /**
     * View tag key under which the layout-listener wrapper is stored and later looked up.
     */
    private static final int SOFT_INPUT_TAG_KEY = -8;

    private KeyboardUtils3() {
        // Throwing here stops instantiation even through reflection; the class offers only static
        // methods.
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    ///////////////////////////////////////////////////////////////////////////
    // 获取从未显示过键盘时的底部坐标
    ///////////////////////////////////////////////////////////////////////////

    private static int maxWindowBottom = 0;

    ///////////////////////////////////////////////////////////////////////////
    // 获取键盘已隐藏的偏移像素
    ///////////////////////////////////////////////////////////////////////////

    private static int keyboardHiddenOffset = 0;

    ///////////////////////////////////////////////////////////////////////////
    // 注册软键盘改变监听器
    ///////////////////////////////////////////////////////////////////////////

    public static void registerSoftInputListener(@NonNull final Activity activity, @NonNull final SoftInputListener listener) {
        // Delegates to attachSoftInputListener with the activity's window.
        attachSoftInputListener(activity.getWindow(), listener);
    }

    /**
     * 取消注册软键盘监听器
     */
    public static void removeSoftInputListener(@NonNull final Window window) {

        View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        // Looks up the wrapper that attachSoftInputListener stored; a missing tag or a value of
        // another type means there is nothing to remove.
        Object listener = contentView.getTag(SOFT_INPUT_TAG_KEY);
        if (listener == null) {
            return;
        }
        if (!(listener instanceof ViewTreeObserver.OnGlobalLayoutListener)) {
            return;
        }
        // removeOnGlobalLayoutListener exists only from API 16, so on older versions the listener
        // is left attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            contentView.getViewTreeObserver()
                    .removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listener);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // interface
    ///////////////////////////////////////////////////////////////////////////

    public interface SoftInputListener {


        /**
         * Receives the new keyboard height in pixels, 0 when hidden, and only when it differs from
         * the previous report.
         */
        void onSoftInputChanged(int height);
    }

    ///////////////////////////////////////////////////////////////////////////
    // inner method
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 获取键盘高度
     */
    public static int getKeyboardHeight(@NonNull final Window window) {
        View contentView = window.getDecorView();
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        // Captured once per process, on the first call while the value is still 0, and used as the
        // no-keyboard baseline for all later windows.
        if (maxWindowBottom == 0) {
            maxWindowBottom = Math.max(contentView.getBottom(), rect.bottom);
        }
        int distanceToBottom = maxWindowBottom - rect.bottom;
        // A gap no larger than the navigation bar plus the status bar is taken as keyboard hidden
        // and remembered as the offset; e.g. with bars of 120 and 60 pixels, a gap of 120 returns
        // 0 and stores 120.
        if (distanceToBottom <= getNavigationBarHeight() + getStatusBarHeight()) {
            keyboardHiddenOffset = distanceToBottom;
            return 0;
        }
        // The stored hidden-state gap is subtracted, so with an offset of 120 a gap of 900 reports
        // 780.
        return distanceToBottom - keyboardHiddenOffset;
    }

    /**
     * 获取状态栏的高度
     */
    private static int getStatusBarHeight() {
        Resources resources = Utils.getApp().getResources();
        int resourceId =
                resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Resources come from the application obtained through Utils.getApp, not from the window
        // being measured.
        return resources.getDimensionPixelSize(resourceId);
    }

    public static boolean isKeyboardShowing(@NonNull final Activity activity) {
        Window window = activity.getWindow();
        // Any positive height counts as showing; this call also updates the shared baseline and
        // offset.
        return getKeyboardHeight(window) > 0;
    }

    /**
     * 获取导航栏的高度, 找不到资源时为0
     */
    private static int getNavigationBarHeight() {
        Resources resources = Utils.getApp().getResources();
        int resourceId =
                resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 when no such resource exists, and that case is reported as a
        // height of 0.
        if (resourceId == 0) {
            return 0;
        }
        return resources.getDimensionPixelSize(resourceId);
    }

    public static void attachSoftInputListener(@NonNull final Window window, @NonNull final SoftInputListener listener) {
        // FLAG_LAYOUT_NO_LIMITS is cleared on the window before any measurement, so every later
        // height reading is taken with that flag off.
        if ((window.getAttributes().flags &
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        FrameLayout contentView = window.findViewById(android.R.id.content);
        // The starting height is recorded first so the callback fires only on a real change; the
        // one-element array lets the anonymous listener update it.
        final int[] lastSoftInputHeight = {getKeyboardHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener listenerWrap = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int softInputHeight = getKeyboardHeight(window);
                if (lastSoftInputHeight[0] != softInputHeight) {
                    listener.onSoftInputChanged(softInputHeight);
                    lastSoftInputHeight[0] = softInputHeight;
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(listenerWrap);
        // Storing the wrapper lets removeSoftInputListener detach this exact instance; attaching
        // again overwrites the tag with the newer wrapper.
        contentView.setTag(SOFT_INPUT_TAG_KEY, listenerWrap);
    }
}
