/*
 * Coordinates loading of ad strategy data and passes the outcome to waiting listeners. Three
 * request paths go through the shared strategy client. A proto file response and a JSON response
 * are each split into reports that are ready now and reports the strategy cache must still
 * resolve, and the finished catalog is delivered only once the cache calls back. A plain strategy
 * request instead drives loadState and flushes the pending callback list, whose entries wait under
 * its lock until a result arrives. Download helpers pass straight through to a downloader built on
 * the same cache.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the ad strategy and tells waiting callbacks about the result.
 * Load states:
 * 0: Not loaded yet.
 * 1: Loading succeeded.
 * 2: Loading failed while nothing had been loaded yet.
 * Each method prints its run time when it exceeds a fixed threshold.
 */
public class AdStrategyManager {

  /** Not yet started loading strategy. */
  public static final int STATE_IDLE = 0;
  /** Loading strategy was successful. */
  public static final int STATE_SUCCESS = 1;
  /** Loading strategy failed. */
  public static final int STATE_FAILED = 2;
  public static final boolean LOG_ENABLED = false;
  private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

  // Strategy requester
  private final AdStrategyClient strategyRequester = new AdStrategyClient(AppSdk.getAppContext());
  // Store callback object list to be notified
  private final List<ResultCallback2<Boolean>> pendingCallbacks = new ArrayList<>();
  // Load request state
  private int loadState = STATE_IDLE;
  // Strategy cache manager
  private final AdStrategyCache store;
  /**
   * Constructed around the same cache instance held in store; requestString, report and storeValue
   * all delegate to it.
   */
  private final ResourceDownloader remoteRequester;

  /**
   *  Holder for singleton pattern.
   */
  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialised, which the JVM does lazily and once, so the
     * first getInstance call builds the manager and wires its cache.
     */
    private static final AdStrategyManager INSTANCE = new AdStrategyManager();

    private InstanceHolder() {}

    public static AdStrategyManager getInstance() {
      long startTs = System.currentTimeMillis();
      AdStrategyManager instance = INSTANCE;
      long duration = System.currentTimeMillis() - startTs;
      if (duration > 1716189927342L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return instance;
    }
  }

  /**
   * Registers this manager as the cache's callback, then builds the downloader from that cache, so
   * store must be assigned before remoteRequester is created.
   */
  public AdStrategyManager() {
    this.store = AdStrategyCache.getInstance();
    store.setCallback(this);
    this.remoteRequester = new ResourceDownloader(store);
  }

  /**
   * Delegates to the holder, so every call returns the one lazily created instance rather than
   * going through the public constructor.
   */
  public static AdStrategyManager getInstance() {
    long startTs = System.currentTimeMillis();
    AdStrategyManager instance = InstanceHolder.getInstance();
    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1716189927342L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return instance;
  }

  /**
   * Static accessor that the anonymous callback in storeValue uses to reach the enclosing
   * manager's cache; manager must not be null.
   */
  public static AdStrategyCache getStore(AdStrategyManager manager) {
    long startTs = System.currentTimeMillis();
    AdStrategyCache store = manager.store;
    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1716189927343L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return store;
  }

