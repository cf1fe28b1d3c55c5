package unnamed;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 文件工具：gzip 压缩/解压、异步追加写文本、存储目录
 */
public class FileUtils3 {

    private static final ExecutorService writer = Executors.newSingleThreadExecutor();

    public static byte[] gzipCompress(byte[] data) {
        if (data == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (IOException e) {
            return data;
        }
        return out.toByteArray();
    }

    /**
     * 解压 gzip 数据为文本，数据不是 gzip 时按原文返回
     */
    public static String gunzipToString(byte[] data) {
        if (data == null) {
            return null;
        }
        if (data.length < 2 || (data[0] & 0xff) != 0x1f || (data[1] & 0xff) != 0x8b) {
            return new String(data, StandardCharsets.UTF_8);
        }
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 在后台把文本追加到文件末尾
     */
    public static void writeTextAsync(final String path, final String text) {
        if (path == null || text == null) {
            return;
        }
        writer.execute(() -> {
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (FileWriter fw = new FileWriter(file, true)) {
                fw.write(text);
            } catch (IOException e) {
                // ignore
            }
        });
    }

    public static String getFileExtension(String name) {
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        int sep = name.lastIndexOf(File.separatorChar);
        if (dot == -1 || sep >= dot) {
            return "";
        }
        return name.substring(dot + 1);
    }

    /**
     * 应用外部存储目录，不可用时用内部存储目录
     */
    public static File getExternalFilesDirOrInternal(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = type == null || type.isEmpty() ? context.getFilesDir() : new File(context.getFilesDir(), type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        return file.length();
    }

    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    /**
     * 创建目录，并放一个 .nomedia 防止媒体库扫描
     */
    public static void createNoMediaDir(String path) {
        if (path == null) {
            return;
        }
        File dir = new File(path);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try {
            new File(dir, ".nomedia").createNewFile();
        } catch (IOException e) {
            // ignore
        }
    }
}
