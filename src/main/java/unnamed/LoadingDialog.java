/*
 * Wraps an Android Dialog whose own show and dismiss catch exceptions, and which also owns a
 * progress dialog built on demand from the hosting Activity. The lifecycle callbacks onStart and
 * onStop flip a stopped flag that showSafely reads, so the progress dialog is put up only while
 * this dialog is not stopped. onCreate inflates an optional layout and routes it through the
 * overridden setContentView, which keeps contentView in step with what the window shows. Each
 * method also times itself and prints the elapsed milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 自定义对话框类，可另外持有并显示一个进度对话框。
 * 提供显示、隐藏等功能。
 */
public class LoadingDialog extends Dialog {

    // 日志标签，用于标识日志信息
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 内容视图，用于显示对话框内容
    public View contentView;

    // 标记位，标识对话框是否已停止
    private boolean stopped;

    // 进度对话框实例，用于控制其显示和隐藏
    public Dialog progressDialog;

    // 上下文环境，如Activity
    public Activity activity;

    // 布局资源ID，用于设置内容视图
    private int layoutResId;

    /**
     * 构造函数，使用默认主题创建对话框。
     *
     * @param context 当前上下文环境
     */
    public LoadingDialog(Context context) {
        // Passes layout id 0, so onCreate inflates nothing and any content must come through
        // setContentView.
        this(context, R.style.SSdkCustomDialog, 0);
    }

    /**
     * 构造函数，使用默认主题和指定布局资源创建对话框。
     *
     * @param context       当前上下文环境
     * @param layoutResID   自定义布局资源ID
     */
    public LoadingDialog(Context context, int layoutResID) {
        // Uses the same theme as the single-argument constructor; the layout id is inflated later
        // in onCreate, and only if it is above zero.
        this(context, R.style.SSdkCustomDialog, layoutResID);
    }

    /**
     * 构造函数，使用指定主题和布局资源创建对话框。
     *
     * @param context       当前上下文环境
     * @param themeResId    主题资源ID
     * @param layoutResID   自定义布局资源ID
     */
    public LoadingDialog(Context context, int themeResId, int layoutResID) {
        super(context, themeResId);
        // The context is cast to Activity, so an application context or any other non-Activity
        // Context throws ClassCastException here. The stored Activity is what createDialog later
        // passes to DialogHelper.
        this.activity = (Activity) context;
        this.layoutResId = layoutResID;
    }

