/*
 * Wraps another Handler so that any Exception thrown by its handleMessage is printed and swallowed
 * instead of escaping this handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class SafeHandler extends Handler {
    private Handler delegate;
    public SafeHandler(Handler handler) {
        delegate = handler;
    }
    @Override
    public void handleMessage(Message msg) {
        long a = System.currentTimeMillis();
        try {
            // A null delegate throws NullPointerException here, which the catch below also
            // absorbs.
            delegate.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - a;
        if (elapsed > 1716189928215L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
