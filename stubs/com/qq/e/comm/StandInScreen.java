// Stand-in helper shared by the ad SDK stand-ins (GDT, Pangle/CSJ, Baidu, Kuaishou): shows a plain view in place of an ad's creative.
package com.qq.e.comm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class StandInScreen {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInScreen() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static TextView plainView(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        return view;
    }

    /** Puts a plain full-screen view over the activity; runs shown, then removes it and runs closed. */
    public static void showOver(Context context, String text, Runnable shown, Runnable closed) {
        View view = null;
        if (context instanceof Activity) {
            ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
            if (content != null) {
                view = plainView(context, text);
                content.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        View shownView = view;
        post(() -> {
            shown.run();
            post(() -> {
                if (shownView != null && shownView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) shownView.getParent()).removeView(shownView);
                }
                closed.run();
            });
        });
    }
}