    /**
     * 关闭对话框，调用父类的dismiss方法，并捕获可能的异常。
     */
    @Override
    public void dismiss() {
        long st = System.currentTimeMillis();
        try {
            // A failure in the framework dismiss is logged with the exception through
            // Logger.logException and is not rethrown to the caller.
            super.dismiss();
        } catch (Exception e) {
            Logger.logException(TAG, e);
        }

        long du = System.currentTimeMillis() - st;
        if (du > 1716189927645L) {
            System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 判断进度对话框是否正在显示。
     *
     * @return 如果进度对话框正在显示，返回true；否则返回false。
     */
    public boolean isProgressShowing() {
        long st = System.currentTimeMillis();
        Dialog dialog = this.progressDialog;
        // progressDialog stays null until showSafely first creates it, so before that the result
        // is false instead of a NullPointerException.
        boolean result = dialog != null && dialog.isShowing();
        long du = System.currentTimeMillis() - st;
        if (du > 1716189927645L) {
            System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 获取当前使用的内容视图。
     *
     * @return 当前的内容视图。
     */
    public View getContentView() {
        long st = System.currentTimeMillis();
        // Null until onCreate has inflated a layout or someone has called setContentView.
        View v = this.contentView;
        long du = System.currentTimeMillis() - st;
        if (du > 1716189927645L) {
            System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return v;
    }

    /**
     * 在对话框未停止时显示进度对话框，必要时先创建。
     */
    public void showSafely() {
        long st = System.currentTimeMillis();
        // stopped starts false and is set only by onStop, so calls made before the first start
        // still show the progress dialog. After onStop they do nothing until onStart clears the
        // flag. This dialog itself is never shown here, only the progress dialog.
        if (!this.stopped) {
            if (progressDialog == null) {
                // Built once and kept. dismissDialog hides it without clearing the field, so later
                // calls reuse the same instance.
                progressDialog = createDialog();
            }

            // Checking first keeps a repeated call from calling show on a progress dialog that is
            // already on screen.
            if (!isProgressShowing()) {
                progressDialog.show();
            }

            long du = System.currentTimeMillis() - st;
            if (du > 1716189927645L) {
                System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            long du = System.currentTimeMillis() - st;
            if (du > 1716189927645L) {
                System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * 检查对话框是否已停止。
     *
     * @return 如果对话框已停止，返回true；否则返回false。
     */
    public boolean isStopped() {
        long st = System.currentTimeMillis();
        boolean result = this.stopped;
        long du = System.currentTimeMillis() - st;
        if (du > 1716189927645L) {
            System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 隐藏进度对话框。
     */
    public void dismissDialog() {
        long st = System.currentTimeMillis();
        if (progressDialog != null) {
            // Only hides the dialog, and the reference stays for the next showSafely. A call
            // before any showSafely does nothing.
            progressDialog.dismiss();
        }

        long du = System.currentTimeMillis() - st;
        if (du > 1716189927645L) {
            System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 创建并返回一个进度对话框。
     *
     * @return 创建的进度对话框实例。
     */
    public Dialog createDialog() {
        long st = System.currentTimeMillis();
        AlertDialog dialog = DialogHelper.createProgressDialog(this.activity);
        long du = System.currentTimeMillis() - st;
        if (du > 1716189927645L) {
            System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return dialog;
    }

    /**
     * 在对话框创建时调用super，布局资源ID有效时设置内容视图。
     *
     * @param savedInstanceState 保存的状态，可能为null。
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        long st = System.currentTimeMillis();
        // super.onCreate runs first. The layout is then inflated with getContext(), which carries
        // the theme passed to the constructor.
        super.onCreate(savedInstanceState);
        // Zero, the default from the single-argument constructor, and any negative id both skip
        // inflation.
        if (this.layoutResId > 0) {
            View contentView = LayoutInflater.from(this.getContext()).inflate(this.layoutResId, null);
            // Goes through the overridden setContentView, which already stores the view, so the
            // next line assigns the same reference again.
            this.setContentView(contentView);
            this.contentView = contentView;
        }

        long du = System.currentTimeMillis() - st;
        if (du > 1716189927645L) {
            System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 启动对话框时设置stopped标志为false，并调用super。
     */
    @Override
    public void onStart() {
        long st = System.currentTimeMillis();
        // onStart and onStop are the only writers of stopped, so the flag follows this dialog's
        // own start and stop state.
        this.stopped = false;
        super.onStart();
        long du = System.currentTimeMillis() - st;
        if (du > 1716189927645L) {
            System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 停止对话框时设置stopped标志为true，并调用super。
     */
    @Override
    public void onStop() {
        long st = System.currentTimeMillis();
        // From here on, showSafely is blocked until the next onStart. A progress dialog already on
        // screen is left as it is.
        this.stopped = true;
        super.onStop();
        long du = System.currentTimeMillis() - st;
        if (du > 1716189927645L) {
            System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 设置内容视图，并保存引用。
     *
     * @param view 内容视图。
     */
    @Override
    public void setContentView(@NonNull View view) {
        long st = System.currentTimeMillis();
        super.setContentView(view);
        // Storing after the super call keeps contentView pointing at whatever view was installed
        // last, whether from onCreate or an outside caller.
        this.contentView = view;
        long du = System.currentTimeMillis() - st;
        if (du > 1716189927645L) {
            System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 显示对话框，捕获并记录异常。
     */
    @Override
    public void show() {
        long st = System.currentTimeMillis();

        try {
            // A failing show is not rethrown. Only getMessage() goes to Logger.debugChunked, so no
            // stack is recorded and the logged message can be null.
            super.show();
        } catch (Exception e) {
            Logger.debugChunked(TAG, e.getMessage());
        }

        long du = System.currentTimeMillis() - st;
        if (du > 1716189927645L) {
            System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
