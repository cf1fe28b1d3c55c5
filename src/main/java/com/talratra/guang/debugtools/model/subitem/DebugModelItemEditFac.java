package com.talratra.guang.debugtools.model.subitem;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugModelItemFactory;

/**
 * 输入调试项：点击时弹出输入框（带当前值），确认后把输入交给设置。
 */
public class DebugModelItemEditFac extends DebugModelItemFactory<DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit> {

    @Override
    public DebugModelItem<DebugModelItemEdit.ISettingEdit> createItem(DebugModelItemEdit.ISettingEdit data) {
        return new DebugModelItemEdit();
    }

    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {
        @Override
        public void onItemClick(Context context) {
            EditText input = new EditText(context);
            input.setText(setting.defaultValue());
            new AlertDialog.Builder(context)
                    .setTitle(setting.editDialogTitleShow())
                    .setView(input)
                    .setPositiveButton(setting.rightButtonShow(),
                            (dialog, which) -> setting.onChangeValue(context, input.getText().toString()))
                    .show();
        }

        public interface ISettingEdit extends IDebugModelItemSetting {
            String defaultValue();

            String editDialogTitleShow();

            boolean onChangeValue(Context context, String value);

            String rightButtonShow();
        }
    }
}
