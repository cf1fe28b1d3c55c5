/*
 * Builds the app's progress dialog as an AlertDialog the user cannot cancel, so callers must
 * dismiss it themselves.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

public class DialogHelper {

    /**
     * 创建进度对话框
     *
     * @return 进度对话框
     */
    public static AlertDialog createProgressDialog(final Context context) {
        final AlertDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        return dialog;
    }

}
