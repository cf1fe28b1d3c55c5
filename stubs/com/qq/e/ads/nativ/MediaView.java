// Stand-in for MediaView of the Tencent GDT ad SDK (com.qq.e): only the members this app calls.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
