/*
 * Lets controllers that share a request id share a single ad load. requestAd keeps a list per id.
 * The first controller in an empty list is flagged as loading and gets a LoadCallback. When that
 * load succeeds, the callback hands the originator's loader to every controller queued behind it;
 * when it fails, it passes the cause to each of them. pollListeners is the shared step: it removes
 * the originating controller and returns the rest. failAll aborts a group, and canRequest checks
 * whether a controller's loader already holds a result.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 请求广告缓存组件，相同广告配置 ID 只会调用一次
 */
public class AdRequestCache {
  /**
   * Each list holds the originating wrapper first, then any followers. Copy-on-write lists let the
   * callbacks iterate while requestAd appends. An entry left in place with an empty list acts like
   * no entry, because requestAd only tests isEmpty.
   */
  private final Map<String, CopyOnWriteArrayList<PendingRequest>> cache = new ConcurrentHashMap<>();

  /**
   * Returns the live list for the controller's id after removing that controller's own wrapper, or
   * null when the id is null or unknown, or the list is already empty. The list is not copied.
   * Example: [A, B, C] polled with A leaves and returns [B, C]; [A] alone yields an empty list,
   * not null.
   */
  private List<AdRequestCache.PendingRequest> pollListeners(AdLoadController request) {
    long startTime = System.currentTimeMillis();
    String requestId = request.getRequestId();
    if (requestId == null) {
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1716189927599L) {
        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return null;
    }

    if (!this.cache.containsKey(requestId)) {
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1716189927599L) {
        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return null;
    }

    CopyOnWriteArrayList<PendingRequest> listeners = this.cache.get(requestId);
    if (listeners == null || listeners.isEmpty()) {
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1716189927599L) {
        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return null;
    }

    // PendingRequest equality delegates to the controller, so a fresh wrapper matches the stored
    // one and remove works without holding it.
    PendingRequest wrap = new PendingRequest();
    PendingRequest.setRequest(wrap, request);
    listeners.remove(wrap);
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1716189927599L) {
      System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return listeners;
  }

