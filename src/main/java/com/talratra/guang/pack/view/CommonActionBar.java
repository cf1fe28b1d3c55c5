/*
 * Horizontal bar built in code: a "<" text that acts as the back button, followed by the title,
 * both centred vertically. Callers attach the back action and set the title text.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title bar: a back button and a title.
 */
public class CommonActionBar extends LinearLayout {
    private final TextView backButton;
    private final TextView titleView;

    public CommonActionBar(Context context) {
        this(context, null);
    }

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        backButton = new TextView(context);
        backButton.setText("<");
        // These padding values are raw pixels, not dp.
        backButton.setPadding(32, 16, 32, 16);
        titleView = new TextView(context);
        addView(backButton);
        addView(titleView);
    }

    public void setBackButtonOnClickListener(OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
