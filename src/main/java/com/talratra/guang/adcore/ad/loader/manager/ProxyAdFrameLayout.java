package com.talratra.guang.adcore.ad.loader.manager;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 包在广告页 DecorView 里的一层：广告页的内容都挪进它里面
 */
public class ProxyAdFrameLayout extends FrameLayout {

    public ProxyAdFrameLayout(Context context) {
        super(context);
    }
}
