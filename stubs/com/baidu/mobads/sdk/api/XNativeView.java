// Stand-in for XNativeView of the Baidu mobads SDK (com.baidu.mobads): only the members this app calls.
package com.baidu.mobads.sdk.api;

import com.qq.e.comm.StandInScreen;
import android.content.Context;
import android.widget.FrameLayout;

/**
 * Render shows the item's title in a plain view rather than playing video, and the progress
 * setters are ignored.
 */
public class XNativeView extends FrameLayout {
    private NativeResponse item;

    public XNativeView(Context context) {
        super(context);
    }

    public void setNativeItem(NativeResponse item) {
        this.item = item;
    }

    public void setShowProgress(boolean show) {
    }

    public void setProgressBarColor(int color) {
    }

    public void setProgressBackgroundColor(int color) {
    }

    public void setProgressHeightInDp(int height) {
    }

    public void render() {
        removeAllViews();
        if (item != null) {
            addView(StandInScreen.plainView(getContext(), item.getTitle()));
        }
    }
}
