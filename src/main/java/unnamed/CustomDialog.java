/*
 * A Dialog that inflates the given layout during construction, so callers can reach its views
 * before showing, and sets it as content in onCreate. show and dismiss catch exceptions, and
 * onStop records that the dialog has stopped.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

public class CustomDialog extends Dialog {
    public View contentView;
    private int layoutId;
    /**
     * Set when onStop runs and never reset.
     */
    private boolean stopped;

    public CustomDialog(Activity activity, int layoutId) {
        // Uses the customDialog style when no theme is given.
        this(activity, R.style.customDialog, layoutId);
    }

    public CustomDialog(Activity activity, int themeResId, int layoutId) {
        super(activity, themeResId);
        this.layoutId = layoutId;
        // Inflated without a parent, so the layout's root params from XML are not applied here.
        this.contentView = LayoutInflater.from(getContext()).inflate(this.layoutId, null);
    }

    public boolean isStopped() {
        return this.stopped;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            // A failed show is logged only when debug flags are on.
            if (DebugFlags.isEnabled()) {
                LogWriter2.log(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            }
        }
    }

    public View getContentView() {
        return this.contentView;
    }

    @Override
    public void onStop() {
        this.stopped = true;
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.contentView);
    }
}
