/*
 * A plain mutable holder for one download; getKey returns the file name, so the name doubles as
 * the cache key.
 */
package unnamed;

/**
 * 一次下载请求：地址、保存的文件名，以及已下载过的文件能否直接再用
 */
public class CacheRequest {
    private String url;
    private String fileName;
    private boolean cache;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Two requests with the same file name share a key even when their URLs differ.
     */
    public String getKey() {
        return fileName;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }
}
