/*
 * Fetches files over HTTP with the shared OkHttp client and stores each response body in the file
 * AdStrategyCache gives for a key. download refreshes a key at most once per retry interval,
 * removing the cached readable file first and reporting no result. downloadCached hands back an
 * existing readable file at once, otherwise downloads and reports the path through its callback.
 * Both add the key to pendingUrls before starting and remove it in either callback, so a repeat
 * call for a key already in flight returns early. Completion callbacks run on OkHttp's dispatcher
 * thread, not the caller's.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class ResourceDownloader {

    private final AdStrategyCache cache;
    /**
     * Holds keys, not URLs, that have a download in flight; synchronized because entries are
     * removed from OkHttp callback threads.
     */
    private final Set<String> pendingUrls;
    /**
     * Time in milliseconds of the last download attempt per key, written only by download and read
     * only there.
     */
    private final Map<String, Long> lastRequestTimes;
    public static final int RETRY_INTERVAL_MS = 5 * 60 * 1000; // 5分钟重试间隔

    /**
     * cache must be non-null: download, downloadCached and the response handler all dereference
     * it.
     */
    public ResourceDownloader(AdStrategyCache cache) {
        this.cache = cache;
        this.pendingUrls = Collections.synchronizedSet(new HashSet<>());
        this.lastRequestTimes = new HashMap<>();
    }

    /**
     * Enqueues an asynchronous GET and returns at once; bidCallback may be null, and every
     * completion path checks it before use.
     */
    private void downloadFile(final String key, String url, final BidCallback<String> bidCallback) {
        long funStartTime = System.currentTimeMillis();
        HttpHelper.getClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long funStartTime = System.currentTimeMillis();
                if (bidCallback != null) {
                    bidCallback.onError(e.getMessage());
                }
                long funEndTime = System.currentTimeMillis();
                long funDeltaTime = funEndTime - funStartTime;
                if (funDeltaTime > 1716189927341L) {
                    System.out.println(funDeltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long funStartTime = System.currentTimeMillis();
                // The target file comes from the cache for this key; Okio.sink on a File opens it
                // without append, so an earlier copy is overwritten.
                File strategyFile = getCache(ResourceDownloader.this).getStrategyFile(key);
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), Thread.currentThread().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyFile.getAbsolutePath());
                boolean success = false;
                String message = null;
                BufferedSink bufferedSink = null;
                try {
                    // A non-2xx status becomes an IOException whose message is the code, e.g. a
                    // 404 reaches onError as the decoded prefix followed by "404".
                    if (!response.isSuccessful()) throw new IOException(String.valueOf(response.code()));
                    bufferedSink = Okio.buffer(Okio.sink(strategyFile));
                    // writeAll streams the whole body into the file before success is set, so
                    // success means the full body was written and the sink closed.
                    bufferedSink.writeAll(response.body().source());
                    bufferedSink.close();
                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    message = e.getMessage();
                } catch (Throwable th) {
                    if (bufferedSink != null) {
                        bufferedSink.close();
                    }
                    long funEndTime = System.currentTimeMillis();
                    long funDeltaTime = funEndTime - funStartTime;
                    if (funDeltaTime > 1716189927341L) {
                        System.out.println(funDeltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw th;
                }
                // The sink is closed again here on both the success and the failure path
                if (bufferedSink != null) {
                    bufferedSink.close();
                }
                // Success reports the absolute path of the strategy file; failure reports a
                // decoded prefix joined with the captured message.
                if (bidCallback != null) {
                    if (success) {
                        bidCallback.onSuccess(strategyFile.getAbsolutePath());
                    } else {
                        bidCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    }
                }
                long funEndTime = System.currentTimeMillis();
                long funDeltaTime = funEndTime - funStartTime;
                if (funDeltaTime > 1716189927341L) {
                    System.out.println(funDeltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long funEndTime = System.currentTimeMillis();
        long funDeltaTime = funEndTime - funStartTime;
        if (funDeltaTime > 1716189927342L) {
            System.out.println(funDeltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Skips the key if a download is in flight or the last attempt was under RETRY_INTERVAL_MS
     * ago. Example: last attempt at 1,000,000, call at 1,200,000 gives 200,000 < 300,000 and
     * returns; a call at 1,300,000 gives 300,000, not less, so it proceeds. A key never tried
     * reads as 0, so the first call always passes.
     */
    public void download(final String key, String url) {
        long funStartTime = System.currentTimeMillis();
        if (pendingUrls.contains(key)) {
            long funEndTime = System.currentTimeMillis();
            long funDeltaTime = funEndTime - funStartTime;
            if (funDeltaTime > 1716189927341L) {
                System.out.println(funDeltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Long l = lastRequestTimes.get(key);
        if (System.currentTimeMillis() - (l != null ? l.longValue() : 0) < ((long) RETRY_INTERVAL_MS)) {
            long funEndTime = System.currentTimeMillis();
            long funDeltaTime = funEndTime - funStartTime;
            if (funDeltaTime > 1716189927341L) {
                System.out.println(funDeltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The attempt time is recorded before the outcome is known, so a failed download also
        // blocks retries for the full interval.
        lastRequestTimes.put(key, System.currentTimeMillis());
        pendingUrls.add(key);
        // The old readable file is deleted before the new download begins, so the fresh file
        // replaces it rather than sitting beside it.
        File readableFile = cache.getReadableFile(key);
        if (readableFile != null) {
            cache.deleteFile(readableFile);
        }
        // The callback only clears the pending mark; neither success nor failure is reported to
        // the caller of download.
        downloadFile(key, url, new BidCallback<String>() {
            @Override
            public void onSuccess(String path) {
                long funStartTime = System.currentTimeMillis();
                getPendingUrls(ResourceDownloader.this).remove(key);
                long funEndTime = System.currentTimeMillis();
                long funDeltaTime = funEndTime - funStartTime;
                if (funDeltaTime > 1716189927341L) {
                    System.out.println(funDeltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String message) {
                long funStartTime = System.currentTimeMillis();
                getPendingUrls(ResourceDownloader.this).remove(key);
                long funEndTime = System.currentTimeMillis();
                long funDeltaTime = funEndTime - funStartTime;
                if (funDeltaTime > 1716189927341L) {
                    System.out.println(funDeltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long funEndTime = System.currentTimeMillis();
        long funDeltaTime = funEndTime - funStartTime;
        if (funDeltaTime > 1716189927341L) {
            System.out.println(funDeltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor the anonymous callbacks use to reach pendingUrls; it returns the raw Set
     * type.
     */
    public static Set getPendingUrls(ResourceDownloader resourceDownloader) {
        long funStartTime = System.currentTimeMillis();
        Set<String> pendingUrls = resourceDownloader.pendingUrls;
        long funEndTime = System.currentTimeMillis();
        long funDeltaTime = funEndTime - funStartTime;
        if (funDeltaTime > 1716189927342L) {
            System.out.println(funDeltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pendingUrls;
    }

    /**
     * Static accessor the response handler uses to reach the cache field.
     */
    public static AdStrategyCache getCache(ResourceDownloader resourceDownloader) {
        long funStartTime = System.currentTimeMillis();
        AdStrategyCache cache = resourceDownloader.cache;
        long funEndTime = System.currentTimeMillis();
        long funDeltaTime = funEndTime - funStartTime;
        if (funDeltaTime > 1716189927342L) {
            System.out.println(funDeltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    /**
     * Three cases: a readable file exists and its path is passed to bidCallback at once; the key
     * is pending and the method returns without calling bidCallback at all; otherwise a download
     * starts and its result is forwarded.
     */
    public void downloadCached(final String key, String url, final BidCallback<String> bidCallback) {
        long funStartTime = System.currentTimeMillis();
        File readableFile = cache.getReadableFile(key);
        if (readableFile != null) {
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            bidCallback.onSuccess(readableFile.getAbsolutePath());
        } else if (pendingUrls.contains(key)) {
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long funEndTime = System.currentTimeMillis();
            long funDeltaTime = funEndTime - funStartTime;
            if (funDeltaTime > 1716189927341L) {
                System.out.println(funDeltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // This path neither reads nor writes lastRequestTimes, so downloadCached ignores the
            // retry interval and does not delay a later download call.
            pendingUrls.add(key);
            downloadFile(key, url, new BidCallback<String>() {
                @Override
                public void onSuccess(String path) {
                    long funStartTime = System.currentTimeMillis();
                    // The pending mark is cleared before the caller is notified, so a
                    // downloadCached call made from inside the callback will not hit the pending
                    // branch.
                    getPendingUrls(ResourceDownloader.this).remove(key);
                    if (bidCallback != null) {
                        bidCallback.onSuccess(path);
                    }
                    long funEndTime = System.currentTimeMillis();
                    long funDeltaTime = funEndTime - funStartTime;
                    if (funDeltaTime > 1716189927340L) {
                        System.out.println(funDeltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String message) {
                    long funStartTime = System.currentTimeMillis();
                    getPendingUrls(ResourceDownloader.this).remove(key);
                    if (bidCallback != null) {
                        bidCallback.onError(message);
                    }
                    long funEndTime = System.currentTimeMillis();
                    long funDeltaTime = funEndTime - funStartTime;
                    if (funDeltaTime > 1716189927341L) {
                        System.out.println(funDeltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long funEndTime = System.currentTimeMillis();
        long funDeltaTime = funEndTime - funStartTime;
        if (funDeltaTime > 1716189927341L) {
            System.out.println(funDeltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
