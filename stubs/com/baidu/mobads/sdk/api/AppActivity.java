// Stand-in for AppActivity of the Baidu mobads SDK (com.baidu.mobads): only the members this app calls.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class AppActivity extends Activity {
    private static boolean lpShowWhenLocked;

    public static void canLpShowWhenLocked(boolean show) {
        lpShowWhenLocked = show;
    }
}
