/*
 * Forwards every message to the wrapped Handler on its own Looper and swallows BadTokenException
 * only.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

/**
 * 包装 Toast 内部的 Handler：窗口令牌已失效时吞掉 BadTokenException，避免崩溃
 */
public class ToastHandler extends Handler {
    private final Handler impl;

    public ToastHandler(Handler impl) {
        // Shares the wrapped Handler's Looper, so messages arrive on the same thread.
        super(impl.getLooper());
        this.impl = impl;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            // Calling dispatchMessage rather than handleMessage keeps the wrapped Handler's
            // Runnable and Callback handling.
            impl.dispatchMessage(msg);
        } catch (WindowManager.BadTokenException e) {
            // Any other exception still propagates.
            e.printStackTrace();
        }
    }
}
