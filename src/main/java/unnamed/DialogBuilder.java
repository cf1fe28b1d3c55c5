/*
 * Wraps AlertDialog.Builder for one activity; showDialog builds the dialog and shows it at once.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 确认弹窗：标题、内容，确认与取消各执行一个动作。
 */
public class DialogBuilder {
    private final Activity activity;

    public DialogBuilder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Both runnables must be non-null, or a tap on that button throws. Dismissing the dialog
     * without pressing a button runs neither runnable.
     */
    public void showDialog(String title, String message, Runnable onConfirm, Runnable onCancel) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.run())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancel.run())
                .show();
    }
}
