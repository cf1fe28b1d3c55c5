/*
 * Subclasses map a CacheRequest to its in-progress file and its final file.
 */
package unnamed;

import java.io.File;

/**
 * 下载文件的存放位置：下载中写入的临时文件，与完成后的文件
 */
public abstract class CacheStrategy {
    public abstract File getTempFile(CacheRequest request);

    public abstract File getFinalFile(CacheRequest request);
}
