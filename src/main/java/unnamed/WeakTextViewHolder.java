/*
 * Keeps a TextView through a weak reference so the holder does not keep the view alive; subclasses
 * implement IndexChangeListener and reach the view through getTextView.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class WeakTextViewHolder implements IndexChangeListener {
    private WeakReference<TextView> textViewRef;

    public WeakTextViewHolder(TextView textView) {
        if (textView != null) {
            textViewRef = new WeakReference<>(textView);
        }
    }

    public TextView getTextView() {
        long start = System.currentTimeMillis();
        WeakReference<TextView> ref = this.textViewRef;
        // Null both when the constructor received null and when the view has been
        // garbage-collected, so callers must check the result.
        TextView result = ref == null ? null : ref.get();
        long end = System.currentTimeMillis();
        if (end - start > 1716189927710L) {
            System.out.println((end - start) + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
