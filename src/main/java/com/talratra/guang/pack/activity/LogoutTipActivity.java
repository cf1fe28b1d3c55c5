package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import java.lang.ref.WeakReference;

/**
 * Tells the user the account is being logged out; the logout itself closes it.
 */
public class LogoutTipActivity extends Activity {
    private static WeakReference<LogoutTipActivity> shown = new WeakReference<>(null);

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutTipActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The logout runs from the given activity: the tip has done its job and closes. */
    public static void logoutOperating(Activity activity) {
        LogoutTipActivity tip = shown.get();
        if (tip != null && tip != activity) {
            tip.finish();
        }
        shown = new WeakReference<>(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> finish());
        setContentView(ok);
        shown = new WeakReference<>(this);
    }
}
