/*
 * Builds a FileCache2 from a Context and deletes the cached files for a URL.
 */
package unnamed;

import android.content.Context;

public final class CacheFactory {

    private CacheFactory() {}

    public static FileCache2 create(Context context) {
        return new FileCache2(context);
    }

    // 移除地址对应的缓存文件
    public static void removeCache(Context context, String url) {
        // A fresh cache is built on each call. The finished file and the partial file are both
        // deleted, and their delete results are ignored.
        FileCache2 cache = create(context);
        cache.getCachedFile(url).delete();
        cache.getPartialFile(url).delete();
    }
}
