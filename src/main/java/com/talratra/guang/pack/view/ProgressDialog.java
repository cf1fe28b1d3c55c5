/*
 * AlertDialog whose content is replaced in onCreate by a spinning ProgressBar, with no text or
 * buttons.
 */
package com.talratra.guang.pack.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;

/**
 * A plain waiting dialog: a spinning progress bar.
 */
public class ProgressDialog extends AlertDialog {
    public ProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come after super.onCreate so it replaces the layout the AlertDialog sets up.
        setContentView(new ProgressBar(getContext()));
    }
}
