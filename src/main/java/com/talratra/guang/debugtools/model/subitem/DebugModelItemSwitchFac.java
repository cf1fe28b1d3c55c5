/*
 * Builds on/off debug items. Each DebugModelItemSwitch holds its own state: until its first
 * accepted click it reports the setting's defaultValue, and after that the value it last flipped
 * to. A click does nothing while canClick is false; otherwise it inverts the state and passes the
 * new value to onChangeValue.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugModelItemFactory;

/**
 * 开关调试项：点击时切换开关，并把新值交给设置。
 */
public class DebugModelItemSwitchFac extends DebugModelItemFactory<DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch> {

    @Override
    public DebugModelItem<DebugModelItemSwitch.ISettingSwitch> createItem(DebugModelItemSwitch.ISettingSwitch data) {
        return new DebugModelItemSwitch();
    }

    public static class DebugModelItemSwitch extends DebugModelItem<DebugModelItemSwitch.ISettingSwitch> {
        /**
         * A null value means the item has not been clicked yet, so isChecked falls back to the
         * setting's default.
         */
        private Boolean checked;

        public boolean isChecked() {
            return checked != null ? checked : setting.defaultValue();
        }

        @Override
        public void onItemClick(Context context) {
            if (!setting.canClick()) {
                return;
            }
            // Example: with defaultValue true, the first click stores false and reports false, and
            // the second click stores and reports true.
            checked = !isChecked();
            setting.onChangeValue(context, checked);
        }

        public interface ISettingSwitch extends IDebugModelItemSetting {
            boolean defaultValue();

            void onChangeValue(Context context, boolean isChecked);

            boolean canClick();
        }
    }
}
