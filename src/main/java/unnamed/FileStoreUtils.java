/*
 * Groups static helpers for files on Android storage: saving bitmaps through MediaStore or as
 * plain files, appending text lines, reading whole text files, measuring and deleting files and
 * directory trees, and choosing a cache directory. The methods share no state. Several build on
 * each other: appendLog goes through appendToFile, getFileSize and getFileSizeWithFilter call each
 * other recursively, and deleteDir calls deleteFile for each plain file. Most failures are printed
 * or logged instead of thrown, so callers only learn of them through a return value where the
 * method has one.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class FileStoreUtils {

    /**
     * Saves the bitmap at quality 100 only when PermissionUtils reports the decoded permission as
     * granted; otherwise it just shows a short toast.
     */
    public static void saveImage(final Context context, final Bitmap bitmap, final boolean showToast, String folderName, Bitmap.CompressFormat type) {
        if (PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            // 兼容 Android 10
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//android Q以上版本使用MediaStore将图片插入到系统相册
                // Chooses one of two decoded suffixes depending on whether the format is PNG; the
                // suffix goes into both the name value and the value on the next line.
                String imgType = type==Bitmap.CompressFormat.PNG? StringDecoder.decode(new byte[]{}, new byte[]{}):StringDecoder.decode(new byte[]{}, new byte[]{});
                ContentResolver resolver = AppHelper2.getApplication().getContentResolver();
                // 设置文件参数到ContentValues中
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        folderName + StringDecoder.decode(new byte[]{}, new byte[]{})+imgType);
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})+imgType);
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),folderName);
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_PICTURES);

                // Inserting first creates the MediaStore entry and returns its Uri; the bitmap
                // bytes are written into that entry afterwards through the resolver.
                Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // 判断一下uri是否为null
                if (insertUri == null) {
                    ToastUtil.showMessage(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // try-with-resources closes the stream even if compress fails; an IOException is
                // swallowed, so no message is shown in that case.
                try (OutputStream outputStream = resolver.openOutputStream(insertUri)) {
                    // 如果outputStream 不为空
                    if (outputStream != null) {
                        // Android 10最新简便的保存方法
                        bitmap.compress(type, 100, outputStream);
                        // Unlike the older-platform branch below, this message is shown whatever
                        // showToast says.
                        ToastUtil.showMessage(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } catch (IOException e) {
                }
            }else {
                // Below Android Q the image is written as a plain file under the external storage
                // root, in a path built around folderName.
                String brand = Build.BRAND;
                String outputUrl = Environment.getExternalStorageDirectory().getPath()+StringDecoder.decode(new byte[]{}, new byte[]{})+folderName+StringDecoder.decode(new byte[]{}, new byte[]{});
                // When Build.BRAND equals one of two decoded values, the path is rebuilt with
                // different decoded pieces; if neither matches, the default path stays.
                if (brand.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    outputUrl = Environment.getExternalStorageDirectory().getPath()+StringDecoder.decode(new byte[]{}, new byte[]{})+folderName+StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                if (brand.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    outputUrl = Environment.getExternalStorageDirectory().getPath()+StringDecoder.decode(new byte[]{}, new byte[]{})+folderName+StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                File file=new File(outputUrl);
                try {
                    // Missing parent directories and the file itself are created first; failures
                    // here are only printed, and the write below is still attempted.
                    if (!file.getParentFile().exists()) {
                        File dir = file.getParentFile();
                        dir.mkdirs();
                    }
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    OutputStream os = new FileOutputStream(file);
                    // The boolean from compress later decides whether the success toast may
                    // appear.
                    boolean success = bitmap.compress(type, 100, os);
                    try {
                        os.flush();
                        os.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The toast needs both a successful compress and showToast set to true.
                    if (success && showToast) {
                        ToastUtil.showMessage(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    try {
                        ContentValues values = new ContentValues();
                        // Registers the written file's absolute path with MediaStore in a separate
                        // try, so a failed insert does not stop the broadcast below.
                        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), file.getAbsolutePath());
                        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Sends an intent whose action is decoded at runtime and whose data is the
                    // file Uri.
                    context.sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.fromFile(new File(file.getPath()))));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }

        } else {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 将一行文本追加到文件末尾
     */
    public static void appendToFile(String file, String content1) {
        // The file is created if missing, but its parent directory is not, so a missing parent
        // makes both the create and the open fail; those failures are only printed and logged.
        File filec = new File(file);
        BufferedWriter out = null;
        if (!filec.exists()) {

            try {
                filec.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
        try {
            // Opening the stream with append set to true keeps existing content. The text is then
            // written, followed by the platform line separator.
            out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filec, true)));
            // A null content1 throws here; the catch below absorbs it, so nothing is written.
            out.write(content1, 0, content1.length());
            out.newLine();
        } catch (Exception e1) {
            e1.printStackTrace();
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            if (out != null)
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }
    }

    /**
     * 获取文件大小
     */
    public static long getFileSize(File f) {
        // Passing a null filter makes listFiles return every entry at each level.
        return getFileSizeWithFilter(f, null);
    }

    /**
     * 删除文件
     *
     * @param file
     * @return 是否删除成功
     */
    public static boolean deleteFile(String file) {
        // Returns false for null, blank or nonexistent paths; otherwise returns the result of
        // File.delete, which fails for non-empty directories.
        if (file != null && !"".equals(file.trim())) {
            File xfile = new File(file);
            if (xfile.exists()) {
                return xfile.delete();
            }
        }
        return false;
    }

    /**
     * 计算文件或文件夹大小
     *
     * @param f
     * @param filter 过滤器，只作用于第一层目录
     * @return
     */
    public static long getFileSizeWithFilter(File f, FilenameFilter filter) {
        // Missing or null input counts as size 0, not as an error.
        if (f == null || !f.exists()) {
            return 0;
        }
        long size = 0;
        if (f.isDirectory()) {
            // The filter applies only here; children are measured through getFileSize, which
            // passes null, so deeper levels are never filtered.
            File[] files = f.listFiles(filter);
            if (files != null) {
                for (File child : files) {
                    // Recursion sums plain file lengths, so a directory's own entry adds nothing.
                    // Example: a folder holding files of 10 and 20 bytes gives 30.
                    size += FileStoreUtils.getFileSize(child);
                }
            }
        } else {
            size = f.length();
        }
        return size;
    }

    public static String getLastSegment(String url) {
        // The decoded separator is used as a regex. split drops trailing empty strings, so a value
        // ending with the separator yields the segment before it.
        String[] pieces = url.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (pieces != null && pieces.length > 0) {
            return pieces[pieces.length - 1];
        }

        return null;
    }

    /**
     * 追加文本
     */
    public static void appendLog(String path, String content) {
        // Prefixes the line with the current time from DateUtils2 and a space, then appends it as
        // one line.
        appendToFile(path, DateUtils2.formatCurrentTime() + " " + content);
    }


    /**
     * 保存bitmap 到文件
     */
    public static void saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        FileOutputStream fout = null;
        try {
            File file = new File(path);
            if (!file.exists()) {
                try {
                    File dir = file.getParentFile();
                    // getParentFile is null for a bare file name, so the null check avoids
                    // creating directories in that case.
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    file.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            fout = new FileOutputStream(path);
            // Quality 100 is passed for every format; the finally block flushes and closes the
            // stream even when compress throws.
            bitmap.compress(format, 100, fout);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fout != null) {
                try {
                    fout.flush();
                    fout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String getDiskCachePath(Context context) {
        // External cache is tried when the storage state equals a decoded value or when external
        // storage is not removable; the internal cache is the fallback, and null means neither
        // directory exists.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            File file = context.getExternalCacheDir();
            if (file != null && file.exists()) {
                return file.getPath();
            }
        }
        File file = context.getCacheDir();
        if (file != null && file.exists()) {
            return file.getPath();
        }

        return null;
    }

    public static String readFile(String filePath) {
        // Starts empty and stays empty for directories or on a read error, because the exception
        // is only logged.
        String content = "";
        File f = new File(filePath);
        if (!f.isDirectory()) {
            InputStream is = null;
            try {
                is = new FileInputStream(f);
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader br = new BufferedReader(isr);
                String line;
                while ((line = br.readLine()) != null) {
                    // Every line gets a trailing newline, so a file without a final newline gains
                    // one. Repeated string concatenation makes large files costly to read.
                    content += line + "\n";
                }
            } catch (Exception e) {
                Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        return content;
    }

    public static boolean deleteDir(String dir) {
        // Adds a trailing separator so the path always names the directory itself before the
        // checks below.
        if (!dir.endsWith(File.separator))
            dir = dir + File.separator;
        File dirFile = new File(dir);
        if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
            return false;
        }
        boolean flag = true;
        File files[] = dirFile.listFiles();
        if (files != null) {
            // Deletion is depth-first: files go through deleteFile and subdirectories recurse. The
            // first failure stops the loop, leaving anything already deleted gone.
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    flag = deleteFile(files[i].getAbsolutePath());
                    if (!flag)
                        break;
                } else {
                    flag = deleteDir(files[i].getAbsolutePath());
                    if (!flag)
                        break;
                }
            }
        }
        // The directory itself is removed only after every child was deleted; File.delete cannot
        // remove a non-empty directory.
        if (!flag)
            return false;
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Creates the directory tree if it is missing, then creates a child file with a decoded name
     * inside it. Failures are ignored or only printed.
     */
    public static void ensureDirectory(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        File childFile = new File(path, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!childFile.exists()) {
            try {
                childFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
