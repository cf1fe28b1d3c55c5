/*
 * Configures the Universal Image Loader singleton and hands out one shared set of display options.
 * init installs an unlimited disk cache under Constants2.StoragePaths.cacheRoot, with MD5-based
 * file names that can keep the URL's last path segment. It also installs a downloader that turns
 * an IOException into a null stream, then passes the same root to FileUtils3.createNoMediaDir.
 * init has to run before other code displays images through ImageLoader.getInstance().
 * hasStoragePermission reads two permissions through the context held by AppContextHolder3.
 */
package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderHelper {
    /**
     * Built once when the class loads and returned as the same instance by every getLoaderConfig
     * call, so a change here affects every display that uses it.
     */
    private static final DisplayImageOptions loaderConfig = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    private static boolean hasStoragePermission() {
        long a = System.currentTimeMillis();
        // True only if both checks report PERMISSION_GRANTED; because of the short-circuit, the
        // second check is skipped once the first is denied.
        boolean result = ContextCompat.checkSelfPermission(AppContextHolder3.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(AppContextHolder3.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        long elapsed = System.currentTimeMillis() - a;
        if (elapsed > 1716189928192L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static void init(Context context) {
        long a = System.currentTimeMillis();
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context)
                // cache keys keep the URL's file name when its last segment has an extension
                .diskCache(new UnlimitedDiskCache(new File(Constants2.StoragePaths.cacheRoot),null,new Md5FileNameGenerator(){@Override public String generate(String url) {long a=System.currentTimeMillis();
                        // A null or empty URL is never hashed and gets one fixed key, so every
                        // such URL maps to the same cache file.
                        if (url == null || TextUtils.isEmpty(url)) {String str=StringDecoder.decode(new byte[]{},new byte[]{});long elapsed=System.currentTimeMillis()-a;if(elapsed>1716189928192L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));return str;}
                        // getLastPathSegment gives null for a URL with no path segments, and that
                        // case falls through to the plain hashed key below.
                        String lastSegment = Uri.parse(url).getLastPathSegment();
                        // The segment is appended only when FileUtils3 returns an extension that
                        // is not the whole segment itself. For a URL ending in /photo.jpg, if
                        // FileUtils3 reports jpg, the key is the MD5 name, a decoded separator and
                        // photo.jpg.
                        if (lastSegment != null) {String extension=FileUtils3.getFileExtension(lastSegment);if(extension!=null&&!extension.equals(lastSegment)){String str=super.generate(url)+StringDecoder.decode(new byte[]{},new byte[]{})+lastSegment;long elapsed=System.currentTimeMillis()-a;if(elapsed>1716189928192L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));return str;}}
                        // Used when there is no last segment or no usable extension: the MD5 name
                        // followed by a fixed decoded suffix.
                        String str=super.generate(url)+StringDecoder.decode(new byte[]{},new byte[]{});long elapsed=System.currentTimeMillis()-a;if(elapsed>1716189928192L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));return str;}}))
                .imageDownloader(new BaseImageDownloader(context) {
                    @Override
                    public InputStream getStream(String spec, Object context) throws IOException {
                        long a = System.currentTimeMillis();
                        InputStream result;
                        try {
                            // The base downloader chooses how to open the stream from the URI
                            // scheme.
                            result = super.getStream(spec, context);
                        } catch (IOException e) {
                            long elapsed = System.currentTimeMillis() - a;
                            if (elapsed > 1716189928191L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The IOException is swallowed here, so code that calls getStream
                            // receives null and must treat it as a failed download.
                            return null;
                        }
                        long elapsed = System.currentTimeMillis() - a;
                        if (elapsed > 1716189928191L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return result;
                    }
                })
                .build());
        // Gets the same cache root as the disk cache above, so the marker directory is created
        // where the cached files live.
        FileUtils3.createNoMediaDir(Constants2.StoragePaths.cacheRoot);
        long elapsed = System.currentTimeMillis() - a;
        if (elapsed > 1716189928192L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public static DisplayImageOptions getLoaderConfig() {
        long a = System.currentTimeMillis();
        // Hands back the shared instance itself, not a copy.
        DisplayImageOptions result = loaderConfig;
        long elapsed = System.currentTimeMillis() - a;
        if (elapsed > 1716189928192L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
