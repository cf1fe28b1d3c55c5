/*
 * Downloads a request's URL, inside a task handed to TaskExecutor, into the temp file named by the
 * builder's cacheFactory, then renames it to the final file and runs the optional existenceCheck.
 * A cached final file that already passes the check is reused without any network call. Start,
 * progress, success and failure go to builder.callback on whatever thread runs the task; wrapping
 * it in DownloadCallbackWrapper moves them to the main thread. One shared instance holds one
 * OkHttpClient for all downloads.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 在后台线程把请求的地址下载到 CacheStrategy 给的文件：先写临时文件，完成后改名为最终文件并校验
 */
public class DownloadManager2 {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final DownloadManager2 instance = new DownloadManager2();

    /**
     * One OkHttpClient shared by every download, so calls reuse its connection pool.
     */
    private final OkHttpClient client = new OkHttpClient();

    public static DownloadManager2 getInstance() {
        return instance;
    }

    /**
     * Returns at once; the whole download, including every callback, runs inside the executor
     * task.
     */
    public void enqueue(CacheRequest request, DownloadBuilder builder) {
        TaskExecutor.getInstance().execute(() -> download(request, builder));
    }

    private void download(CacheRequest request, DownloadBuilder builder) {
        DownloadCallback callback = builder.callback;
        try {
            File finalFile = builder.cacheFactory.getFinalFile(request);
            // Downloads when caching is off for this request, the final file is missing, or the
            // existing file fails the check; otherwise it goes straight to the notification and
            // onSuccess with the cached file, and onStart is never called. Short-circuit order
            // means passesCheck only runs on a file that exists.
            if (!request.isCache() || !finalFile.exists() || !passesCheck(builder, finalFile)) {
                if (callback != null) {
                    callback.onStart();
                }
                File tempFile = builder.cacheFactory.getTempFile(request);
                // fetch writes into the temp file, so a failed or partial transfer leaves the
                // final file untouched.
                fetch(request.getUrl(), tempFile, callback);
                // renameTo reports failure by returning false, so it is turned into an IOException
                // whose message is the final path, which then reaches onError.
                if (!tempFile.renameTo(finalFile)) {
                    throw new IOException(finalFile.getPath());
                }
                // Here verify() is not wrapped: if it throws, the exception goes to the catch
                // below and ends in onError, unlike passesCheck, which turns it into false.
                if (builder.existenceCheck != null) {
                    // The check reads its target from this shared field, so it must be set before
                    // verify().
                    builder.existenceCheck.file = finalFile;
                    builder.existenceCheck.verify();
                }
            }
            if (builder.notificationCreator != null) {
                builder.notificationCreator.onDownloaded(finalFile);
            }
            if (callback != null) {
                callback.onSuccess(finalFile);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    /**
     * Returns true when no check is configured, so any existing file counts as valid; otherwise
     * true only if verify() completes without throwing.
     */
    private boolean passesCheck(DownloadBuilder builder, File file) {
        if (builder.existenceCheck == null) {
            return true;
        }
        // Points the check at the cached file before verifying; download later overwrites this
        // field with the same final file.
        builder.existenceCheck.file = file;
        try {
            builder.existenceCheck.verify();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void fetch(String url, File target, DownloadCallback callback) throws IOException {
        Request httpRequest = new Request.Builder().url(url).build();
        try (Response response = client.newCall(httpRequest).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body fails with the status code as the message, for
            // example "404".
            if (!response.isSuccessful() || body == null) {
                throw new IOException(String.valueOf(response.code()));
            }
            // contentLength() is -1 when the server sends no length, and that -1 is passed as
            // total to every progress call.
            long total = body.contentLength();
            long current = 0;
            // 8 KiB per read, so progress is reported at most once per 8192 bytes.
            byte[] buffer = new byte[8 * 1024];
            // These streams close before the response, since this try sits inside the response's
            // try; FileOutputStream truncates any leftover temp file from an earlier attempt.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    if (callback != null) {
                        // Fires once per read with the running total; for example reads of 8192,
                        // 8192 and 1000 bytes report 8192, 16384 and 17384.
                        callback.onDownloadProgress(current, total);
                    }
                }
            }
        }
    }
}
