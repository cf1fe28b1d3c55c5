/*
 * Maps each URL to files in a "video-cache" folder under the app cache directory, named by the
 * URL's MD5 hex digest, with ".download" added for partial files. getFilePath returns the complete
 * file's absolute path when it exists, else the URL; resolve returns the URL unchanged.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

// 视频文件缓存：按地址的摘要存放完整文件与下载中的部分文件
public class FileCache2 {
    private final File cacheDir;

    public FileCache2(Context context) {
        this.cacheDir = new File(context.getCacheDir(), "video-cache");
    }

    private String keyOf(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes());
            // %032x zero-pads, so every key has 32 hex digits even when the digest starts with
            // zero bytes.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return Integer.toHexString(url.hashCode());
        }
    }

    public File getCachedFile(String url) {
        return new File(cacheDir, keyOf(url));
    }

    public File getPartialFile(String url) {
        return new File(cacheDir, keyOf(url) + ".download");
    }

    // 有完整缓存时播放本地文件，否则播放原地址
    public String getFilePath(String url) {
        File cached = getCachedFile(url);
        if (cached.exists()) {
            return cached.getAbsolutePath();
        }
        return url;
    }

    // 下载所用的地址
    public String resolve(String url) {
        return url;
    }
}
