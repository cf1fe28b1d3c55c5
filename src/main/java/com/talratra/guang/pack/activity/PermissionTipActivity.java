/*
 * Shows a text tip taken from an intent extra and finishes when a DismissEvent reaches it on the
 * default EventBus. It registers in onCreate and unregisters in onDestroy. Because the
 * subscription is sticky, a sticky DismissEvent posted before registration is still delivered.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import unnamed.StringDecoder;

/**
 * Shows why a permission is asked while the system asks for it; a DismissEvent closes it.
 */
public class PermissionTipActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tip = new TextView(this);
        tip.setText(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        setContentView(tip);
        // Any leftover sticky DismissEvent is cleared before registering, so an old dismissal does
        // not close this tip at once.
        EventBus.getDefault().removeStickyEvent(DismissEvent.class);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDismiss(DismissEvent event) {
        // The sticky event is removed so that a later tip does not receive it.
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static class DismissEvent {
    }
}
