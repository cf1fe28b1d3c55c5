/*
 * Builds a Dialog on the given context and holds one ResultListener that callers attach through
 * setListener. The message argument is not passed on to Dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class ListenerDialog extends Dialog {

    /**
     * Stays null until setListener is called. Nothing in this class calls onResult.
     */
    private ResultListener listener;

    public interface ResultListener {
        void onResult(String result);
    }

    public ListenerDialog(Context context, String message) {
        super(context);
    }

    public void setListener(ResultListener listener) {
        long start2 = System.currentTimeMillis();
        // Replaces any listener set earlier, and null is accepted.
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - start2;
        if (elapsed > 1716189929212L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
