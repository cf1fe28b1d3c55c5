/*
 * Static helpers for file, stream, asset and MediaStore I/O on Android, plus string helpers for
 * names, extensions and sizes. Several methods are thin layers over others: saveExternalText and
 * appendExternalText go through writeExternalFileLogged to writeExternalFile, readFileText goes
 * through readStream to copyChars, copyFileContents delegates to copyStreamToFile, and
 * readUriAsString and writeMediaFile both start from getOrCreateDocumentUri. getSize and
 * computeSize call each other to walk directory trees. Most failures are caught and reported as
 * false, null or an empty string rather than thrown. Apart from decoded string constants there is
 * no shared state, so calls need no particular order.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import static java.lang.System.currentTimeMillis;
import static java.lang.System.out;

public class FileUtils3 {

    /**
     * Joined between the storage root, a decoded folder segment and the caller's name when
     * writeExternalFile and readExternalText build their paths.
     */
    public static final String pathSeparator;

    public static final String logTag;

    static {
        pathSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    /**
     * Read by isNotExpectedValue; assigned once at class load, after the static block above, since
     * static initializers run in textual order.
     */
    private static String expectedValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 耗時(毫秒)超過此值時輸出耗時
    private static final long CAFA_TIMEOUT = 1716189928204L;

    /**
     * 刪除檔案或目錄(目錄時先刪除其下一層的檔案)
     */
    public static boolean deletePath(String strPath) {

        // Start of the timing pattern used by most methods here: elapsed milliseconds are measured
        // from currentTimeMillis, and on each exit path the elapsed value plus a decoded suffix is
        // printed to standard output only when it exceeds CAFA_TIMEOUT. Nested helpers time
        // themselves separately, so one slow call can print at several levels.
        long startTime = currentTimeMillis();

        // A null or empty path returns false without touching the file system; the elapsed check
        // is repeated on this early exit so timing covers each return of the method.
        if (strPath == null || ("".equals(strPath))) {
            long endTime = currentTimeMillis() - startTime;
            if (endTime > CAFA_TIMEOUT) {
                out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        File file = new File(strPath);
        if (!file.exists()) {
            long endTime = currentTimeMillis() - startTime;
            if (endTime > CAFA_TIMEOUT) {
                out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Only direct children are removed, each via deleteFile, which wraps File.delete; a
        // non-empty subdirectory therefore survives, and then the final delete of this directory
        // fails and false is returned. deleteRecursively walks the full tree instead.
        if (file.isDirectory()) {
            File[] contents = file.listFiles();
            for (File f : contents) {
                deleteFile(f.getAbsolutePath());
            }
        }

        // For a plain file this is the only deletion; for a directory it succeeds only once the
        // loop above has emptied it.
        boolean deleteResult =file.delete();

        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return deleteResult;
    }

    /**
     * Writes or appends text to a file at storage root + pathSeparator + a decoded folder +
     * pathSeparator + fileName, creating missing parent directories first. In append mode suffix
     * is added after content (content "a" with suffix "\n" writes "a\n"); in overwrite mode suffix
     * is ignored.
     */
    private static boolean writeExternalFile(Context context, String fileName, String content, boolean append, String suffix) {
        long startTime = currentTimeMillis();
        String sdcard = Environment.getExternalStorageDirectory().getPath(), folder;

        folder = sdcard + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{}) + pathSeparator + fileName;
        FileWriter writer=null;
        boolean written = false;
        String textToWrite;

        try {
            File file = new File(folder);
            File parFile = file.getParentFile();

            if (parFile != null && !parFile.exists()) {
                parFile.mkdirs();
            }

            // FileWriter truncates the file when append is false and positions at the end when
            // true; it encodes with the platform default charset.
            writer = new FileWriter(file, append);

            if (append) {
                textToWrite = content + suffix;

            } else {
                textToWrite = content;
            }

            writer.write(textToWrite);
            // Set only after write returns, so a failure while opening or writing leaves it false;
            // a failure in close below is printed but does not change it.
            written = true;
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + folder + StringDecoder.decode(new byte[]{}, new byte[]{}) + textToWrite);

        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            if (writer!=null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            long endTime = currentTimeMillis() - startTime;
            if (endTime > CAFA_TIMEOUT) {
                out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // 寫入成功時回傳true
        return written;
    }

    /**
     * Finds a MediaStore Files row whose columns match the decoded selection with displayName as
     * its one argument and returns a content Uri built from that row's id; with no match it
     * inserts a new row and returns the Uri from insert. Any exception is printed and null is
     * returned.
     */
    public static Uri getOrCreateDocumentUri(Context context, String displayName) {
        long startTime = currentTimeMillis();

        ContentResolver resolver = context.getContentResolver();
        Uri fileUri = null;
        // The volume name given to getContentUri is chosen by SDK level, Q and later versus
        // earlier, and the same split is repeated when building the Uri of an existing row.
        Uri collection = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{})) :
                MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));

        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] selectionArgs = new String[]{displayName};

        Cursor cursor = null;

        try {
            cursor = resolver.query(collection, new String[]{}, selection, selectionArgs, null);
            // Only the first matching row is used; a null cursor and an empty result both lead to
            // the insert branch.
            if (cursor != null && cursor.moveToFirst()) {
                // 取得現有檔案的URI
                int columnIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getContentUri(volume, id) appends the row id to the collection Uri, so repeated
                // calls with the same displayName return the same Uri while that row exists.
                long id = cursor.getLong(columnIndex);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    fileUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                } else {
                    fileUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                }
                return fileUri;

            } else {

                // New rows carry displayName, a second decoded column, and a relative path under
                // Environment.DIRECTORY_DOCUMENTS whose subfolder is decoded separately per SDK
                // level.
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayName);
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // insert can return null, which the caller sees as a null result just like the
                // exception path.
                fileUri = resolver.insert(collection, values);
                return fileUri;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after either return above, so the cursor is closed and timing checked on every
            // path.
            if (cursor != null) {
                cursor.close();
            }

            long endTime = currentTimeMillis() - startTime;
            if (endTime > CAFA_TIMEOUT) {
                out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return null;
    }

    /**
     * 複製stream到檔案
     */
    public static boolean copyStreamToFile(InputStream source, File dest) {
        long startTime = currentTimeMillis();

        try {
            // An existing destination is removed first, so a failure partway leaves a partial new
            // file rather than the old contents.
            if (dest.exists()) {
                dest.delete();
            }

            FileOutputStream os = new FileOutputStream(dest);

            try {
                byte[] buffer = new byte[4096];
                int n;
                // Copies in 4096-byte chunks until read returns -1; source is not closed here,
                // which is the caller's job (copyFileContents closes it).
                while ((n = source.read(buffer)) >= 0) {
                    os.write(buffer, 0, n);
                }
            } finally {
                // Flushing and then syncing the file descriptor push the bytes to storage before
                // close; a sync failure is ignored so it cannot turn a completed copy into false.
                os.flush();
                try {
                    os.getFD().sync();
                } catch (IOException e) {
                }
                os.close();
            }
        } catch (IOException e) {
            long endTime = currentTimeMillis() - startTime;
            if (endTime > CAFA_TIMEOUT) {
                out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 計算指定檔案或目錄的大小
     * <P>
     * filter 只用於過濾第一層目錄下的檔案
     */
    public static long computeSize(File root, FilenameFilter filter) {
        long startTime = currentTimeMillis();
        long size = 0L;
        // A null or missing root gives 0; a plain file gives its length.
        if (root != null && root.exists()) {
            if (!root.isDirectory()) {
                size = root.length();
            } else {
                // filter applies only at this level; each child is sized through getSize, which
                // calls back into computeSize with a null filter, so deeper levels count
                // everything. Example: root holds a.txt (10 bytes) and a directory sub with b (5
                // bytes); with no filter the result is 10 + 5 = 15.
                File[] files = root.listFiles(filter);
                // listFiles returns null when the directory cannot be listed, which is treated as
                // size 0.
                if (files != null) {
                    for (File file : files) {
                        size += getSize(file);
                    }
                }
            }
        }

        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    /**
     * Adds a timing check around writeExternalFile and returns its result unchanged; both the save
     * and the append entry points go through here.
     */
    private static boolean writeExternalFileLogged(Context context, String filename, String content, boolean append, String lineEnd) {
        long startTime = currentTimeMillis();
        boolean result = writeExternalFile(context, filename, content, append, lineEnd);
        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取SD卡的路径
     */
    public static String getExternalStoragePath() {
        long startTime = currentTimeMillis();

        // Root of shared external storage from Environment, not a directory scoped to this app.
        String path = Environment.getExternalStorageDirectory().getPath();

        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * 儲存字串到SD卡
     *
     * @param context   Context
     * @param filename  相對路徑
     * @param strToSave 字串
     */
    public static boolean saveExternalText(Context context, String filename, String strToSave) {
        long startTime = currentTimeMillis();

        // Overwrite mode, so the empty suffix is never used and the file is replaced with
        // strToSave.
        boolean result = writeExternalFileLogged(context, filename, strToSave, false, "");

        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 取得副檔名
     *
     * @return String 副檔名
     */
    public static String getExtension(String uri) {
        long startTime = currentTimeMillis();

        // Takes everything after the last dot: "clip.mp4" gives "mp4", "clip." gives "", "clip"
        // gives "". Unlike getFileExtension, a name without a dot yields an empty string rather
        // than the input. uri must not be null.
        int dot = uri.lastIndexOf('.');
        String result;
        if (dot != -1) {
            result = uri.substring(dot + 1, uri.length());
        } else {
            result = "";
        }
        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 采用GZIP方式壓縮byte陣列
     *
     * @param data 待壓縮資料
     * @return byte[] 壓縮後的資料
     */
    public static byte[] gzipCompress(byte[] data) {
        long startTime = currentTimeMillis();

        ByteArrayOutputStream baos = null;
        GZIPOutputStream gzos = null;
        byte[] output = null;
        try {
            baos = new ByteArrayOutputStream();
            // Compressed bytes collect in the in-memory buffer; nothing is read from it until the
            // GZIP stream is closed.
            gzos = new GZIPOutputStream(baos);
            gzos.write(data);

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                // Closing the GZIP stream finishes compression and writes the GZIP trailer, which
                // is why the buffer is read only after this.
                if (gzos != null) {
                    gzos.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                if (baos != null) {
                    // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns
                    // the full buffer afterward.
                    baos.close();
                    output = baos.toByteArray();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * 写byte[]到文件
     *
     * @param data byte阵列
     * @param file 要写入的檔案路徑
     */
    public static boolean writeBytes(byte[] data, String file) {
        long startTime = currentTimeMillis();

        boolean result = false;
        try {
            // createFile with false removes any existing file at that path and recreates it empty,
            // creating missing parent directories; FileOutputStream then opens without append.
            File mFile = createFile(file, false);
            FileOutputStream fout = new FileOutputStream(mFile);
            try {
                fout.write(data);
                fout.flush();
            } finally {
                fout.close();
            }
            // Reached only when write, flush and close all succeed; every exception type is
            // printed and leaves false.
            result = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 透過Content Provider查詢第一筆資料中指定欄位的字串值
     */
    private static String queryColumnString(Context context, Uri uri) {

        long startTime = currentTimeMillis();

        // An empty projection is passed; the column read below is looked up by a decoded name.
        String[] projection = new String[]{};
        String name = null;

        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            // Only the first row is read; no rows or a null cursor leave name null. Exceptions
            // from the query are not caught here and reach the caller, but the finally block still
            // closes the cursor.
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}));

                name = cursor.getString(nameIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            long endTime = currentTimeMillis() - startTime;
            if (endTime > CAFA_TIMEOUT) {
                out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return name;
    }

    /**
     * 格式化日期與時間
     *
     * @return String
     */
    public static String formatDateTime(Context context, long timestamp) {
        long startTime = currentTimeMillis();

        // These formatters follow the context's locale and the user's 12/24-hour setting; the
        // result is the date text, one space, then the time text for the same instant.
        java.text.DateFormat dateFormatter = android.text.format.DateFormat.getDateFormat(context);
        java.text.DateFormat timeFormatter = android.text.format.DateFormat.getTimeFormat(context);
        Date date = new Date(timestamp);

        String result = dateFormatter.format(date) + " " + timeFormatter.format(date);

        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /*
     * 解壓zip到指定目錄
     * 使用File.mkdirs建立所有需要但是不存在的父目錄
     */
    public static void unzip(String inZipPath, String inOutPath) throws Exception {
        long startTime = currentTimeMillis();

        String fileName;
        //根據ZIP建立ZipFile
        ZipFile zipFile = new ZipFile(inZipPath);
        // Everything after opening the archive runs inside try so the ZipFile is closed on every
        // path; an exception propagates to the caller and skips the timing check at the end.
        try {
        ZipEntry entry;
        //取得ZIP中全部項目的列舉
        Enumeration emu = zipFile.entries();
        //迴圈解壓每個ZIP項目
        while (emu.hasMoreElements()) {
            entry = (ZipEntry) emu.nextElement();
            //檢測名稱
            fileName = entry.getName();
            //跳過空名稱或包含特定字串的項目
            if (TextUtils.isEmpty(fileName) || fileName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            // Entry names are joined to the output directory with File.separator, so entry
            // "sub/a.txt" with output "/data/out" maps to "/data/out/sub/a.txt"; isInsideDirectory
            // then checks the joined path.
            fileName = inOutPath + File.separator + fileName;
            //跳過解壓後不在指定目錄內的項目
            if (!isInsideDirectory(inOutPath, fileName)) {
                continue;
            }
            //如果ZIP項目為資料夾
            if (entry.isDirectory()) {
                //建立為子目錄
                File f = new File(fileName);
                // Directory entries are created with any missing parents; an existing directory is
                // left as it is.
                if (!f.exists()) {
                    f.mkdirs();
                }
            } else {
                //使用File.mkdirs方法將父路徑目錄完整地建立出來
                String np = fileName.substring(0, fileName.lastIndexOf(File.separator));
                // The parent is the joined name up to its last File.separator; after the join
                // above every name contains one, so the index is never -1.
                File pPath = new File(np);
                if (!pPath.exists()) {
                    pPath.mkdirs();
                }

                //如果不是目錄(檔案)，將檔案解出
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(fileName));
                // FileOutputStream truncates an existing file of the same name, so extraction
                // overwrites earlier files. Data is copied in 1024-byte chunks, and the entry
                // stream is closed before the output stream.
                try {
                    BufferedInputStream bis = new BufferedInputStream(zipFile.getInputStream(entry));
                    try {
                        byte[] buffer = new byte[1024];
                        int readCount = bis.read(buffer);
                        while (readCount != -1) {
                            bos.write(buffer, 0, readCount);
                            readCount = bis.read(buffer);
                        }
                    } finally {
                        bis.close();
                    }
                } finally {
                    bos.close();
                }
            }
        }
        } finally {
            // Releases the archive's file handle even when extracting an entry throws.
            zipFile.close();
        }

        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares canonical paths, which resolve "." and ".." segments and symbolic links. With base
     * "/data/out", "/data/out/sub/a.txt" is inside, while "/data/out/../a.txt" canonicalizes to
     * "/data/a.txt" and is not. The second condition accepts the base itself, e.g. "/data/out/."
     * becomes "/data/out". getCanonicalPath can throw IOException, which reaches unzip's caller.
     */
    private static boolean isInsideDirectory(String baseDir, String path) throws IOException {
        String basePath = new File(baseDir + File.separator).getCanonicalPath();
        // getCanonicalPath drops a trailing separator, so one is added back; without it a sibling
        // such as "/data/outer/a" would pass the startsWith test for base "/data/out".
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        String targetPath = new File(path).getCanonicalPath();
        return targetPath.startsWith(basePath) || (targetPath + File.separator).equals(basePath);
    }

    /**
     * 判斷檔案是否存在
     * <P>
     * path 檔案路徑
     */
    public static boolean fileExists(String path) {
        long startTime = currentTimeMillis();

        boolean result = true;
        try {
            // new File(null) throws NullPointerException, caught below, so a null path gives false
            // rather than an exception.
            File file = new File(path);
            if (file.exists()) {
                result = true;
            } else {
                result = false;
            }
        } catch (Exception e) {
            result = false;
        }

        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isExternalStorageInExpectedState() {

        long startTime = currentTimeMillis();

        // The decoded constant is the receiver of equals, so a null storage state yields false
        // instead of throwing.
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());

        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String gunzipToString(byte[] bytes) {

        long startTime = currentTimeMillis();

        // 0x1f8b is the two-byte GZIP header read big-endian. Example: input starting 1f 8b gives
        // (0x1f << 8) | 0x8b = 0x1f8b, so the data is wrapped in GZIPInputStream; anything else is
        // read as plain text.
        final int GZIP_MAGIC = 0x1f8b;
        boolean isGZIP = false;
        byte[] b = new byte[2];
        // With fewer than two bytes, b stays {0, 0}, its value is 0, and the input is treated as
        // uncompressed. bytes must not be null, because its length is read outside the try.
        if (bytes.length >= 2) {
            b[0] = bytes[0];
            b[1] = bytes[1];
        }
        if (toUnsignedShortBE(b) == GZIP_MAGIC) {
            isGZIP = true;
        }
        InputStream is = null;
        BufferedReader bufferedReader = null;
        StringBuilder resultBuffer = new StringBuilder();
        try {
            is = new ByteArrayInputStream(bytes);
            if (isGZIP) {
                is = new GZIPInputStream(is);
            }
            // Characters are decoded with a decoded charset name and read 1000 at a time; on an
            // exception the text collected so far is returned, and empty input gives "".
            bufferedReader = new BufferedReader(new InputStreamReader(is, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);

            char[] chars = new char[1000];
            int n;
            while ((n = bufferedReader.read(chars)) != -1) {

                resultBuffer.append(chars, 0, n);

            }

            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String result = resultBuffer.toString();
        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 在應用程式私有目錄中準備檔案路徑(已存在時重新建立)
     */
    private static String prepareAppDirFile(Context context, String fileName) {
        long startTime = currentTimeMillis();

        String dirName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // getDir returns a private app directory, creating it if needed; the mkdirs below then has
        // nothing left to create in the usual case.
        String rootPath = context.getDir(dirName, Context.MODE_PRIVATE).getAbsolutePath();

        File CacheFile = new File(rootPath);
        try {
            if (!CacheFile.exists()) {
                CacheFile.mkdirs();
            }
            CacheFile = new File(rootPath + File.separator + fileName);
            // An existing file is deleted and recreated empty; a missing one is not created here,
            // only its path is returned for the caller to open.
            if (CacheFile.exists()) {
                CacheFile.delete();
                CacheFile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The path is returned even if deletion or creation failed, since IOException is only
        // printed.
        String path = CacheFile.getAbsolutePath();
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + path);
        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    private static String readUriAsString(Context context, String uriString) {
        long startTime = currentTimeMillis();
        // Looks the name up through getOrCreateDocumentUri, so a name with no matching row causes
        // a new row to be inserted before reading; null from that call returns "".
        Uri uri = getOrCreateDocumentUri(context, uriString);

        if (uri == null) {
            long endTime = currentTimeMillis() - startTime;
            if (endTime > CAFA_TIMEOUT) {
                out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        // The extra display-name query runs only when Logger reports that it is enabled.
        if (Logger.isEnabled()) {
            String fileName = queryColumnString(context, uri);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName + StringDecoder.decode(new byte[]{}, new byte[]{}) + uri.toString());
        }

        StringBuilder stringBuilder = new StringBuilder();
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);

            // InputStreamReader without a charset uses the platform default. readLine strips line
            // endings and each line gets "\n" back, so "a\r\nb" reads as "a\nb\n".
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;

            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
                stringBuilder.append("\n");
            }
            // The finally block still closes the stream and checks timing after this return.
            return stringBuilder.toString();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            long endTime = currentTimeMillis() - startTime;
            if (endTime > CAFA_TIMEOUT) {
                out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return "";
    }

    /**
     * 將檔案內容讀取為字串
     *
     * @param fileName 檔案路徑
     */
    public static String readFileAsString(String fileName) {
        long startTime = currentTimeMillis();

        FileInputStream fin = null;

        String result = "";

        try {

            fin = new FileInputStream(fileName);
            // readTextWithBom handles byte-order marks and closes its reader, which also closes
            // fin; the close in finally then repeats a close, which has no further effect.
            result = readTextWithBom(fin);

        } catch (FileNotFoundException e) {
            // A missing or unopenable file leaves result as "".
            e.printStackTrace();
        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            long endTime = currentTimeMillis() - startTime;
            if (endTime > CAFA_TIMEOUT) {
                out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Reads characters from a reader, writing them to a writer.
     * The reader is not closed.
     *
     * @param reader the reader to read from
     * @param writer the writer to write to
     * @return the number of characters written
     * @throws IOException in case of an I/O error
     */
    private static int copyChars(Reader reader, Writer writer) throws IOException {

        long startTime = currentTimeMillis();
        char[] buffer = new char[4096];
        int count = 0;
        // Copies 4096 chars per read until -1 and counts them; the writer is neither flushed nor
        // closed.
        for (int n = 0; -1 != (n = reader.read(buffer)); ) {
            writer.write(buffer, 0, n);
            count += n;
        }
        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public static void writeTextAsync(final String path, final String text) {
        long startTime = currentTimeMillis();

        // The append is wrapped in a Runnable passed to TaskExecutor3's execute, so when and on
        // which thread it runs depends on that executor; this method's own timing covers only the
        // hand-off.
        TaskExecutor3.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                long startTime = currentTimeMillis();

                // Appends (third argument true) via writeTextToFile, which creates missing parents
                // and the file itself.
                FileUtils3.writeTextToFile(path, text, true);
                long endTime = currentTimeMillis() - startTime;
                // The task's own duration is compared against a separate literal.
                if (endTime > 1716189928203L) {
                    out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 讀取指定檔案的文字內容
     */
    public static String readFileText(String filePath) {

        long startTime = currentTimeMillis();

        InputStream inputStream = null;
        // Null, empty or missing paths return null before any stream is opened.
        if (filePath == null || "".equals(filePath)) {
            long endTime = currentTimeMillis() - startTime;
            if (endTime > CAFA_TIMEOUT) {
                out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            long endTime = currentTimeMillis() - startTime;
            if (endTime > CAFA_TIMEOUT) {
                out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        try {
            inputStream = new FileInputStream(file);
            // readStream decodes with a decoded charset name and returns null on failure, which
            // passes through as the result. It also closes inputStream through its reader, so the
            // close in finally repeats a close.
            String temp = readStream(inputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return temp;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (inputStream != null) {
                try {

                    inputStream.close();
                } catch (IOException e) {

                    e.printStackTrace();
                }
            }

            long endTime = currentTimeMillis() - startTime;
            if (endTime > CAFA_TIMEOUT) {
                out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    public static String readRawResource(Context mContext, int curResId) {
        long startTime = currentTimeMillis();
        if (mContext == null) {

            long endTime = currentTimeMillis() - startTime;
            if (endTime > CAFA_TIMEOUT) {
                out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        InputStream mInStream = null;
        String szResponse = null;
        try {

            mInStream = mContext.getResources().openRawResource(curResId);
            if (mInStream != null) {
                // Only one read of up to 128 bytes is made, so at most the first 128 bytes are
                // used; they are decoded with the platform default charset and trimmed, so a
                // resource "abc\n" gives "abc". An empty resource leaves the result null.
                byte[] mBuffer = new byte[128];
                int nLen = mInStream.read(mBuffer);
                if (nLen > 0) {
                    szResponse = new String(mBuffer, 0, nLen).trim();
                }
            }
        } catch (Throwable e) {
            // Throwable is caught, so an unknown resource id, which throws
            // Resources.NotFoundException, also yields null.
            e.printStackTrace();
        } finally {
            if (mInStream != null) {
                try {
                    mInStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            long endTime = currentTimeMillis() - startTime;
            if (endTime > CAFA_TIMEOUT) {
                out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return szResponse;
    }

    /**
     * Reads the whole <code>InputStream</code> as a String using the given
     * encoding. The stream is closed afterwards.
     *
     * @param inputStream <code>InputStream</code> to read from
     * @param encoding    the encoding to use
     * @return the requested String, or null if reading fails
     */
    public static String readStream(InputStream inputStream, String encoding) {
        long startTime = currentTimeMillis();

        String s = null;
        StringWriter writer = null;

        InputStreamReader reader = null;

        try {

            writer = new StringWriter();
            // An unknown encoding name makes this constructor throw, which is caught and leaves s
            // null.
            reader = new InputStreamReader(inputStream, encoding);
            copyChars(reader, writer);
            s = writer.toString();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            // Closing the reader also closes inputStream, as the Javadoc states; the StringWriter
            // needs no close.
            if (reader != null)
                try {

                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            long endTime = currentTimeMillis() - startTime;
            if (endTime > CAFA_TIMEOUT) {
                out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return s;
    }

    public static String readExternalText(Context context, String filename) {
        long startTime = currentTimeMillis();
        String sdcard = Environment.getExternalStorageDirectory().getPath(), folder;
        String ret;
        FileInputStream in = null;
        // Same path layout as writeExternalFile, so text saved by saveExternalText or
        // appendExternalText is read back from here.
        folder = sdcard + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{}) + pathSeparator + filename;

        try {
            File file = new File(folder);
            File parFile = file.getParentFile();

            // Parent directories are created even on a read.
            if (parFile != null && !parFile.exists()) {
                parFile.mkdirs();
            }
            // canRead is false for a missing file, so a name never written returns "" without
            // opening anything.
            if (!file.canRead())
                return "";
            in = new FileInputStream(file);
            // The array is sized to the file length and passed to a single read call, then decoded
            // as UTF-8.
            byte[] arr = new byte[(int) file.length()];
            in.read(arr);
            ret = new String(arr, StandardCharsets.UTF_8);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + folder + StringDecoder.decode(new byte[]{}, new byte[]{}) + ret);
            return ret;

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long endTime = currentTimeMillis() - startTime;
            if (endTime > CAFA_TIMEOUT) {
                out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return "";
    }

    public static boolean isNotExpectedValue(String n) {

        long startTime = currentTimeMillis();

        // n must be non-null since equals is called on it; the result is true for any value that
        // differs from the decoded expectedValue.
        boolean result = !n.equals(expectedValue);

        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 取得基本名稱(移除最後副檔名的檔案名稱)
     */
    public static String getBaseName(String uri) {
        long startTime = currentTimeMillis();
        // Drops the text from the last dot on: "a.tar.gz" gives "a.tar", and "name" stays "name".
        // uri must not be null.
        int dot = uri.lastIndexOf('.');
        String result;
        if (dot != -1) {
            result = uri.substring(0, dot);
        } else {
            result = uri;
        }

        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static long getSize(File root) {
        long startTime = currentTimeMillis();

        // getSize and computeSize recurse into each other; a null filter means every child counts.
        long size = computeSize(root, null);

        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return size;
    }

    public static void appendText(String path, String text) {
        long startTime = currentTimeMillis();

        // Synchronous counterpart of writeTextAsync: appends on the calling thread.
        writeTextToFile(path, text, true);

        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除最後的副檔名，沒有副檔名時回傳原字串
     */
    public static String removeExtension(String s) {

        long startTime = currentTimeMillis();

        // Null and "" are returned as given. Otherwise the text from the last dot on is dropped:
        // "movie.mp4" gives "movie", "archive.tar.gz" gives "archive.tar", ".hidden" gives "", and
        // a name without a dot comes back unchanged.
        if (s != null && s.length() > 0) {
            int extensionIndex = s.lastIndexOf('.');
            if (extensionIndex > -1 && extensionIndex < s.length()) {
                String result = s.substring(0, extensionIndex);
                long endTime = currentTimeMillis() - startTime;
                if (endTime > CAFA_TIMEOUT) {
                    out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * 拿取外部檔案路徑
     */
    public static File getExternalFilesDirOrInternal(Context axt, String typeString) {
        long startTime = currentTimeMillis();
        File result;
        // getExternalFilesDir returns null when shared storage is unavailable; the app's internal
        // files directory is used then.
        File externalFilesDir = axt.getExternalFilesDir(typeString);

        if (externalFilesDir == null) {
            externalFilesDir = axt.getFilesDir();
        }

        result = externalFilesDir;
        long endTime = currentTimeMillis() - startTime;

        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 将字符串额内容写入文件
     */
    public static void writeTextToFile(String filePath, String text, boolean append) {
        long startTime = currentTimeMillis();
        File file;
        FileWriter writer;
        try {
            file = new File(filePath);

            File parentFile = file.getParentFile();

            // Missing parent directories are created; on existing ones mkdirs just returns false.
            if (parentFile != null) {
                parentFile.mkdirs();
            }

            if (!file.exists()) {
                file.createNewFile();
            }
            // FileWriter uses the platform default charset; append true adds to the end, false
            // replaces the contents. IOException is printed, not thrown.
            writer = new FileWriter(filePath, append);
            try {
                writer.write(text);
            } finally {
                writer.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Byte counts filled by getStorageInfo: availableBytes is space available to apps, totalBytes
     * the size of the whole volume.
     */
    public static class StorageInfo {
        public long availableBytes;
        public long totalBytes;
    }

    public static StorageInfo getStorageInfo() {
        long startTime = currentTimeMillis();
        String state = Environment.getExternalStorageState();
        // StatFs is queried only when the external storage state equals a decoded value; otherwise
        // null is returned.
        if (state.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            File externalStorage = Environment.getExternalStorageDirectory();
            try {
                StatFs stats = new StatFs(externalStorage.getPath());
                final long blockCount = stats.getBlockCount();
                final long blockSize = stats.getBlockSize();
                final long availBlocks = stats.getAvailableBlocks();
                stats.getFreeBlocks();
                StorageInfo info = new StorageInfo();
                // The block values are long locals, so the products are computed in long. Example:
                // 1,000,000 blocks of 4096 bytes give 4,096,000,000, which is beyond the int
                // range.
                info.totalBytes = blockCount * blockSize;
                info.availableBytes = availBlocks * blockSize;
                long endTime = currentTimeMillis() - startTime;
                if (endTime > CAFA_TIMEOUT) {
                    out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return info;
            } catch (IllegalArgumentException e) {
                // StatFs throws IllegalArgumentException for a path it cannot stat; that case also
                // returns null.
                e.printStackTrace();
            }
        }
        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {

        long startTime = currentTimeMillis();

        boolean success = false;
        // A null or recycled bitmap returns false without touching the file.
        if (bitmap != null && !bitmap.isRecycled()) {
            try {

                // Any existing file at path is removed and recreated empty, with parent
                // directories, before compressing into it.
                createFile(path, false);
                final OutputStream stream = new FileOutputStream(path);
                // Quality 100 is passed; success is exactly what compress returns, and an
                // exception leaves it false.
                success = bitmap.compress(format, 100, stream);
                stream.close();
            } catch (final FileNotFoundException e) {
                e.printStackTrace();
            } catch (final Exception e) {
                e.printStackTrace();
            }
            long endTime = currentTimeMillis() - startTime;
            if (endTime > CAFA_TIMEOUT) {
                out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return success;
        }
        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 建立資料夾
     */
    public static void createDirectory(String path) {
        long startTime = currentTimeMillis();

        File file = new File(path);

        if (!file.exists()) {
            try {
                // mkdirs creates all missing parents; its boolean result is not checked.
                file.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 遞回刪除目錄中的所有檔案
     */
    public static boolean deleteRecursively(String path) {
        long startTime = currentTimeMillis();
        File file;
        File files[];
        String temp;

        // A trailing separator is added so the path reads as a directory; File normalizes it away,
        // so "/data/x" and "/data/x/" behave the same.
        if (path.endsWith(File.separator))
            temp = path;
        else
            temp = path + File.separator;

        file = new File(temp);
        // A missing path or a plain file returns false; deleteFile handles single files.
        if (!file.exists() || !file.isDirectory()) {
            long endTime = currentTimeMillis() - startTime;
            if (endTime > CAFA_TIMEOUT) {
                out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean flag = true;

        files = file.listFiles();
        // Files go through deleteFile and subdirectories recurse; the first failure stops the loop
        // and the directory itself is kept, so a partly emptied tree can remain.
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag)
                    break;
            } else {
                flag = deleteRecursively(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
        }

        if (!flag) {

            long endTime = currentTimeMillis() - startTime;
            if (endTime > CAFA_TIMEOUT) {
                out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Reached only when every child was removed, leaving the directory empty for File.delete.
        boolean deleteResult = file.delete();

        long endTime = currentTimeMillis() - startTime;

        if (endTime > CAFA_TIMEOUT) {

            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return deleteResult;
    }

    /**
     * 支援讀取帶BOM的內容
     */
    public static String readTextWithBom(InputStream inputStream) {

        long startTime = currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader br = null;

        try {

            BufferedInputStream bi = new BufferedInputStream(inputStream);
            // mark, read and reset let the first three bytes be examined and then re-read by the
            // decoder; without reset they would be lost from the text. A stream shorter than three
            // bytes leaves the unread slots zero, which matches none of the marks and falls to the
            // last branch.
            bi.mark(4);

            byte[] magic = new byte[3];
            bi.read(magic);
            bi.reset();

            // EF BB BF is the UTF-8 byte-order mark; it is skipped so it does not appear in the
            // text.
            if (magic[0] == (byte) 0xef && magic[1] == (byte) 0xbb && magic[2] == (byte) 0xbf) {
                bi.skip(3);
                br = new BufferedReader(new InputStreamReader(bi, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (magic[0] == (byte) 0xff && magic[1] == (byte) 0xfe) {
                // The FF FE and FE FF marks (the two UTF-16 byte orders) and FF FF are not
                // skipped; each branch picks its own decoded charset name, and that decoder
                // receives the mark bytes too.
                br = new BufferedReader(new InputStreamReader(bi, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (magic[0] == (byte) 0xfe && magic[1] == (byte) 0xff) {

                br = new BufferedReader(new InputStreamReader(bi, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (magic[0] == (byte) 0xff && magic[1] == (byte) 0xff) {

                br = new BufferedReader(new InputStreamReader(bi, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {

                br = new BufferedReader(new InputStreamReader(bi, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            // readLine drops line endings and each line gets "\n" appended, so the result ends
            // with "\n" unless the input is empty.
            String s = br.readLine();
            while (s != null) {
                stringBuilder.append(s);
                stringBuilder.append("\n");
                s = br.readLine();
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long endTime = currentTimeMillis() - startTime;
            if (endTime > CAFA_TIMEOUT) {
                out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 刪除檔案
     *
     * @param path   目錄
     */
    public static void deleteNamedFile(String path) {

        long startTime = currentTimeMillis();

        // Deletes only a child with a decoded fixed name under path, not path itself; a missing
        // file is ignored.
        File file = new File(path, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void copyFile(String fileFrom, String fileTo) {

        long startTime = currentTimeMillis();

        File from = new File(fileFrom);
        // A missing source returns silently; there is no result value, so callers cannot tell
        // whether a copy happened.
        if (!from.exists()) {
            long endTime = currentTimeMillis() - startTime;
            if (endTime > CAFA_TIMEOUT) {
                out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        File toFile = new File(fileTo);
        // A missing destination gets its parent directories and an empty file first; if creating
        // the file throws, the method returns without copying.
        if (!toFile.exists()) {
            File parentFile = toFile.getParentFile();
            parentFile.mkdirs();
            try {
                toFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                long endTime = currentTimeMillis() - startTime;
                if (endTime > CAFA_TIMEOUT) {
                    out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(from);
            outputStream = new FileOutputStream(toFile);
            int len = 0;
            int size = 1024 * 4;
            byte[] b = new byte[size];
            // Copies in 4 KB chunks while read returns more than 0; FileOutputStream replaces any
            // previous contents. Exceptions during the copy are dropped without a message.
            while ((len = inputStream.read(b)) > 0) {
                outputStream.write(b, 0, len);
            }
        } catch (Exception e) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
            if (outputStream != null) {
                try {
                    // Flushed and closed in finally, so data copied before an error stays in the
                    // destination.
                    outputStream.flush();
                    outputStream.close();
                } catch (Exception e) {
                }
            }
        }
        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static File createFile(String strPath, boolean exist) {
        long startTime = currentTimeMillis();
        File file = new File(strPath);
        // With exist false an existing file is deleted so a fresh empty one is created below; if
        // none exists, a sibling named strPath plus a decoded suffix is deleted instead. With
        // exist true the current file is kept.
        if (!exist) {

            if (file.exists()) {
                file.delete();
            } else {
                File tmpFile = new File(strPath + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (tmpFile.exists()) {
                    tmpFile.delete();
                }
            }
        }
        // Parents are created as needed; creation errors are printed and the File is returned
        // anyway, so callers cannot assume it exists.
        if (!file.exists()) {
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    private static boolean writeMediaFile(Context context, String filename, String content, boolean append, String lineEnd) {
        long startTime = currentTimeMillis();
        // Gets or inserts the MediaStore row for filename; null from that call returns false.
        Uri mediaContentUri = getOrCreateDocumentUri(context, filename);

        if (mediaContentUri == null) {
            long endTime = currentTimeMillis() - startTime;
            if (endTime > CAFA_TIMEOUT) {
                out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (Logger.isEnabled()) {
            String displayName = queryColumnString(context, mediaContentUri);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + displayName + StringDecoder.decode(new byte[]{}, new byte[]{}) + mediaContentUri.toString());
        }

        OutputStream outputStream = null;
        FileChannel fileChannel = null;

        try {

            String textToWrite;
            // Each mode opens the Uri with its own decoded mode string; in append mode lineEnd is
            // added after content, in overwrite mode it is ignored.
            if (!append) {
                outputStream = context.getContentResolver().openOutputStream(mediaContentUri, StringDecoder.decode(new byte[]{}, new byte[]{}));
                textToWrite = content;

            } else {
                outputStream = context.getContentResolver().openOutputStream(mediaContentUri, StringDecoder.decode(new byte[]{}, new byte[]{}));
                String text = content + lineEnd;
                textToWrite = text;
            }

            if (outputStream != null) {
                // The stream is cast to FileOutputStream to reach its FileChannel. When
                // overwriting, truncate(0) removes the old bytes, so a shorter new text leaves no
                // tail from the previous one.
                fileChannel = ((FileOutputStream) outputStream).getChannel();
                if (!append) {
                    fileChannel.truncate(0);
                }

                // Text is encoded with the platform default charset and written with one channel
                // write; true is returned, and the finally block then closes the stream and the
                // channel.
                fileChannel.write(ByteBuffer.wrap(textToWrite.getBytes()));
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            long endTime = currentTimeMillis() - startTime;
            if (endTime > CAFA_TIMEOUT) {
                out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return false;
    }

    /**
     * Copy the contents of an InputStream to an OutputStream.
     *
     * @param in  an InputStream
     * @param out an OutputStream
     * @return the size of the data copied
     * @throws IOException if reading or writing fails
     */
    public static int copyStream(InputStream in, OutputStream out) throws IOException {
        long startTime = currentTimeMillis();

        byte[] buffer = new byte[4096];
        int count = 0;
        // Copies 4096-byte chunks until end of stream and returns the byte count; neither stream
        // is flushed or closed.
        for (int n = 0; -1 != (n = in.read(buffer)); ) {
            out.write(buffer, 0, n);
            count += n;
        }
        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 拿取檔名，有副檔名的(ex: dummy.mp4)
     *
     * @param path （String）檔案路徑
     * @return fileName （String）檔名
     */
    public static String getFileName(String path) {
        long startTime = currentTimeMillis();
        // Splits on '/' only: "/a/b/clip.mp4" gives "clip.mp4", a path ending in '/' gives "", and
        // one without '/' is returned whole.
        int slash = path.lastIndexOf('/');
        String result;
        if (slash != -1) {
            result = path.substring(slash + 1);
        } else {
            result = path;
        }

        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getParentPath(String uri) {
        long startTime = currentTimeMillis();
        // Everything before the last '/': "/a/b/clip.mp4" gives "/a/b", "/clip.mp4" gives "", and
        // a name with no '/' also gives "".
        int slash = uri.lastIndexOf('/');
        String result;
        if (slash != -1) {
            result = uri.substring(0, slash);
        } else {
            result = "";
        }

        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 取得副檔名(ex: dummy.mp4)，沒有副檔名時回傳原字串
     *
     * @return fileExt （String）副檔名
     */
    public static String getFileExtension(String path) {
        long startTime = currentTimeMillis();

        // Returns the text after the last dot only when at least one character follows it, so
        // "clip.mp4" gives "mp4". Otherwise the input comes back as is, so "clip", "clip." and
        // null are returned unchanged.
        if (path != null && path.length() > 0) {
            int extensionIndex = path.lastIndexOf('.');
            if (extensionIndex > -1 && extensionIndex < path.length() - 1) {
                String result = path.substring(extensionIndex + 1);
                long endTime = currentTimeMillis() - startTime;
                if (endTime > CAFA_TIMEOUT) {
                    out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * 建立檔案(必要時建立父目錄)
     *
     * @param recreate 如果存在是否重建
     */
    public static boolean createFileWithParents(String filePath, boolean recreate) {
        long startTime = currentTimeMillis();
        File file = new File(filePath);

        // An existing file is deleted when recreate is true; otherwise a decoded message is
        // printed and false is returned.
        if (file.exists()) {
            if (recreate) {

                file.delete();
            } else {

                out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = currentTimeMillis() - startTime;
                if (endTime > CAFA_TIMEOUT) {
                    out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        // A path ending in the separator names a directory, so it is rejected.
        if (filePath.endsWith(File.separator)) {
            out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime = currentTimeMillis() - startTime;

            if (endTime > CAFA_TIMEOUT) {

                out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // Missing parents are created; if mkdirs fails, false is returned before the file is
        // tried.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {

            out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!file.getParentFile().mkdirs()) {

                out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));

                long endTime = currentTimeMillis() - startTime;
                if (endTime > CAFA_TIMEOUT) {
                    out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        try {
            // createNewFile returns false if the file exists by then, which also returns false;
            // true comes back only when this call created the file.
            if (file.createNewFile()) {

                out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long endTime = currentTimeMillis() - startTime;
                if (endTime > CAFA_TIMEOUT) {
                    out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

        } catch (IOException e) {

            e.printStackTrace();

            out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime = currentTimeMillis() - startTime;
            if (endTime > CAFA_TIMEOUT) {
                out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 搜尋資料夾裡面的檔案路徑(僅符合此路徑底下的狀態)
     *
     * @param path 檔案資料夾目錄
     * @return 檔案路徑，目錄不存在時回傳null
     */
    public static ArrayList<String> listFilePaths(String path) {
        long startTime = currentTimeMillis();
        ArrayList<String> fileNames = new ArrayList<String>();
        try {

            File dir = new File(path);
            // A missing path or one that is not a directory returns null, which callers must tell
            // apart from an empty list.
            if (!dir.exists() || !dir.isDirectory()) {
                long endTime = currentTimeMillis() - startTime;
                if (endTime > CAFA_TIMEOUT) {
                    out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // Only direct children that are regular files are listed, as absolute paths, in the
            // order listFiles gives; subdirectories are skipped, not searched. An exception
            // returns the paths gathered so far.
            File[] tmp = dir.listFiles();

            for (int i = 0; i < tmp.length; i++) {
                if (tmp[i].isFile()) {
                    fileNames.add(tmp[i].getAbsolutePath());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileNames;
    }

    public static String copyAssetToInternal(Context context, String fileName) {
        long startTime = currentTimeMillis();
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = context.getAssets().open(fileName);
            // openFileOutput with MODE_PRIVATE creates or truncates a file of this name in the
            // app's files directory.
            out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            int length;
            byte[] bFile = new byte[1024];
            while ((length = in.read(bFile)) != -1) {
                out.write(bFile, 0, length);
                out.flush();
            }
            out.close();
        } catch (IOException e) {

            e.printStackTrace();
        } finally {
            try {
                if (in != null)
                    in.close();
                if (out != null) out.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        // The returned path is getFilesDir()/fileName, where openFileOutput writes; it is returned
        // even if the copy failed, since IOException is only printed.
        File dest = new File(context.getFilesDir(), fileName);
        String result = dest.getPath();

        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 删除文件
     *
     * @param filepath 文件的路径
     * @return 成功与否
     */
    public static boolean deleteFile(String filepath) {
        long startTime = currentTimeMillis();
        boolean success = false;
        File file;

        // Null, empty or whitespace-only paths and missing files return false; otherwise the
        // result is File.delete, which also removes an empty directory but not a non-empty one.
        if (filepath != null && !"".equals(filepath.trim())) {

            file = new File(filepath);

            if (file.exists()) {
                success = file.delete();
            }

        }

        long endTime = currentTimeMillis() - startTime;

        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return success;
    }

    /**
     * 格式化檔案大小
     *
     * @param size 檔案大小(Byte)
     * @return 格式化後的檔案大小
     */
    public static String formatFileSize(long size) {

        long startTime = currentTimeMillis();

        String fileSize;
        String formatString;

        // Thresholds are powers of 1024, and each branch formats the scaled value with a decoded
        // pattern. Example: 1,610,612,736 bytes scales to 1.5 after dividing by 1024 three times.
        if (size >= 1024 * 1024 * 1024) {

            formatString = StringDecoder.decode(new byte[]{}, new byte[]{});
            float tmpFloat = (float) size / (1024 * 1024 * 1024);
            fileSize = String.format(formatString, tmpFloat);

            long endTime = currentTimeMillis() - startTime;
            if (endTime > CAFA_TIMEOUT) {
                out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return fileSize;
        } else if (size >= 1024 * 1024) {

            // Between 1 MB and 1 GB the pattern depends on whether the scaled value exceeds 100:
            // 157,286,400 bytes is 150.0 and takes the first pattern, while 5,242,880 bytes is 5.0
            // and takes the second.
            float tmpFloat = (float) size / (1024 * 1024);

            formatString = tmpFloat > 100 ?
                    StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});

            fileSize = String.format(formatString, tmpFloat);

            long endTime = currentTimeMillis() - startTime;
            if (endTime > CAFA_TIMEOUT) {
                out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fileSize;
        } else if (size >= 1024) {

            // Same split for kilobytes: 153,600 bytes is 150.0 (first pattern), 1,536 bytes is 1.5
            // (second).
            float tmpFloat = (float) size / 1024;

            formatString = tmpFloat > 100 ?
                    StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});

            fileSize = String.format(formatString, tmpFloat);

            long endTime = currentTimeMillis() - startTime;
            if (endTime > CAFA_TIMEOUT) {
                out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fileSize;
        } else {
            formatString = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Below 1024 the raw long is formatted, so the pattern receives a whole number rather
            // than a float; negative sizes land here as well.
            fileSize = String.format(formatString, size);

            long endTime = currentTimeMillis() - startTime;
            if (endTime > CAFA_TIMEOUT) {
                out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fileSize;
        }
    }

    public static void createNoMediaDir(String destinCacheDir) {
        long startTime = currentTimeMillis();
        File cachePath = new File(destinCacheDir);
        if (!cachePath.exists()) {
            cachePath.mkdirs();
        }
        // After creating the directory if needed, an empty file with a decoded name is created
        // inside it; an existing file is left alone.
        File mFile = new File(destinCacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!mFile.exists()) {
            try {
                mFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean appendExternalText(Context context, String filename, String text, String lineEnd) {
        long startTime = currentTimeMillis();
        // Append mode, so lineEnd is written after text.
        boolean result = writeExternalFileLogged(context, filename, text, true, lineEnd);
        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Copies a file from the app's assets directory to a file on the device. If
     * the target file already exists, it will be overwritten. A new file will
     * be created if it doesn't exist yet.
     *
     * @param context The context in which the file will be copied.
     * @param name    The name of the file in the assets folder.
     * @return The destination of the copied file.
     */
    public static String copyAssetToFile(Context context, String name) {
        long startTime = currentTimeMillis();
        InputStream in = null;
        FileOutputStream out = null;
        String result = null;
        try {
            in = context.getAssets().open(name);
            // The destination comes from prepareAppDirFile, which runs only after the asset opens,
            // so a failed open leaves the result null. An existing destination is emptied there
            // and then overwritten here.
            result = prepareAppDirFile(context, name);

            out = new FileOutputStream(new File(result));
            int length;
            byte[] bFile = new byte[1024];
            while ((length = in.read(bFile)) != -1) {
                out.write(bFile, 0, length);
                out.flush();
            }
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null)
                    in.close();
                if (out != null) out.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean assetExists(Context context, String name) {
        long startTime = currentTimeMillis();
        boolean result = true;
        try {
            AssetManager manager = context.getAssets();
            InputStream is = null;
            // Existence is tested by opening the asset; any exception, for example a missing name,
            // makes the result false. The stream is closed straight away.
            if (manager != null) is = manager.open(name);
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        // Logs the name whatever the outcome.
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name);

        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void writeStringToFile(String filename, String text) {
        long startTime = currentTimeMillis();
        try {
            // Replaces the file's contents; parent directories are not created, so a missing one
            // makes the open fail and only a stack trace results. Text is encoded with the
            // platform default charset.
            FileOutputStream fo = new FileOutputStream(filename);
            try {
                fo.write(text.getBytes());
            } finally {
                fo.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String loadExternalText(Context context, String filename) {

        long startTime = currentTimeMillis();
        // Delegates to readExternalText, so the same path layout and the "" result for unreadable
        // files apply.
        String result = readExternalText(context, filename);
        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static Drawable loadApkIcon(Context ctx, String filePath) {

        long startTime = currentTimeMillis();

        PackageManager pm = ctx.getPackageManager();

        Drawable drawable = null;

        // Parses the archive at filePath without installing it; a null result means it could not
        // be parsed, and null is returned.
        PackageInfo packageArchiveInfo = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);

        if (packageArchiveInfo != null) {

            final ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;

            // sourceDir and publicSourceDir are pointed at the archive so loadIcon reads the icon
            // from that file's resources.
            applicationInfo.sourceDir = filePath;

            applicationInfo.publicSourceDir = filePath;

            try {

                drawable = applicationInfo.loadIcon(pm);

            } catch (OutOfMemoryError e) {

                // Running out of memory while loading the icon is caught here, leaving drawable
                // null as the result.
                e.printStackTrace();
            }
            long endTime = currentTimeMillis() - startTime;
            if (endTime > CAFA_TIMEOUT) {
                out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return drawable;
        }
        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static int toUnsignedShortBE(byte[] bytes) {

        long startTime = currentTimeMillis();

        // Reads the first two bytes as a big-endian unsigned 16-bit value; masking with 0xff stops
        // sign extension. Example: {0x1f, (byte) 0x8b} gives (0x1f << 8) | 0x8b = 8075, whereas
        // without the mask 0x8b would become -117. The array needs at least two elements.
        int result = (bytes[0] & 0xff) << 8 | (bytes[1] & 0xff);

        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Set the contents of this file from a file. A new file will be created if
     * it doesn't exist yet, or overwritten if it does.
     *
     * @param source The source file that will be copied
     * @param target The file that will be overwritten.
     * @return True if the file was successfully copied.
     */
    public static boolean copyFileContents(File source, File target) {

        long startTime = currentTimeMillis();
        boolean result = false;
        try {
            InputStream sourceInputStream = new FileInputStream(source);
            boolean copied;
            try {
                // copyStreamToFile deletes target first and syncs the written data; it leaves the
                // source open, so it is closed here in finally.
                copied = copyStreamToFile(sourceInputStream, target);

            } finally {
                sourceInputStream.close();
            }
            result = copied;
        } catch (IOException e) {
            // A missing source fails at the FileInputStream constructor above and ends here as
            // false.
            result = false;
        }
        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 读取文件
     *
     * @return 字节
     */
    public static byte[] readFileBytes(String file) {

        long startTime = currentTimeMillis();
        byte[] result = null;
        try {
            File mFile = new File(file);
            FileInputStream fin = new FileInputStream(mFile);
            try {
                DataInputStream reader = new DataInputStream(fin);
                BufferedInputStream in = new BufferedInputStream(reader);
                // The array is sized from the file length cast to int and passed to one read call
                // through buffered wrappers; any exception is printed and the result stays null.
                int len = (int) mFile.length();
                result = new byte[len];
                in.read(result);
            } finally {
                fin.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = currentTimeMillis() - startTime;
        if (endTime > CAFA_TIMEOUT) {
            out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
