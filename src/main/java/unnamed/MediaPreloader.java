/*
 * Downloads media ahead of playback on one background thread, keyed by URL and tagged with a list
 * position. preload records an UrlDownloader per URL and enqueues it while enabled is true.
 * pauseTasksAround and resumeTasksAround cancel or re-enqueue tasks on one side of the current
 * position as the list scrolls, and they also flip enabled. isCached is checked before every
 * enqueue. getCachedPath and cancel stop a single URL's task. preloadTasks and enabled are plain
 * fields with no locking.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MediaPreloader {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + MediaPreloader.class.getSimpleName();
    /**
     * Volatile plus the double-checked lock in getInstance gives one instance per process, built
     * from the first caller's application context.
     */
    private static volatile MediaPreloader instance;
    /**
     * 3 × 1024 × 1024 = 3,145,728 bytes; a partial file at least this large counts as cached.
     */
    public static final int MIN_COMPLETE_SIZE = 3 * 1024 * 1024;
    private final FileCache2 fileCache;
    /**
     * A single thread, so downloads run one at a time in enqueue order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Insertion order is kept, so pause and resume visit tasks in the order they were preloaded.
     * Preloading the same URL again replaces its entry.
     */
    private final LinkedHashMap<String, UrlDownloader> preloadTasks = new LinkedHashMap<>();
    /**
     * False from pauseTasksAround until resumeTasksAround; while false, preload records tasks but
     * does not enqueue them.
     */
    private boolean enabled = true;

    private MediaPreloader(Context context) {
        this.fileCache = CacheFactory.create(context);
    }

    public static MediaPreloader getInstance(Context context) {
        if (instance == null) {
            synchronized (MediaPreloader.class) {
                if (instance == null) {
                    instance = new MediaPreloader(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Has a side effect: a complete cached file under 1024 bytes is deleted and treated as
     * missing. The partial file is consulted only when no complete file exists.
     */
    private boolean isCached(String url) {
        File cached = fileCache.getCachedFile(url);
        if (cached != null && cached.exists()) {
            if (cached.length() >= 1024) {
                return true; // 已缓存
            } else {
                cached.delete(); // 删除小文件
                return false;
            }
        }

        // 检查部分文件是否完成（至少3MB）
        File partial = fileCache.getPartialFile(url);
        if (partial.exists()) {
            return partial.length() >= MIN_COMPLETE_SIZE;
        }

        return false;
    }

    /**
     * With currentPosition 5, goesBack true cancels tasks at positions 5 and above, and false
     * cancels 0 through 5. Cancelled tasks stay in preloadTasks so a later resume can enqueue them
     * again.
     */
    public void pauseTasksAround(int currentPosition, boolean goesBack) {
        String direction = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + goesBack;
        enabled = false;

        for (Map.Entry<String, UrlDownloader> entry : preloadTasks.entrySet()) {
            UrlDownloader task = entry.getValue();
            if (goesBack) {
                // 往回滑动，取消当前位置及之后的任务
                if (task.downloadId >= currentPosition) {
                    task.cancel();
                }
            } else {
                // 往前滑动，取消当前位置及之前的任务
                if (task.downloadId <= currentPosition) {
                    task.cancel();
                }
            }
        }
    }

    /**
     * Removing through the iterator avoids ConcurrentModificationException while emptying the map
     * during the loop.
     */
    public void cancelAll() {
        Iterator<Map.Entry<String, UrlDownloader>> iterator = preloadTasks.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, UrlDownloader> entry = iterator.next();
            entry.getValue().cancel();
            iterator.remove();
        }
    }

    /**
     * Cancels any preload of this URL but leaves its entry in preloadTasks, then returns the cache
     * path for the URL.
     */
    public String getCachedPath(String url) {
        UrlDownloader task = preloadTasks.get(url);
        if (task != null) {
            task.cancel();
        }

        if (isCached(url)) {
            return fileCache.getFilePath(url);
        }

        return fileCache.getFilePath(url);
    }

    /**
     * The comparisons are strict, so the current position itself is never resumed. With position
     * 5, goesBack true resumes 0 to 4, and false resumes 6 and above. These are exactly the tasks
     * that pauseTasksAround with the same arguments leaves uncancelled.
     */
    public void resumeTasksAround(int currentPosition, boolean goesBack) {
        String direction = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + goesBack;
        enabled = true;

        for (Map.Entry<String, UrlDownloader> entry : preloadTasks.entrySet()) {
            UrlDownloader task = entry.getValue();
            if (goesBack) {
                // 往回滑动，恢复当前位置之前的任务
                if (task.downloadId < currentPosition) {
                    if (!isCached(task.url)) {
                        task.enqueue(executor);
                    }
                }
            } else {
                // 往前滑动，恢复当前位置之后的任务
                if (task.downloadId > currentPosition) {
                    if (!isCached(task.url)) {
                        task.enqueue(executor);
                    }
                }
            }
        }
    }

    public void preload(String url, int position) {
        // URLs that are already cached are never added to preloadTasks.
        if (isCached(url)) {
            return;
        }

        UrlDownloader task = new UrlDownloader();
        task.url = url;
        // The position becomes downloadId, which pause and resume compare against the current
        // position.
        task.downloadId = position;
        task.urlProvider = this.fileCache;

        String taskKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + position;
        preloadTasks.put(url, task);

        // While paused, the task is only recorded; resumeTasksAround enqueues it later if it falls
        // on the resumed side.
        if (enabled) {
            task.enqueue(executor);
        }
    }

    /**
     * Unlike getCachedPath, this also removes the entry, so no later resume will enqueue it again.
     */
    public void cancel(String url) {
        UrlDownloader task = preloadTasks.get(url);
        if (task != null) {
            task.cancel();
            preloadTasks.remove(url);
        }
    }
}
