/*
 * Base for one debug-panel entry whose title and click behaviour come from a setting object of
 * type T; subclasses implement onItemClick.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/**
 * 调试面板中的一项，行为来自它的设置。
 */
public abstract class DebugModelItem<T extends IDebugModelItemSetting> {
    protected T setting;

    public void setIDebugModelItemSetting(T setting) {
        this.setting = setting;
    }

    public T getSetting() {
        return setting;
    }

    public String getTitle() {
        // With no setting attached yet, the title is an empty string rather than null.
        return setting == null ? "" : setting.showTitle();
    }

    /** 在调试面板中点击这一项。 */
    public abstract void onItemClick(Context context);
}
