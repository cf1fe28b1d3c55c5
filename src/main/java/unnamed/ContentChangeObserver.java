/*
 * Adapts the platform ContentObserver to one replaceable callback, passing each change
 * notification that carries a URI on to the registered ChangeListener.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class ContentChangeObserver extends ContentObserver {

    private ChangeListener changeListener;

    public ContentChangeObserver(Handler h) {
        super(h);
    }

    public void setChangeListener(ChangeListener changeListener1) {
        this.changeListener = changeListener1;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        // A change without a URI, or one arriving before a listener is set, is dropped after the
        // superclass has handled it.
        if (this.changeListener != null && uri != null) {
            this.changeListener.onChanged(selfChange, uri);
        }
    }

    public interface ChangeListener {
        void onChanged(boolean selfChange, Uri uri);
    }
}