  /**
   * Fails every follower under the controller's id with a generic message, then drops the entry.
   * The controller passed in is removed, but its own listener is not called. A null controller or
   * id does nothing.
   */
  public void failAll(AdLoadController request) {
    long startTime = System.currentTimeMillis();
    String requestId = request != null ? request.getRequestId() : null;
    if (requestId != null) {
      List<PendingRequest> all = pollListeners(request);
      if (all != null) {
        for (PendingRequest item : all) {
          AdLoadController req = PendingRequest.getRequest(item);
          req.getAdListener().onAdFailed(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
      }

      // The entry is dropped even when no followers were found, so the next requestAd for this id
      // starts a new load.
      this.cache.remove(requestId);
    }

    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1716189927599L) {
      System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Gives false only when the current loader exists, is not loading, and is either cached or
   * marked shared by a finished group load. A null controller, null id, null loader or loader
   * still loading all give true.
   */
  public boolean canRequest(AdLoadController request) {
    long startTime = System.currentTimeMillis();
    String requestId = request != null ? request.getRequestId() : null;
    if (requestId == null) {
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1716189927599L) {
        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return true;
    }

    AdLoader loader = request.getCurrentLoader();
    if (loader != null && !loader.isLoading()) {
      if (loader.isCached()) {
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716189927599L) {
          System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return false;
      }

      if (loader.isShared()) {
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716189927599L) {
          System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return false;
      }
    }

    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1716189927599L) {
      System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return true;
  }

  /**
   * Returns true only when the controller was appended to a list that already had entries. It
   * returns false for an empty id, for the controller that starts the load, for the same instance
   * already listed, or when an equal controller is the loading one. Example: A, then a distinct
   * non-equal B, gives false (A loads) then true (B waits).
   */
  public boolean requestAd(String requestId, AdLoadController request) {
    long startTime = System.currentTimeMillis();
    if (TextUtils.isEmpty(requestId)) {
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1716189927599L) {
        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return false;
    }

    CopyOnWriteArrayList<PendingRequest> requests;
    if (this.cache.containsKey(requestId)) {
      requests = this.cache.get(requestId);
      if (requests == null) {
        requests = new CopyOnWriteArrayList<>();
      }
    } else {
      requests = new CopyOnWriteArrayList<>();
      this.cache.put(requestId, requests);
    }

    PendingRequest wrap = new PendingRequest();
    PendingRequest.setRequest(wrap, request);
    // An empty list means no load runs for this id, so this controller becomes the originator and
    // its wrapper alone is flagged loading.
    if (requests.isEmpty()) {
      PendingRequest.setLoading(wrap, true);
      LoadCallback listener = new LoadCallback(request) {
        @Override
        public void onAdLoaded() {
          long startTime = System.currentTimeMillis();
          // all holds only the followers, because the callback's request is the originator that
          // pollListeners removes.
          List<PendingRequest> all = AdRequestCache.pollListenersOf(AdRequestCache.this, this.request);
          if (all == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1716189927598L) {
              System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
          }

          AdLoader loader = this.request.getCurrentLoader();
          if (loader != null) {
            // Marking it shared lets canRequest return false for every controller holding this
            // loader once it is not loading.
            loader.markShared();

            for (PendingRequest item : all) {
              loader.markShared();
              AdLoadController req = PendingRequest.getRequest(item);
              // Each follower receives the same loader object that loaded, instead of running its
              // own load.
              req.setLoader(loader);
            }

            AdRequestCache.getCache(AdRequestCache.this).remove(this.request.getRequestId());
          } else {
            // With no loader to hand over, the followers are failed instead. The second poll
            // returns the same followers; if none were queued it returns null, and the emptied
            // entry stays in the map.
            this.onAdFailed(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
          }

          long endTime = System.currentTimeMillis();
          long elapsed = endTime - startTime;
          if (elapsed > 1716189927598L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
          }
        }

        @Override
        public void onAdFailed(String cause) {
          long startTime = System.currentTimeMillis();
          List<PendingRequest> all = AdRequestCache.pollListenersOf(AdRequestCache.this, this.request);
          if (all == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1716189927598L) {
              System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
          }

          for (PendingRequest item : all) {
            AdLoadController req = PendingRequest.getRequest(item);
            // Only followers are told here; the originator's own ad listener is not called from
            // this method.
            req.getAdListener().onAdFailed(cause);
          }

          AdRequestCache.getCache(AdRequestCache.this).remove(this.request.getRequestId());
          long endTime = System.currentTimeMillis();
          long elapsed = endTime - startTime;
          if (elapsed > 1716189927598L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
          }
        }
      };
      request.addListener(listener);
      request.resetPending16();
      requests.add(wrap);
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1716189927599L) {
        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return false;
    }

    // contains and indexOf compare through the controller's equals, so an equal but distinct
    // instance also matches.
    if (requests.contains(wrap)) {
      PendingRequest old = requests.get(requests.indexOf(wrap));
      // The same instance is already registered, so nothing is added and a controller cannot queue
      // behind itself.
      if (PendingRequest.getRequest(old) == request) {
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716189927599L) {
          System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return false;
      }

      if (PendingRequest.isLoading(old)) {
        Logger.debugChunked(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716189927599L) {
          System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return false;
      }
    }

    // Reached when no equal entry exists or the equal one is only a follower, so equal followers
    // can appear more than once.
    requests.add(wrap);
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1716189927599L) {
      System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return true;
  }

  public static AdRequestCache getInstance() {
    long startTime = System.currentTimeMillis();
    AdRequestCache instance = CacheHolder.getInstance();
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1716189927599L) {
      System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return instance;
  }

  /**
   * Static access to the private map and to pollListeners, used by the anonymous callback; the raw
   * types return an unchecked Map and List.
   */
  public static Map getCache(AdRequestCache owner) {
    long startTime = System.currentTimeMillis();
    Map cache = owner.cache;
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1716189927599L) {
      System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return cache;
  }

  public static List pollListenersOf(AdRequestCache owner, AdLoadController request) {
    long startTime = System.currentTimeMillis();
    List listeners = owner.pollListeners(request);
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1716189927599L) {
      System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return listeners;
  }

  /**
   * Holder-class idiom: the instance is created when CacheHolder is first initialized, and JVM
   * class initialization makes that happen once across threads.
   */
  public static class CacheHolder {
    public static AdRequestCache getInstance() {
      long startTime = System.currentTimeMillis();
      AdRequestCache result = instance;
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1716189927599L) {
        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    private static final AdRequestCache instance = new AdRequestCache();

    private CacheHolder() {
    }
  }

  /**
   * Pairs a controller with a flag marking the wrapper that runs the load. equals and hashCode use
   * only the controller, so the flag never affects lookups.
   */
  public static class PendingRequest {
    public static AdLoadController setRequest(PendingRequest item, AdLoadController request) {
      long startTime = System.currentTimeMillis();
      item.request = request;
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1716189927599L) {
        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return request;
    }

    public static boolean setLoading(PendingRequest item, boolean loading) {
      long startTime = System.currentTimeMillis();
      item.loading = loading;
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1716189927599L) {
        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return loading;
    }

    public static boolean isLoading(PendingRequest item) {
      long startTime = System.currentTimeMillis();
      boolean loading = item.loading;
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1716189927599L) {
        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return loading;
    }

    public static AdLoadController getRequest(PendingRequest item) {
      long startTime = System.currentTimeMillis();
      AdLoadController request = item.request;
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1716189927599L) {
        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return request;
    }

    /**
     * Must be non-null before comparison or hashing, since equals and hashCode dereference it.
     */
    private AdLoadController request;
    private boolean loading;

    @Override
    public boolean equals(Object o) {
      long startTime = System.currentTimeMillis();
      if (this == o) {
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716189927599L) {
          System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;
      }

      if (!(o instanceof PendingRequest)) {
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716189927599L) {
          System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return false;
      }

      PendingRequest that = (PendingRequest) o;
      // CopyOnWriteArrayList calls equals on its argument, so a lookup dereferences the fresh
      // wrapper's controller.
      boolean equal = this.request.equals(that.request);
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1716189927599L) {
        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return equal;
    }

    @Override
    public int hashCode() {
      long startTime = System.currentTimeMillis();
      int hash = this.request.hashCode();
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1716189927599L) {
        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return hash;
    }

    private PendingRequest() {
    }
  }

  /**
   * Holds the originating controller; requestAd's anonymous subclass supplies onAdLoaded and
   * onAdFailed.
   */
  public static class LoadCallback implements AdListener5 {
    public final AdLoadController request;

    public LoadCallback(AdLoadController request) {
      this.request = request;
    }
  }
}
