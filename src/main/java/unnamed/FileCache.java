package unnamed;

import java.io.File;

/**
 * Disk-backed cache strategy rooted at a directory named {@code dirName}
 * under the external cache dir (or the internal cache dir when the external
 * one is unavailable). When a temp or final file is requested, the other
 * files in the root are deleted asynchronously so only the requested entry
 * remains.
 */
public class FileCache extends CacheStrategy {
    private final String dirName;

    public FileCache(String dirName) {
        this.dirName = dirName;
    }

    private File prepareDir(String keepName) {
        File root = cacheFileFor(dirName);
        TaskExecutor.getExecutor().execute(() -> {
            File[] children = root.listFiles();
            if (children == null) return;
            for (File child : children) {
                if (child.isDirectory()) continue;
                if (!child.getName().equals(keepName)) {
                    child.delete();
                }
            }
        });
        return root;
    }

    static public String toTempName(String key) {
        return Decoder.decode(new byte[]{}, new byte[]{}) + key;
    }

    static public File cacheFileFor(String dirName) {
        File ext = AppHelper2.getApplication().getExternalCacheDir();
        if (ext == null) {
            ext = AppHelper2.getApplication().getCacheDir();
        }
        return new File(ext.getAbsolutePath()
                + Decoder.decode(new byte[]{}, new byte[]{}),
                dirName);
    }

    static public String toFinalName(String key) {
        return Decoder.decode(new byte[]{}, new byte[]{}) + key;
    }

    @Override
    public File getTempFile(CacheRequest request) {
        File root = prepareDir(toTempName(request.getKey()));
        root.mkdirs();
        return new File(root, toTempName(request.getKey()));
    }

    @Override
    public File getFinalFile(CacheRequest request) {
        File root = prepareDir(toFinalName(request.getKey()));
        root.mkdirs();
        return new File(root, toFinalName(request.getKey()));
    }
}
