/*
 * Mutable per-slot record: flags for active, failed, ready, loaded, cached and enabled, a retry
 * count, the hosting container, a size array, a listener, ad and session ids, and an accumulated
 * JSONObject. Callers write and read these through plain accessors. No method checks or links the
 * flags to each other, so any combination can occur and the order of updates is up to the caller.
 * The only real logic is on the JSON side: markInitialized creates the object lazily and writes
 * one boolean key, mergeJson adopts or merges another object, and clearJson drops it. Each
 * concrete method times itself with System.currentTimeMillis and prints the elapsed milliseconds
 * only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class AdSlotState {

    /** 调用方自己提供原生广告视图时设给广告位的回调 */
    public interface CreateViewListener extends AdStateListener {
        /**
         * Because the interface extends AdStateListener, an implementation can be stored with
         * setListener. The slot's own state object is passed in together with the position id,
         * context and container.
         */
        View createView(String positionId, Context context, ViewGroup container, AdSlotState state);
    }

    /**
     * active, failed and ready start false explicitly. loaded, cached and enabled get the same
     * false from Java's default field values.
     */
    private boolean active = false;
    /**
     * No bounds check is made, so zero or negative counts are kept as given.
     */
    private int retryCount;
    private boolean failed = false;
    private boolean ready = false;
    private boolean loaded;
    /**
     * Null until markInitialized creates an object or mergeJson adopts one, and null again after
     * clearJson. Callers of getJson must handle null.
     */
    private JSONObject json;
    private boolean cached;
    private ViewGroup container;
    /**
     * Held by reference: setSizes and getSizes share the caller's array, so later writes to that
     * array show through here.
     */
    private int[] sizes;
    /**
     * May hold a CreateViewListener, since that interface extends this type.
     */
    private AdStateListener listener;
    private String adId;
    private String sessionId;
    private boolean enabled;

    public boolean getLoaded() {
        long startTime = System.currentTimeMillis();
        boolean result = loaded;
        long endTime = System.currentTimeMillis();
        // The elapsed time covers a single field read. The print below runs only when it exceeds
        // the constant, and the same pattern repeats in every accessor.
        long callTime = endTime - startTime;
        if (callTime > 1716189927606L) {
            System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean getEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = enabled;
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        if (callTime > 1716189927606L) {
            System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdStateListener getListener() {
        long startTime = System.currentTimeMillis();
        AdStateListener result = listener;
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        if (callTime > 1716189927606L) {
            System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * After this, the next markInitialized starts from a fresh empty object and the next mergeJson
     * adopts its argument outright.
     */
    public void clearJson() {
        long startTime = System.currentTimeMillis();
        json = null;
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        if (callTime > 1716189927606L) {
            System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdId(String adId) {
        long startTime = System.currentTimeMillis();
        this.adId = adId;
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        if (callTime > 1716189927607L) {
            System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creating the object lazily lets the flag be written even before any mergeJson. A repeated
     * call just writes true to the same key again.
     */
    public void markInitialized() {
        long startTime = System.currentTimeMillis();
        if (json == null)
            json = new JSONObject();
        // JSONObject.put declares JSONException. The exception is printed and swallowed here, so
        // the method never throws, and the object can be left without the key.
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        if (callTime > 1716189927606L) {
            System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setContainer(ViewGroup container) {
        long startTime = System.currentTimeMillis();
        this.container = container;
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        if (callTime > 1716189927607L) {
            System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFailed(boolean failed) {
        long startTime = System.currentTimeMillis();
        this.failed = failed;
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        if (callTime > 1716189927607L) {
            System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever setContainer stored, or null if it was never called.
     */
    public ViewGroup getContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup result = container;
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        if (callTime > 1716189927606L) {
            System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null until setSessionId is called; the value is returned exactly as it was set.
     */
    public String getSessionId() {
        long startTime = System.currentTimeMillis();
        String result = sessionId;
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        if (callTime > 1716189927606L) {
            System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdId() {
        long startTime = System.currentTimeMillis();
        String result = adId;
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        if (callTime > 1716189927607L) {
            System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only stores the flag; it starts no work and notifies no listener.
     */
    public void setActive(boolean active) {
        long startTime = System.currentTimeMillis();
        this.active = active;
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        if (callTime > 1716189927607L) {
            System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Changing loaded leaves ready, failed and cached as they are, so the caller must keep them
     * consistent.
     */
    public void setLoaded(boolean loaded) {
        long startTime = System.currentTimeMillis();
        this.loaded = loaded;
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        if (callTime > 1716189927607L) {
            System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getCached() {
        long startTime = System.currentTimeMillis();
        boolean result = cached;
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        if (callTime > 1716189927606L) {
            System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Any int is accepted; no increment or limit logic exists in this class.
     */
    public void setRetryCount(int retryCount) {
        long startTime = System.currentTimeMillis();
        this.retryCount = retryCount;
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        if (callTime > 1716189927607L) {
            System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        int result = retryCount;
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        if (callTime > 1716189927606L) {
            System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the live object, not a copy, so edits by the caller change this slot's stored JSON.
     */
    public JSONObject getJson() {
        long startTime = System.currentTimeMillis();
        JSONObject result = json;
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        if (callTime > 1716189927607L) {
            System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Independent of loaded: setting ready does not touch any other flag.
     */
    public void setReady(boolean ready) {
        long startTime = System.currentTimeMillis();
        this.ready = ready;
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        if (callTime > 1716189927607L) {
            System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getReady() {
        long startTime = System.currentTimeMillis();
        boolean result = ready;
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        if (callTime > 1716189927607L) {
            System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean getFailed() {
        long startTime = System.currentTimeMillis();
        boolean result = failed;
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        if (callTime > 1716189927607L) {
            System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean getActive() {
        long startTime = System.currentTimeMillis();
        boolean result = active;
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        if (callTime > 1716189927607L) {
            System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int[] getSizes() {
        long startTime = System.currentTimeMillis();
        int[] result = sizes;
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        if (callTime > 1716189927606L) {
            System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * When nothing is stored yet, the argument itself is kept, so the caller and the slot then
     * share one object, and a null argument leaves json null. Otherwise DeviceReport.mergeJson
     * receives other first and the stored object second.
     */
    public void mergeJson(JSONObject other) {
        long startTime = System.currentTimeMillis();
        // Adopt the given object when nothing is stored yet, else merge it into the stored one
        if (json == null)
            json = other;
        else
            DeviceReport.mergeJson(other, json);
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        if (callTime > 1716189927606L) {
            System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSizes(int[] sizes) {
        long startTime = System.currentTimeMillis();
        this.sizes = sizes;
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        if (callTime > 1716189927607L) {
            System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only records the flag; nothing in this class reads it apart from getCached.
     */
    public void setCached(boolean cached) {
        long startTime = System.currentTimeMillis();
        this.cached = cached;
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        if (callTime > 1716189927607L) {
            System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored as given, with no null check.
     */
    public void setSessionId(String sessionId) {
        long startTime = System.currentTimeMillis();
        this.sessionId = sessionId;
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        if (callTime > 1716189927607L) {
            System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void setListener(AdStateListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        if (callTime > 1716189927607L) {
            System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain store; enabled starts false from the default field value until this is called.
     */
    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        if (callTime > 1716189927607L) {
            System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
