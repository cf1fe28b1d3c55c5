/*
 * Calls a listener when an ad view leaves a container. When adView is given, it watches the
 * container's hierarchy changes for the removal of that child. Without adView, it adds a hidden
 * ObservableRemoveView to the container and relays that view's removal callback. Exceptions thrown
 * by the listener are swallowed, and a null container makes the call a no-op.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

public class ViewRemoveUtil {

    public static void addRemoveListener(ViewGroup container, View adView, ObservableRemoveView.OnRemoveListener l) {
        if (container != null) {
            if (adView != null) {
                // A ViewGroup holds only one hierarchy-change listener, so this replaces any
                // listener set earlier on the container.
                container.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {

                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                        if (l != null) {
                            // Identity check: only the removal of this exact instance fires the
                            // listener, not the removal of any other child.
                            if (adView == child) {
                                try {
                                    l.onRemove();
                                } catch (Exception e) {
                                    // ignore
                                }
                            }
                        }
                    }
                });
            } else {
                final ObservableRemoveView removeView = new ObservableRemoveView(container.getContext());
                // Added through addView(View, int, int) with width and height of 0, so the view
                // takes no space in the layout.
                container.addView(removeView, 0, 0);
                removeView.setRemoveListener(() -> {
                    if (l != null) {
                        try {
                            l.onRemove();
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                });
            }

        }
    }

    public static void clearRemoveListener(ViewGroup container, ObservableRemoveView.OnRemoveListener l) {
    }
}
