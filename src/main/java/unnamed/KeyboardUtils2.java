/*
 * Shows and hides the soft keyboard through the InputMethodManager system service;
 * hideKeyboardIfActive hides only after isInputMethodActive reports true.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 关于软键盘的一些工具方法
 */

public class KeyboardUtils2 {

    /**
     * 输入法处于活动状态时隐藏软键盘
     */
    public static void hideKeyboardIfActive(Context context, View view) {
        if (isInputMethodActive(context)) {
            hideKeyboard(context, view);
        }
    }

    /**
     * 显示键盘
     *
     * @param inputEditText 输入框
     */
    public static void showKeyboard(Context context, View inputEditText) {
        ((InputMethodManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).showSoftInput(inputEditText, 0);
    }

    public static boolean isInputMethodActive(Context context) {
        InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null service counts as inactive, so callers get false instead of an exception.
        return inputManager != null && inputManager.isActive();
    }

    /**
     * Hiding targets the window the given view is attached to, through its window token.
     */
    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
