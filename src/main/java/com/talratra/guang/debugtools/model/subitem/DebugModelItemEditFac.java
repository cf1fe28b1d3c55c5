/*
 * Builds debug items that edit a text value. Clicking shows an AlertDialog with an EditText
 * prefilled from the setting's defaultValue, titled and labelled by the setting, and the confirm
 * button passes the typed text to onChangeValue. createJumpItem makes a new factory and calls its
 * inherited create with the setting. JumpTestISettingEdit fixes the four strings at construction
 * and leaves onChangeValue to subclasses.
 */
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
        // The data argument is not handed to the new item here.
        return new DebugModelItemEdit();
    }

    public static DebugModelItem createJumpItem(DebugModelItemEdit.ISettingEdit setting) {
        // A new factory is built on every call; create is inherited from DebugModelItemFactory.
        return new DebugModelItemEditFac().create(setting);
    }

    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {
        @Override
        public void onItemClick(Context context) {
            // A fresh EditText is made on each click, so text that was typed but not confirmed is
            // lost; the next click starts again from defaultValue.
            EditText input = new EditText(context);
            input.setText(setting.defaultValue());
            // Only a positive button is set. Leaving the dialog another way sends nothing to the
            // setting.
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

            /**
             * Receives the confirmed text. The dialog ignores the returned boolean and closes
             * either way.
             */
            boolean onChangeValue(Context context, String value);

            String rightButtonShow();
        }

        /** 文字与默认值在构造时给出的输入项，确认后的处理由使用方给出。 */
        public abstract static class JumpTestISettingEdit implements ISettingEdit {
            private final String defaultValue;
            private final String title;
            private final String dialogTitle;
            private final String buttonText;

            /**
             * Argument order is default value, item title, dialog title, then the button label.
             */
            public JumpTestISettingEdit(String defaultValue, String title, String dialogTitle, String buttonText) {
                this.defaultValue = defaultValue;
                this.title = title;
                this.dialogTitle = dialogTitle;
                this.buttonText = buttonText;
            }

            @Override
            public String defaultValue() {
                return defaultValue;
            }

            @Override
            public String showTitle() {
                return title;
            }

            @Override
            public String editDialogTitleShow() {
                return dialogTitle;
            }

            @Override
            public String rightButtonShow() {
                return buttonText;
            }
        }
    }
}
