/*
 * Turns one kind of broadcast into show and hide callbacks on a Listener2. The constructor builds
 * a filter for a single decoded action, and register() and unregister() attach and detach the one
 * receiver on the stored context, so they are meant to be called as a pair. Each delivery reads
 * the listener field afresh, so setListener works before or after registering. A show whose extra
 * matches one decoded value is dropped if it comes within 500 ms of the last accepted show. A hide
 * whose extra matches another decoded value is never throttled.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.alibaba.android.arouter.utils.TextUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 广播注册与监听
 */
public class ActionBroadcastManager {
    private final static String actionKey   = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final static String extraKey    = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final static String extraValueKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private Context context;
    //广播监听过滤
    private IntentFilter filter = null;
    //广播接收者
    private BroadcastReceiver receiver= new BroadcastReceiver() {
        //上次触发广播的时间
        private long lastTriggerTime = -1;
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every delivery goes to the tracking helper first, before any filtering, so
            // broadcasts ignored below still reach it.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                String value = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TextUtils.isEmpty(value)) {
                    return;//值为空，不处理
                }
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
                    // elapsedRealtime is monotonic, so wall-clock changes do not affect the
                    // window. Example: a show at 10,000 ms is accepted; one at 10,300 ms is
                    // dropped because 300 < 500; one at 10,600 ms is accepted.
                    if (lastTriggerTime == -1 || SystemClock.elapsedRealtime() - lastTriggerTime >= 500) {//避免广播重复触发，忽略掉500毫秒内二次触发的广播逻辑
                        //广播显示
                        if (listener != null) {
                            listener.onShow();
                        }
                        // Set only when a show is accepted, even with no listener, so the 500 ms
                        // window runs from the last accepted show and not from the dropped ones.
                        lastTriggerTime = SystemClock.elapsedRealtime();
                    }
                } else if (value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    //广播隐藏
                    if (listener != null) {
                        listener.onHide();
                    }
                }
            }
        }
    };
    /**
     * Null is allowed; matching broadcasts are then consumed with no callback.
     */
    private Listener2 listener;

    public ActionBroadcastManager(Context context) {
        this.context = context;
        filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setListener(Listener2 listener) {
        this.listener = listener;
    }

    /**
     * 反注册
     */
    public void unregister() {
        if (context != null) {
            StringDecoder.decode(new byte[]{},new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // Android throws IllegalArgumentException if this receiver is not currently
            // registered, so call this only after register().
            context.unregisterReceiver(receiver);
        }
    }

    /**
     * 注册
     */
    public void register() {
        if (context != null) {
            StringDecoder.decode(new byte[]{},new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            context.registerReceiver(receiver, filter);
        }
    }

    public interface Listener2 {
        void onShow();

        void onHide();
    }
}
