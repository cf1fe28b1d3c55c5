package unnamed;

import android.view.View;

/**
 * The first drama holder of the list is laid out: the new-user guide highlights it.
 */
public class DramaHolderEvent {

    public final View targetView;
    public final int radius;

    public DramaHolderEvent(View targetView, int radius) {
        this.targetView = targetView;
        this.radius = radius;
    }
}
