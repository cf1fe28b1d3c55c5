/*
 * Renders a countdown number into the held TextView through a decoded format pattern, and hides
 * the view once the count drops below zero.
 */
package unnamed;

import android.widget.TextView;

public class CountdownTextView extends WeakTextViewHolder {
    public CountdownTextView(TextView textView) {
        super(textView);
    }

    /**
     * For a negative count the text is still set before hiding; if getTextView returns null no
     * text is set.
     */
    @Override
    public void setCountdown(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = getTextView();
        if (textView != null) {
            textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(i)));
        }
        if (i < 0) {
            ViewUtils.hide(textView);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927710L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
