/*
 * Gives CacheStrategy requests file locations inside a fixed subfolder of the app's cache
 * directory. Both getFinalFile and getTempFile wipe and recreate that subfolder, then return a
 * fixed prefix plus the request's file name, so each call removes whatever an earlier call stored
 * there.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class AppCacheFactory extends CacheStrategy {

    private File getCacheFolder() {
        Context context = AppHelper2.getApplication();
        File externalCacheDir = context.getExternalCacheDir();
        // External cache storage can be unavailable, and getExternalCacheDir then returns null, so
        // the internal cache directory is used instead.
        if (externalCacheDir == null) {
            externalCacheDir = context.getCacheDir();
        }
        return new File(externalCacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public File getFinalFile(CacheRequest request) {
        File dirFile = getCacheFolder();
        FileUtils2.deleteRecursively(getCacheFolder().getAbsolutePath());
        dirFile.mkdirs();
        return new File(dirFile, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getFileName());
    }

    @Override
    public File getTempFile(CacheRequest request) {
        File dirFile = getCacheFolder();
        FileUtils2.deleteRecursively(getCacheFolder().getAbsolutePath());
        dirFile.mkdirs();
        return new File(dirFile, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getFileName());
    }
}
