/*
 * Resizes the first child of an activity's FrameLayout so it fits the visible window area whenever
 * a large part of the window is covered. The constructor registers a global layout listener on
 * that child. Every layout pass goes through onLayoutChanged to adjustLayout, which compares the
 * visible display frame height with the last one handled and rewrites the child's layout height.
 * detach removes the listener; until it is called, adjustments keep running for the child's
 * lifetime.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftInputAdjuster {
    private final FrameLayout content;
    private View contentChild;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private FrameLayout.LayoutParams layoutParams;
    /**
     * Starts at 0, so the first layout pass with a non-zero visible height always adjusts.
     */
    private int lastVisibleHeight;

    public SoftInputAdjuster(Activity activity) {
        // The view with this id must be a FrameLayout with at least one child, because child 0 is
        // used immediately below.
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(16908290);
        this.content = frameLayout;
        this.contentChild = frameLayout.getChildAt(0);
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                long currentTimeMillis = System.currentTimeMillis();
                SoftInputAdjuster.onLayoutChanged(SoftInputAdjuster.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716189927636L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        this.contentChild.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        // Holds the child's own params object; adjustLayout changes its height in place and then
        // requests a layout.
        this.layoutParams = (FrameLayout.LayoutParams) this.contentChild.getLayoutParams();
    }

    // Shrinks the content when the hidden part of the window exceeds a quarter of its height.
    private void adjustLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        int visibleHeight = getVisibleHeight();
        // Skipping unchanged heights stops a loop: requestLayout causes another global layout,
        // which calls this method again with the same height and ends here.
        if (visibleHeight != this.lastVisibleHeight) {
            int measuredHeight = this.content.getMeasuredHeight();
            int i = measuredHeight - visibleHeight;
            // Example: measured 2000 and visible 1200 give hidden 800, which is more than 500, so
            // the height becomes 1200, plus the status bar height on API 19 and above. Visible
            // 1900 gives hidden 100, so the full 2000 is restored.
            if (i > measuredHeight / 4) {
                if (Build.VERSION.SDK_INT >= 19) {
                    this.layoutParams.height = (measuredHeight - i) + StatusBarHelper.resolveStatusBarHeight(this.content.getResources());
                } else {
                    this.layoutParams.height = measuredHeight - i;
                }
            } else {
                this.layoutParams.height = measuredHeight;
            }
            this.contentChild.requestLayout();
            // Recorded after the layout request, so the next pass with the same visible height
            // does nothing.
            this.lastVisibleHeight = visibleHeight;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927636L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private int getVisibleHeight() {
        long currentTimeMillis = System.currentTimeMillis();
        Rect rect = new Rect();
        this.contentChild.getWindowVisibleDisplayFrame(rect);
        // Height in pixels of the visible window frame, from its top edge to its bottom edge.
        int i = rect.bottom - rect.top;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927636L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static void onLayoutChanged(SoftInputAdjuster softInputAdjuster) {
        long currentTimeMillis = System.currentTimeMillis();
        softInputAdjuster.adjustLayout();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927636L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the listener after removing it, so a second call does nothing; contentChild and its
     * current height are left as they are.
     */
    public void detach() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = this.layoutListener;
        if (onGlobalLayoutListener != null) {
            View view = this.contentChild;
            if (view != null) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
                this.layoutListener = null;
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927636L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
