/*
 * Measures, empties and clears caches: a subpath of the app cache directory, plus Glide's disk and
 * memory caches. getCacheSize sums that subpath's bytes through the recursive getDirSize and turns
 * the total into rounded text with formatSize. clearAllCache builds the same subpath and removes
 * its contents through deleteRecursive. The two Glide methods choose a thread by checking whether
 * the caller runs on the main looper. No state is kept between calls.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存管理器
 */
public class CacheCleaner {

    // 清除缓存，获取缓存大小，清除缓存子目录

    /**
     * 获取文件夹的真实大小字节单位
     */
    private long getDirSize(File dir) throws Exception {

        // Sums file lengths depth first, so a folder holding a 100-byte file and a subfolder with
        // a 50-byte file gives 150. A null listing adds 0, for example when the path is not a
        // directory. An exception inside is logged and the partial sum is returned, so the
        // declared exception does not come from this body.
        long dirSize = 0;
        try {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        dirSize += getDirSize(file);
                    } else {
                        dirSize += file.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dirSize;
    }

    /**
     * 递归删除某一路径下的所有文件
     *
     * @param path         要删除的文件夹路径
     * @param deleteSubdir 是否删除该路径本身（文件夹仅在为空时删除）
     * @return 执行过程中未出现异常时返回 true
     */
    private boolean deleteRecursive(String path, boolean deleteSubdir) {
        try {
            File file = new File(path);
            if (file.isDirectory()) {
                File[] childFiles = file.listFiles();
                for (File childFile : childFiles) {
                    // Children are always passed true, so only the top-level path obeys
                    // deleteSubdir.
                    deleteRecursive(childFile.getAbsolutePath(), true);
                }
            }
            if (deleteSubdir) {
                if (!file.isDirectory()) {
                    file.delete();
                } else {
                    // A directory is deleted only once it is empty. File.delete results are
                    // ignored, so true means no exception was thrown, not that everything was
                    // removed.
                    if (file.listFiles().length == 0) {
                        file.delete();
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取缓存大小
     */
    public String getCacheSize(Application application) {
        try {
            // Appends two decoded segments to the cache directory path. The same concatenation is
            // repeated in clearAllCache, so the size reported here covers what that method
            // deletes.
            File file = new File(application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long dirSize = getDirSize(file);
            return formatSize(dirSize);
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the caller gets a decoded fallback text instead of an exception.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 格式化打印
     */
    private static String formatSize(double size) {
        // Divides by 1024 at each step and returns at the first unit whose value is below 1024.
        // For example, 1,572,864 bytes gives 1536 KB and then 1.5 MB, whose next step is below 1,
        // so the MB branch returns "1.50" plus its decoded suffix.
        double kiloBytes = size / 1024;
        if (kiloBytes < 1) {
            // Below 1024 bytes the unrounded double is concatenated, so 512 bytes reads "512.0"
            // before the suffix.
            return size + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double megaBytes = kiloBytes / 1024;
        if (megaBytes < 1) {
            // Going through Double.toString gives BigDecimal the short decimal form of the double.
            // The value is rounded HALF_UP to two places, and toPlainString keeps it out of
            // exponent notation.
            return new BigDecimal(Double.toString(kiloBytes)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double gigaBytes = megaBytes / 1024;
        if (gigaBytes < 1) {
            return new BigDecimal(Double.toString(megaBytes)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double teraBytes = gigaBytes / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaBytes)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public boolean clearDiskCache2(final Application application) {

        try {
            // Glide requires disk cache clearing off the main thread. From the main thread, work
            // moves to a new thread and true is returned before clearing finishes, and failures
            // there are not caught by this method.
            if (Looper.myLooper() == Looper.getMainLooper()) { // 在主线程时切到子线程执行
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(application).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(application).clearDiskCache();

            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean clearMemoryCache(Application application) {
        try {
            // Glide requires memory clearing on the main thread. From any other thread, nothing is
            // cleared and false is returned.
            if (Looper.myLooper() == Looper.getMainLooper()) { // 只能在主线程执行
                Glide.get(application).clearMemory();
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean clearAllCache(Application application) {
        // Passing true also removes the subpath folder itself if it ends up empty.
        boolean isClear = deleteRecursive(application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        return isClear;
    }
}
