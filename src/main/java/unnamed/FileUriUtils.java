/*
 * Helpers that attach a file to an Intent, picking the URI form by API level: below 24 a plain
 * file URI from Uri.fromFile, from 24 up a FileProvider content URI from getProviderUri plus grant
 * flags. The three Intent helpers share the same flag rule, and ensureFileExists creates a file
 * and its parent directories.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 该类工具方法在uri中使用
 */

public class FileUriUtils {

    private FileUriUtils() {

    }

    /**
     * 为intent设置data，并为uri添加read与write权限
     *
     * @param intent     intent
     * @param type       data类型
     * @param uri        对应的uri地址
     * @param permission 是否可写
     */
    public static void setDataAndTypeWithGrant(Intent intent, String type, Uri uri,
            boolean permission) {
        // On API 24 and up flag 1 is always added and flag 2 only when permission is true; below
        // 24 the Intent gets data and type alone.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(1);
            if (permission) {
                intent.addFlags(2);
            }
        }
        intent.setDataAndType(uri, type);
    }

    /**
     * 根据不同版本返回file的uri
     *
     * @param context 上下文
     * @param file    需要调用系统方法的file
     */
    public static Uri getFileUri(Context context, File file) {
        return Build.VERSION.SDK_INT < 24 ? Uri.fromFile(file) : getProviderUri(context, file);
    }

    public static void addGrantFlags(Intent intent, boolean permission) {
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(1);
            if (permission) {
                intent.addFlags(2);
            }
        }
    }

    public static void setFileDataAndType(Context context, Intent intent, String type, File file,
            boolean permission) {
        if (Build.VERSION.SDK_INT >= 24) {
            Uri uri = getProviderUri(context, file);
            intent.setDataAndType(uri, type);
            intent.addFlags(1);
            if (permission) {
                intent.addFlags(2);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }

    /**
     * 获得对应FileProvider的uri
     *
     * @param context 上下文
     * @param file    需要共享的file
     */
    public static Uri getProviderUri(Context context, File file) {
        // The authority is the package name plus a decoded suffix; FileProvider requires it to
        // match a provider the app declares and throws IllegalArgumentException for a file outside
        // that provider's configured paths.
        return FileProvider.getUriForFile(context,
                context.getPackageName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}),
                file);
    }

    /**
     * 确保文件存在
     */
    public static File ensureFileExists(String dirPath, String fileName) {
        // dirPath and fileName are joined with the platform separator, e.g. "/data/x" and "a.txt"
        // give "/data/x/a.txt".
        File file = new File(dirPath + File.separator + fileName);
        if (!file.exists()) {
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                }
                // Any exception from creating directories or the file is only printed, so the
                // returned File is not guaranteed to exist.
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

}
