/*
 * Holds a static cache path that stays null until refreshPaths runs with a Context.
 */
package unnamed;

import android.content.Context;

public class Constants2 {
    public static class StoragePaths {
        public static String cacheRoot;

        public static void refreshPaths(Context context) {
            // Stores the absolute path of the app's cache directory, replacing any earlier value.
            cacheRoot = context.getCacheDir().getAbsolutePath();
        }
    }
}
