package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Tells the user the privacy policy changed, with the text of the change.
 */
public class PrivacyPolicyVChangeDialog {
    public static void show(Activity activity, String desc) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(desc)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
