/*
 * Opens a permission tip screen on the main thread 500 ms after show is called, passing the tip
 * text as an Intent extra. dismiss cancels any queued show and posts a sticky dismiss event on
 * EventBus. show first calls dismiss, so only the latest request is pending.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipHelper {

    private final int MSG_SHOW = 1;

    private String tip;

    private Handler handler = new TipHandler(Looper.getMainLooper());


    public void dismiss() {
        handler.removeMessages(MSG_SHOW);
        EventBus.getDefault().postSticky(new PermissionTipActivity.DismissEvent());
    }

    public void show(String tip) {
        // A second show within 500 ms cancels the first and overwrites tip, so only the newer text
        // is displayed.
        dismiss();
        this.tip = tip;

        Message msg = handler.obtainMessage(MSG_SHOW);
        handler.sendMessageDelayed(msg, 500);
    }

    public class TipHandler extends Handler {

        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SHOW) {
                Context context = AppSdk.getAppContext();
                Intent intent = new Intent();
                // NEW_TASK is needed because the activity is started from the application context
                // rather than from an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionTipActivity.class);
                // tip is read when the message is handled, so it holds the value from the most
                // recent show.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), tip);
                context.startActivity(intent);
            }
        }
    }

}
