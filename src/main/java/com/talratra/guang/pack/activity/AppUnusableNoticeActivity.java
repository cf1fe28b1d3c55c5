/*
 * Full-screen notice with a single OK button that finishes the activity; start can launch it from
 * any Context.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

/**
 * Tells the user the app can't be used; acknowledging it closes the notice.
 */
public class AppUnusableNoticeActivity extends Activity {
    public static void start(Context context) {
        Intent intent = new Intent(context, AppUnusableNoticeActivity.class);
        // A Context that is not an Activity has no task to start into. Without
        // FLAG_ACTIVITY_NEW_TASK, startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> finish());
        setContentView(ok);
    }
}
