/*
 * Opens files from the app's assets for a URL by mapping the URL path to an asset name under an
 * optional base folder. init must run first, since it sets the context and creates the path set.
 * Without caching, the mapped path is opened directly. With caching, preload walks the asset tree
 * on a background thread and fills a set of known file paths; a lookup succeeds only when the URL
 * path ends with one of them. clear stops a running walk and empties the set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetLoader {

    private Context context;
    private String basePath = "";
    /**
     * Set by clear to stop the folder walk in scanAssets; only init resets it.
     */
    private boolean cancelled = false;
    private boolean cacheEnabled = false;
    /**
     * Asset file paths found by the scan, stored without the basePath prefix; the copy-on-write
     * set lets openFromUrl iterate while the scan thread is still adding entries.
     */
    private CopyOnWriteArraySet<String> assetPaths;
    private static volatile AssetLoader instance;

    public static AssetLoader getInstance() {
        if (instance == null) {
            synchronized (AssetLoader.class) {
                if (instance == null) {
                    instance =  new AssetLoader();
                }
            }
        }

        return instance;
    }

    /**
     * Replacing the set drops every path found by earlier scans.
     */
    public AssetLoader init(Context context) {
        this.context = context;
        assetPaths = new CopyOnWriteArraySet<>();
        cancelled = false;
        return this;
    }

    public AssetLoader setCacheEnabled(boolean enabled) {
        this.cacheEnabled = enabled;
        return this;
    }

    /**
     * set base path
     * @param path default is empty
     */
    public AssetLoader setBasePath(String path) {
        basePath = path;
        return this;
    }

    /**
     *
     *  @return input stream of asset file
     */
    public InputStream openFromUrl(String filePath) {
        // An empty key means the URL was malformed or its path is empty.
        String key = toAssetPath(filePath);
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        if (!cacheEnabled) {
            return TextUtils.isEmpty(basePath) ? openAsset(key) :openAsset(basePath + File.separator + key);
        }

        CopyOnWriteArraySet<String> set = assetPaths;
        if (set != null) {
            // Matches by suffix, so the URL path a/b/img.png finds the entry b/img.png; entries
            // iterate in insertion order, so the earliest matching one is opened.
            for (String assetPath : set) {
                if (key.endsWith(assetPath)) {
                    return TextUtils.isEmpty(basePath) ? openAsset(assetPath) :openAsset(basePath + File.separator + assetPath);
                }
            }
        }
        // With caching on, a file the scan has not reached yet, or any file before preload runs,
        // gives null even if it exists.
        return null;
    }

    public AssetLoader preload() {
        if (!cacheEnabled) {
            return this;
        }

        // Scans only while the set is empty, so once entries exist a second call starts no new
        // walk; assetPaths is null until init runs.
        if (assetPaths.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    scanAssetsOf(AssetLoader.this, getBasePath(AssetLoader.this));
                }
            }).start();
        }
        return this;
    }

    public void clear() {
        // Because cancelled stays true until init runs again, a later preload scan records only
        // the top-level files.
        cancelled = true;

        if (assetPaths != null && assetPaths.size() > 0) {
            assetPaths.clear();
        }

    }

    private String toAssetPath(String path) {
        // Takes the URL's path and drops its first character when the path starts with the decoded
        // prefix, unless the path is one character long; a malformed URL yields an empty string.
        String assetPath = "";

        try {
            assetPath = (new URL(path)).getPath();
            if (assetPath.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if(assetPath.length() == 1) {
                    return assetPath;
                }

                assetPath = assetPath.substring(1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return assetPath;
    }

    public static AssetLoader scanAssetsOf(AssetLoader loader, String basePath) {
        return loader.scanAssets(basePath);
    }

    /**
     * Entries that list no children count as files, and the rest are queued as folders and walked
     * breadth-first until the queue empties or the walk is cancelled; an empty folder is also
     * recorded as a file. An IOException ends the scan silently and keeps the entries already
     * added.
     */
    private AssetLoader scanAssets(String baseDir) {
        try {
            LinkedList<String> dirs = new LinkedList<>();
            String[] files = context.getAssets().list(baseDir);

            for (String fileName: files) {
                String assetPath = TextUtils.isEmpty(baseDir) ? fileName : baseDir + File.separator + fileName;
                String[] items = context.getAssets().list(assetPath);

                if(items.length == 0) {
                    addAssetPath(assetPath);
                } else {
                    dirs.add(assetPath);
                }
            }

            while(!dirs.isEmpty() && !cancelled){
                String dir = dirs.removeFirst();
                String[] items = context.getAssets().list(dir);

                if(items.length == 0) {
                    addAssetPath(dir);
                } else {
                    for(String item : items) {
                        // Each child is listed here once to classify it, and listed again when its
                        // folder is taken from the queue.
                        String[] subItems = context.getAssets().list(dir + File.separator + item);
                        if(subItems.length == 0) {
                            addAssetPath(dir + File.separator + item);
                        } else {
                            dirs.add(dir + File.separator + item);
                        }
                    }
                }
            }
        } catch (IOException e) {

        }
        return this;
    }

    public static String getBasePath(AssetLoader loader) {
        return loader.basePath;
    }

    private void addAssetPath(String path) {
        // Cuts everything up to and including the first basePath plus separator, so with basePath
        // web the path web/css/a.css is stored as css/a.css; openFromUrl adds the base path back
        // when opening.
        String basePath = AssetLoader.this.basePath + File.separator;
        if(!TextUtils.isEmpty(AssetLoader.this.basePath)) {
            int index = path.indexOf(basePath);
            path = index < 0 ? path :path.substring(index + basePath.length());
        }

        this.assetPaths.add(path);
    }

    /**
     *
     * @param fileName
     * @return input stream of file
     */
    public InputStream openAsset(String fileName) {
        try {
            // Gives null instead of throwing when the asset is missing or cannot be opened.
            return context.getAssets().open(fileName);
        } catch (IOException e) {
            return null;
        }
    }



}
