/*
 * Null-tolerant view helpers that detach a view from its parent or switch it between VISIBLE and
 * GONE, touching it only when its state differs.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
  public static void detachFromParent(View view) {
    long startTime = System.currentTimeMillis();
    if (view != null && view.getParent() != null) {
      // The cast requires the parent to be a ViewGroup; any other ViewParent throws
      // ClassCastException.
      ViewGroup parent = (ViewGroup) view.getParent();
      parent.removeView(view);
    }
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1716189927638L) {
      System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
  }

  public static void show(View view) {
    long startTime = System.currentTimeMillis();
    if (view != null && view.getVisibility() != View.VISIBLE) {
      view.setVisibility(View.VISIBLE);
    }
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1716189927638L) {
      System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
  }

  public static void hide(View view) {
    long startTime = System.currentTimeMillis();
    // GONE, unlike INVISIBLE, also releases the view's layout space; the check skips a redundant
    // setVisibility call.
    if (view != null && view.getVisibility() != View.GONE) {
      view.setVisibility(View.GONE);
    }
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1716189927638L) {
      System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
  }
}
