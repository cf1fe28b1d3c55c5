/*
 * Factory for button debug items. Clicking a DebugModelItemButton forwards the Context to the
 * onClick of its MISettingButton, which callers implement along with passing in the title.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugModelItemFactory;

/**
 * 按钮调试项：点击时执行设置里的动作。
 */
public class DebugModelItemButtonFac extends DebugModelItemFactory<DebugModelItemButtonFac.MISettingButton> {

    @Override
    public DebugModelItem<MISettingButton> createItem(MISettingButton data) {
        // The data argument is not handed to the new item here.
        return new DebugModelItemButton();
    }

    public abstract static class MISettingButton implements IDebugModelItemSetting {
        private final String title;

        public MISettingButton(String title) {
            this.title = title;
        }

        public abstract void onClick(Context context);

        @Override
        public String showTitle() {
            return title;
        }
    }

    public static class DebugModelItemButton extends DebugModelItem<MISettingButton> {
        @Override
        public void onItemClick(Context context) {
            // There is no null check on setting, so a setting must be attached before the first
            // click.
            setting.onClick(context);
        }
    }
}
