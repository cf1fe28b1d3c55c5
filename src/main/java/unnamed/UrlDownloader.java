/*
 * Runnable job that fetches a URL with OkHttp on an executor and reads the body through without
 * keeping it. enqueue submits the job, and cancel can flag it while it is queued. run performs the
 * download and then clears both flags, so the same object can be enqueued again. Failures are
 * shared across all instances through a static list.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UrlDownloader implements Runnable {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + UrlDownloader.class.getSimpleName();
    // URLs whose download failed are not tried again.
    private static final List<String> failedUrls = new ArrayList<>();

    private boolean queued;
    private boolean cancelled;

    public int downloadId;
    public String url;
    public FileCache2 urlProvider;

    private OkHttpClient httpClient;

    // Reads the response body and discards it, stopping at 3 MB or when cancelled.
    private void download() {
        if (failedUrls.contains(url)) {
            String skipMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
            return;
        }

        String startMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + downloadId;

        // The local url shadows the field. The request uses the resolved form, while the skip
        // check and the failure list use this.url.
        String url = urlProvider.resolve(this.url);

        Request request = new Request.Builder().url(url).build();
        Call call = getHttpClient().newCall(request);

        try {
            // try-with-resources closes the Response, which releases the connection even when the
            // loop stops early.
            try (Response response = call.execute()) {
                ResponseBody body = response.body();

                if (body != null) {
                    InputStream is = body.byteStream();
                    byte[] buff = new byte[8 * 1024];
                    // Starting at -1 keeps m one less than the bytes read. After one full
                    // 8192-byte read, m is 8191, and the cap of 3145728 is reached once 3145729
                    // bytes have arrived.
                    int m = -1;
                    while (true) {
                        int n = is.read(buff);
                        if (n == -1) {
                            break;
                        }
                        m += n;
                        // The cancel flag is only seen between reads, so a cancelled job still
                        // finishes the read in progress.
                        if (cancelled || m >= 3 * 1024 * 1024) {
                            if (cancelled) {
                                String stopMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + downloadId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + m
                                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                String stopMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + downloadId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + m
                                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + downloadId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();

                String failedMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url;

                // Only exceptions reach here. An HTTP error status with a readable body does not
                // mark the URL as failed, because OkHttp returns such responses normally.
                failedUrls.add(this.url);
            }
        } finally {
            String endMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + downloadId;
        }
    }

    /**
     * Built on first use and reused for later downloads by this object, with a 10 s connect
     * timeout and retry on connection failure.
     */
    private OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return httpClient;
    }

    public void enqueue(ExecutorService executor) {
        // A second enqueue while the job is pending or running is ignored, so the executor holds
        // at most one submission per object.
        if (queued) {
            return;
        }
        queued = true;
        executor.submit(this);
    }

    public void cancel() {
        // Cancelling an idle job has no effect, so a stale cancel cannot suppress a later enqueue.
        if (queued) {
            cancelled = true;
        }
    }

    @Override
    public void run() {
        if (!cancelled) {
            download();
        }
        // Resetting after the download lets the object be enqueued again and clears any cancel for
        // the next run.
        queued = false;
        cancelled = false;
    }
}
