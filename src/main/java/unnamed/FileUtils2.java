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

    public static boolean writeText(String filePath, String text, boolean append) {
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(text)) return false;
        FileWriter fileWriter = null;
        boolean bool = false;
        try {
            ensureFile(filePath);
            fileWriter = new FileWriter(filePath, append);
            fileWriter.write(text);
            bool = true;
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            closeQuietly(fileWriter);
        }
        return bool;
    }

    public static String decodeGzipText(byte[] paramArrayOfByte) {
        byte[] arrayOfByte = paramArrayOfByte.length >= 2 ? new byte[] {paramArrayOfByte[0], paramArrayOfByte[1]} : new byte[2];
        // 0x1F8B (8075) is the GZIP magic header
        boolean bool = (arrayOfByte[0] << 8 | 0xFF & arrayOfByte[1]) == 8075;
        InputStream inputStream = null;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(paramArrayOfByte);
            if (bool) {
                inputStream = new GZIPInputStream(byteArrayInputStream);
            } else {
                inputStream = byteArrayInputStream;
            }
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
            File file1 = new File(filePath);
            File file2 = file1.getParentFile();
            if (!file2.exists())
                file2.mkdirs();
            if (!file1.exists())
                file1.createNewFile();
            return file1;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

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

    public static void deleteRecursively(String paramString) {
        try {
            clearDirectory(paramString);
            new File(paramString).delete();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static boolean writeBytes(byte[] data, String path, boolean append) {
        boolean bool = false;
        FileOutputStream fileOutputStream = null;
        if (data == null || TextUtils.isEmpty(path))
            return false;
        try {
            fileOutputStream = new FileOutputStream(ensureFile(path), append);
            fileOutputStream.write(data);
            fileOutputStream.flush();
            bool = true;
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            closeQuietly(fileOutputStream);
        }
        return bool;
    }



    public static boolean clearDirectory(String dirPath) {
        boolean bool = false;
        File file = new File(dirPath);
        if (!file.exists())
            return false;
        if (!file.isDirectory())
            return false;
        for (String str : file.list()) {
            File file1;
            if (dirPath.endsWith(File.separator)) {
                file1 = new File(dirPath + str);
            } else {
                file1 = new File(dirPath + File.separator + str);
            }
            if (file1.isFile()) {
                file1.delete();
            }
            if (file1.isDirectory()) {
                clearDirectory(dirPath + StringDecoder.decode(new byte[] {}, new byte[] {}) + str);
                deleteRecursively(dirPath + StringDecoder.decode(new byte[] {}, new byte[] {}) + str);
                bool = true;
            }
        }
        return bool;
    }

    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        if (bitmap == null || bitmap.isRecycled() || TextUtils.isEmpty(path) || format == null)
            return false;
        boolean bool = false;
        FileOutputStream fileOutputStream = null;
        try {
            ensureFile(path);
            fileOutputStream = new FileOutputStream(path);
            bool = bitmap.compress(format, 100, fileOutputStream);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            closeQuietly(fileOutputStream);
        }
        return bool;
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null)
                closeable.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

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
