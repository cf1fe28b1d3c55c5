/*
 * Keeps one static instance, replaced by each Builder.build, whose cache subdirectory clear
 * empties; clear does nothing before the first build.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/** 预取缓存：以标签命名的缓存目录，clear 清空其中的文件。 */
public class Prefetcher {
    private static Prefetcher instance;
    private final File cacheDir;

    private Prefetcher(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static void clear() {
        Prefetcher prefetcher = instance;
        if (prefetcher == null) {
            return;
        }
        // listFiles gives null when the directory is missing or unreadable, hence the check. Only
        // direct entries are deleted, so a non-empty subdirectory stays.
        File[] files = prefetcher.cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public static class Builder {
        private final Context context;
        private String tag;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Prefetcher build() {
            // The directory sits under the app cache directory and is named by the tag; mkdirs has
            // no effect if it already exists.
            File dir = new File(context.getCacheDir(), tag);
            dir.mkdirs();
            instance = new Prefetcher(dir);
            return instance;
        }
    }
}
