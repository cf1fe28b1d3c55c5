/*
 * Keeps views under string keys through weak references, so the cache itself does not keep a view
 * reachable. getView returns null for an unknown key, for a collected view, or once the map is
 * gone. putView stores a new reference only when the key has no live view or holds a different
 * one. After a non-empty clear, the map is null: putView then does nothing and getView always
 * returns null.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ViewCache {
    /**
     * Becomes null after clear on a non-empty map; every method checks for null before use.
     */
    private Map<String, WeakReference<? extends View>> viewRefs = new HashMap();

    // Releases all references; the cache is unusable afterwards
    public void clear() {

        long startTime = System.currentTimeMillis();

        // An empty or already cleared map is left as it is, so clear on an empty cache keeps it
        // usable.
        if (this.viewRefs != null && !this.viewRefs.isEmpty()) {
            Iterator iterator = this.viewRefs.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, WeakReference<? extends View>> entry = (Map.Entry) iterator.next();
                WeakReference<? extends View> ref = entry.getValue();
                if (ref != null) {
                    // Clearing each reference makes any copy of it held elsewhere return null from
                    // get.
                    ref.clear();
                }
            }

            this.viewRefs.clear();
            this.viewRefs = null;

            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716189927328L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716189927328L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public View getView(String cacheKey) {

        long startTime = System.currentTimeMillis();

        if (viewRefs == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716189927328L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            WeakReference<? extends View> viewRef = viewRefs.get(cacheKey);
            // A key whose view has been collected gives null, just like a missing key.
            View view = null != viewRef ? viewRef.get() : null;

            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716189927328L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        }
    }

    public <T extends View> void putView(String cacheKey, T view) {

        long startTime = System.currentTimeMillis();

        if (viewRefs == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716189927328L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            WeakReference<? extends View> viewRef = viewRefs.get(cacheKey);
            // The existing reference is kept only when it still points to the identical view; for
            // example, putting view A twice keeps one reference, while putting B under A's key
            // replaces it.
            if (null == viewRef || null == viewRef.get() || viewRef.get() != view) {
                WeakReference<T> newRef = new WeakReference<>(view);
                // HashMap.put replaces the old entry, so each key holds at most one reference.
                viewRefs.put(cacheKey, newRef);
            }

            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716189927328L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