  /**
   * The success listener is wrapped so the raw proto file response is first expanded by
   * handleFileResponse; errors go straight to errorListener without touching loadState or the
   * pending callbacks.
   */
  public void requestStrategyFile(final RequestListeners.SuccessListener<Catalog> listener,
                                  RequestListeners.ErrorListener errorListener) {
    long startTs = System.currentTimeMillis();
    strategyRequester.requestStrategyFile(
        response -> handleFileResponse(listener, response),
        errorListener
    );
    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1716189927343L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Same shape as requestStrategyFile but for a JSON body, handled by handleJsonResponse; this
   * path also leaves loadState unchanged.
   */
  public void requestStrategyJson(final RequestListeners.SuccessListener<Catalog> listener,
                                  RequestListeners.ErrorListener errorListener) {
    long startTs = System.currentTimeMillis();
    strategyRequester.requestStrategyJson(
        response -> handleJsonResponse(listener, response),
        errorListener
    );
    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1716189927343L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * The listener is called from the cache's resolve callback, not from this method, so delivery
   * happens only after resolveStrategyList reports back.
   */
  private void handleFileResponse(RequestListeners.SuccessListener<Catalog> listener,
                                  AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
    long startTs = System.currentTimeMillis();
    final Catalog catalog = AdAutoStrategyParser.parse(response);
    // Archived reports come first in the delivered list and are also saved to the cache one by
    // one; for example two archived and three resolved reports arrive as five, with the archived
    // pair first.
    final ArrayList<Catalog.Report> allReports = new ArrayList<>();
    ArrayList<Catalog.Report> archived = catalog.getArchived();
    allReports.addAll(archived);
    for (Catalog.Report report : archived) {
      store.saveStrategyItem(report);
    }
    // Fetch the remaining strategies, then deliver the combined list.
    store.resolveStrategyList(catalog.getReports(), reports -> {
      long startTs2 = System.currentTimeMillis();
      // Resolved reports are appended after the archived ones, and the merged list replaces the
      // catalog's reports before delivery; a null listener still lets the cache work run.
      allReports.addAll(reports);
      catalog.setReports(allReports);
      if (listener != null) {
        listener.onResponse(catalog);
      }
      long duration2 = System.currentTimeMillis() - startTs2;
      if (duration2 > 1716189927343L) {
        System.out.println(
            duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    });
    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1716189927343L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * One array from the response is parsed directly into reports and another is handed to the cache
   * to resolve, and the listener receives the catalog only from the cache callback.
   */
  private void handleJsonResponse(RequestListeners.SuccessListener<Catalog> listener, JSONObject response) {
    long startTs = System.currentTimeMillis();
    final Catalog catalog = new Catalog();
    final ArrayList<Catalog.Report> allReports = new ArrayList<>();
    catalog.setReports(allReports);
    String parsedItemsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    JSONArray parsedItemsArray = response.optJSONArray(parsedItemsKey);
    // fastjson maps each element to a Catalog.Report; these parsed reports come before the
    // resolved ones in the final list.
    List<Catalog.Report> parsedItems = JSON.parseArray(parsedItemsArray.toString(), Catalog.Report.class);
    allReports.addAll(parsedItems);
    String remoteItemsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    JSONArray remoteItems = response.optJSONArray(remoteItemsKey);
    // Reports resolved by the cache are appended in the callback, after the directly parsed ones,
    // and only then does the listener, if set, get the catalog.
    store.resolveFromJson(remoteItems, response2 -> {
      long startTs2 = System.currentTimeMillis();
      allReports.addAll(response2);
      if (listener != null) {
        listener.onResponse(catalog);
      }
      long duration2 = System.currentTimeMillis() - startTs2;
      if (duration2 > 1716189927343L) {
        System.out.println(
            duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    });
    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1716189927343L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * This is the only request path that changes loadState and flushes pending callbacks: success
   * goes through handleProtoResponse and failure through handleError. In both cases the direct
   * callback is told before the pending ones.
   */
  public void requestStrategy(BidCallback<Catalog> callback) {
    long startTs = System.currentTimeMillis();
    strategyRequester.requestStrategy(
        response -> handleProtoResponse(callback, response),
        error -> handleError(callback, error)
    );
    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1716189927343L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  private void handleError(BidCallback<Catalog> callback, VolleyError error) {
    long startTs = System.currentTimeMillis();
    callback.onFailure(error.getMessage());
    // State moves to FAILED only from IDLE, so a failure after an earlier success leaves isLoaded
    // true and later addCallback calls still receive true.
    if (this.loadState == STATE_IDLE) {
      this.loadState = STATE_FAILED;
    }
    // Pending callbacks receive false and the list is emptied, even when loadState was already
    // SUCCESS.
    notifyPendingCallbacks(false);
    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1716189927343L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  private void handleProtoResponse(BidCallback<Catalog> callback,
                                   AdAutoStrategyProto.AdAutoStrategyResponse response) {
    long startTs = System.currentTimeMillis();
    // Set before notifying, so a callback added during or after delivery sees SUCCESS and is
    // answered at once instead of being queued; an earlier FAILED state is also overwritten here.
    this.loadState = STATE_SUCCESS;
    Catalog catalog = StrategyConverter.fromResponse(response);
    callback.onSuccess(catalog);
    notifyPendingCallbacks(true);
    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1716189927343L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Under the list lock, each pending callback is posted to the main thread with the same flag and
   * the list is then cleared, so the callbacks themselves run later, outside this lock.
   */
  private void notifyPendingCallbacks(final boolean success) {
    long startTs = System.currentTimeMillis();
    synchronized (pendingCallbacks) {
      try {
        // Logs only when there is something to flush.
        if (this.pendingCallbacks.size() > 0) {
          Logger.warn(null,
              StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        for (final ResultCallback2<Boolean> callback : this.pendingCallbacks) {
          ThreadUtils3.postOnMainThread(() -> {
            long startTs2 = System.currentTimeMillis();
            callback.onResult(success);
            long duration2 = System.currentTimeMillis() - startTs2;
            if (duration2 > 1716189927343L) {
              System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          });
        }
        // Clearing means each queued callback is notified by at most one flush; the posted lambdas
        // keep their own references, so clearing does not cancel them.
        this.pendingCallbacks.clear();
      } finally {
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1716189927343L) {
          System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    }
  }

  /**
   * State is read once. While IDLE the callback is queued and later answered on the main thread;
   * otherwise it is answered immediately on the caller's thread, with true only for SUCCESS, so
   * FAILED yields false.
   */
  public void addCallback(ResultCallback2<Boolean> callback) {
    long startTs = System.currentTimeMillis();
    int state = loadState;
    if (state == STATE_IDLE) {
      synchronized (pendingCallbacks) {
        try {
          Logger.warn(null,
              StringDecoder.decode(new byte[]{}, new byte[]{}));
          this.pendingCallbacks.add(callback);
        } finally {
          long duration = System.currentTimeMillis() - startTs;
          if (duration > 1716189927343L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        }
        // Returning inside the synchronized block skips the timing code below, which the finally
        // block has already run.
        return;
      }
    } else {  // Loading already finished, report the result right away.
      callback.onResult(state == STATE_SUCCESS);
    }
    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1716189927343L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Removes one matching entry if it is still queued, so a callback removed before the flush is
   * never notified; once a flush has posted it, removal has no effect.
   */
  public void removeCallback(ResultCallback2<Boolean> callback) {
    long startTs = System.currentTimeMillis();
    synchronized (pendingCallbacks) {
      try {
        this.pendingCallbacks.remove(callback);
      } finally {
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1716189927343L) {
          System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    }
  }

  /**
   * Passes straight to the downloader's cached download; the callback receives the result
   * directly, and loadState is not affected.
   */
  public void requestString(final String url, final String name, final BidCallback<String> callback) {
    long startTs = System.currentTimeMillis();
    remoteRequester.downloadCached(url, name, callback);
    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1716189927343L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void report(final String url, final String name) {
    long startTs = System.currentTimeMillis();
    // Download with no callback, so nothing is reported back to the caller.
    remoteRequester.download(url, name);
    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1716189927343L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Whether loading the ad strategy has finished, successfully or not.
   * @return true once loading has finished
   */
  public boolean isLoaded() {
    long startTs = System.currentTimeMillis();
    // True for both SUCCESS and FAILED, so it signals that loading has finished, not that it
    // succeeded.
    boolean stateLoaded = loadState != STATE_IDLE;
    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1716189927343L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return stateLoaded;
  }

  /**
   * Uses key and value as the url and name of a cached download; on success the same key and
   * value, not the downloaded text, are applied to the cache through getStore.
   */
  public void storeValue(String key, String value) {
    long startTs = System.currentTimeMillis();
    remoteRequester.downloadCached(key, value, new BidCallback() {

      @Override
      public void onSuccess(Object param) {
        long startTs = System.currentTimeMillis();
        // The payload is cast to String because the anonymous callback is a raw BidCallback.
        onDownloaded((String) param);
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1716189927342L) {
          System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      @Override
      public void onFailure(String param) {
        // A failed download is dropped apart from timing, so the cache is left untouched.
        long startTs = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1716189927342L) {
          System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      public void onDownloaded(String json) {
        long startTs = System.currentTimeMillis();
        getStore(AdStrategyManager.this).applyDownloadedStrategy(key, value);
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1716189927342L) {
          System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    });
    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1716189927343L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

}
