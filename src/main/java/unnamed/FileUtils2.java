/*
 * Static helpers that write text, bytes or bitmaps to files, read files or assets as strings,
 * decode bytes that may be GZIP-compressed, and delete directory trees. Writers call ensureFile
 * first so that parent directories and the target file exist. Every stream is released through
 * closeQuietly in a finally block. Exceptions are caught and printed, then reported as false, null
 * or whatever text was read so far, rather than thrown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class FileUtils2 {

    /**
     * Empty text returns false without touching the file; append false truncates any existing
     * content.
     */
    public static boolean writeText(String filePath, String text, boolean append) {
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(text)) return false;
        FileWriter fileWriter = null;
        boolean result = false;
        try {
            ensureFile(filePath);
            fileWriter = new FileWriter(filePath, append);
            fileWriter.write(text);
            result = true;
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            closeQuietly(fileWriter);
        }
        return result;
    }

    public static String decodeGzipText(byte[] bytes) {
        // Inputs shorter than two bytes get an all-zero header, so they are read as plain bytes.
        byte[] magic = bytes.length >= 2 ? new byte[] {bytes[0], bytes[1]} : new byte[2];
        // 0x1F8B (8075) is the GZIP magic header
        boolean isGzip = (magic[0] << 8 | 0xFF & magic[1]) == 8075;
        InputStream inputStream = null;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
            if (isGzip) {
                inputStream = new GZIPInputStream(byteArrayInputStream);
            } else {
                inputStream = byteArrayInputStream;
            }
            // Reads in 1000-character chunks, and on error returns the text decoded so far.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StringDecoder.decode(new byte[] {}, new byte[] {})), 1000);
            char[] chars = new char[1000];
            int n;
            while ((n = bufferedReader.read(chars)) != -1)
                stringBuilder.append(chars, 0, n);
            inputStream.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            closeQuietly(inputStream);
        }
        return stringBuilder.toString();
    }

    public static File ensureFile(String filePath) {
        if (TextUtils.isEmpty(filePath))
            return null;
        try {
            File file = new File(filePath);
            // A bare name has no parent, so getParentFile returns null; the exception that follows
            // is caught and null is returned.
            File parent = file.getParentFile();
            if (!parent.exists())
                parent.mkdirs();
            if (!file.exists())
                file.createNewFile();
            return file;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Lines are appended without separators, so line breaks are lost. Returns null for a null
     * context or empty path, and partial text if reading fails.
     */
    public static String readAssetAsString(Context context, String path) {
        StringBuilder stringBuilder = new StringBuilder();
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        if (context == null || TextUtils.isEmpty(path))
            return null;
        try {
            inputStreamReader = new InputStreamReader(context.getResources().getAssets().open(path));
            bufferedReader = new BufferedReader(inputStreamReader);
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null)
                    break;
                stringBuilder.append(line);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            closeQuietly(inputStreamReader);
            closeQuietly(bufferedReader);
        }
        return stringBuilder.toString();
    }

    /**
     * Contents must be removed first, because File.delete fails on a non-empty directory. For a
     * plain file, clearDirectory returns false and the delete removes the file itself.
     */
    public static void deleteRecursively(String path) {
        try {
            clearDirectory(path);
            new File(path).delete();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static boolean writeBytes(byte[] data, String path, boolean append) {
        boolean result = false;
        FileOutputStream fileOutputStream = null;
        if (data == null || TextUtils.isEmpty(path))
            return false;
        try {
            fileOutputStream = new FileOutputStream(ensureFile(path), append);
            fileOutputStream.write(data);
            // Flushes before the finally block closes the stream.
            fileOutputStream.flush();
            result = true;
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            closeQuietly(fileOutputStream);
        }
        return result;
    }



    /**
     * Returns false for a missing path or a non-directory, and true once at least one subdirectory
     * has been handled; deleting plain files alone leaves it false.
     */
    public static boolean clearDirectory(String dirPath) {
        boolean result = false;
        File file = new File(dirPath);
        if (!file.exists())
            return false;
        if (!file.isDirectory())
            return false;
        for (String name : file.list()) {
            File child;
            // Avoids a doubled separator when dirPath already ends with one.
            if (dirPath.endsWith(File.separator)) {
                child = new File(dirPath + name);
            } else {
                child = new File(dirPath + File.separator + name);
            }
            if (child.isFile()) {
                child.delete();
            }
            if (child.isDirectory()) {
                // Subdirectories are emptied here, and deleteRecursively then clears them again
                // and removes them.
                clearDirectory(dirPath + StringDecoder.decode(new byte[] {}, new byte[] {}) + name);
                deleteRecursively(dirPath + StringDecoder.decode(new byte[] {}, new byte[] {}) + name);
                result = true;
            }
        }
        return result;
    }

    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        if (bitmap == null || bitmap.isRecycled() || TextUtils.isEmpty(path) || format == null)
            return false;
        boolean result = false;
        FileOutputStream fileOutputStream = null;
        try {
            ensureFile(path);
            fileOutputStream = new FileOutputStream(path);
            // Quality 100 is the highest setting, and lossless formats such as PNG ignore it. The
            // result is whatever compress reports.
            result = bitmap.compress(format, 100, fileOutputStream);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            closeQuietly(fileOutputStream);
        }
        return result;
    }

    /**
     * Null-tolerant; close failures are printed instead of thrown, so cleanup never masks the
     * caller's result.
     */
    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null)
                closeable.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Returns null for an empty path or a missing file. Otherwise the platform default charset is
     * used and line breaks are dropped, the same as readAssetAsString.
     */
    public static String readFileAsString(String path) {
        InputStreamReader inputStreamReader = null;
        if (TextUtils.isEmpty(path))
            return null;
        File file = new File(path);
        if (!file.exists())
            return null;
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            inputStreamReader = new InputStreamReader(new FileInputStream(file));
            bufferedReader = new BufferedReader(inputStreamReader);
            while (true) {
                String str = bufferedReader.readLine();
                if (str == null)
                    break;
                stringBuilder.append(str);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            closeQuietly(inputStreamReader);
            closeQuietly(bufferedReader);
        }
        return stringBuilder.toString();
    }
}
