/*
 * Appends timestamped log lines to a text file under the shared Downloads folder, one file per
 * process run because the file name includes the time the class was loaded. The public log method
 * checks the debug flag, and writeLog hands each line to one lazily created single-thread
 * executor, so writes run off the caller's thread and one at a time. From Android 10 the file is
 * reached through MediaStore: the existing text is read, copied back and followed by the new line.
 * On older versions the line is appended directly, after deleting a file that has grown past
 * MAX_LOG_SIZE.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogWriter2 {
    /**
     * Relative path under Downloads, passed to MediaStore on Android 10 and later.
     */
    private static final String LOG_DIR = Environment.DIRECTORY_DOWNLOADS + File.separator + AppConfig3.APP_FOLDER + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int BUFFER_SIZE = 1024 * 512;

    /**
     * Evaluated once at class load, so every line written by this process goes to the same file.
     */
    private static final String FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 512 * 1024 * 1024 = 536,870,912 bytes, which still fits in int arithmetic before widening to
     * long.
     */
    public static final long MAX_LOG_SIZE = 512 * 1024 * 1024;

    private static ExecutorService executor;

    private static void writeLog(final String type, final String tag, final String msg) {
        if (executor == null) {
            // A single thread runs tasks in submission order, so one task's read-and-rewrite of
            // the file finishes before the next begins.
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Scoped storage: rewrite the existing content plus the new line through the resolver
                Uri file = MediaStoreUris.findOrInsertDownload(FILE_NAME, FILE_NAME, LOG_DIR, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (file != null) {
                    ContentResolver resolver = AppHelper2.getApplication().getContentResolver();
                    InputStreamReader reader = null;
                    try {
                        InputStream inputStream = resolver.openInputStream(file);
                        // When the stream reports MAX_LOG_SIZE or more available bytes, reader
                        // stays null and the old content is not copied, so only the new line is
                        // written.
                        if (inputStream != null && inputStream.available() < MAX_LOG_SIZE) {
                            reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                        }
                    } catch (Exception e) {
                        // A failed open leaves reader null; writing still goes ahead with just the
                        // new line.
                        e.printStackTrace();
                    }
                    OutputStreamWriter writer;
                    try {
                        writer = new OutputStreamWriter(new BufferedOutputStream(
                                resolver.openOutputStream(file)), StandardCharsets.UTF_8);
                    } catch (Exception e) {
                        // Any failure opening the output leaves writer null, and this line is
                        // dropped.
                        writer = null;
                    }
                    if (writer != null) {
                        // Format arguments are, in order, time, type, tag and message.
                        String out = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), getCurrentTime(), type, tag, msg);
                        try {
                            // Old content is copied in chunks of up to 524,288 chars.
                            char[] bytes = new char[BUFFER_SIZE];
                            if (reader != null) {
                                int hasRead;
                                while ((hasRead = reader.read(bytes)) != -1) {
                                    writer.write(bytes, 0, hasRead);
                                }
                            }
                            // Written after the copy, so the new line ends up last in the file.
                            writer.write(out);
                        } catch (IOException ignored) {

                        } finally {
                            try {
                                // Closing the writer also flushes the buffered stream; it runs
                                // even if the copy threw.
                                writer.close();
                            } catch (IOException ignored) {
                            }
                            if (reader != null) {
                                try {
                                    reader.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                    }
                }
            } else {
                // Absolute path from the external storage root, used before scoped storage.
                File file = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + AppConfig3.APP_FOLDER + File.separator + FILE_NAME);

                if (file.exists()) {
                    long longSize = getFileLength(file);
                    // getFileLength returns -1 for a non-file, which never passes this check.
                    if (longSize > MAX_LOG_SIZE) {
                        FileUtils.delete(file);
                    }
                }
                // Appends, and creates the file again if it was just deleted.
                FileIOUtils.writeFileFromString(file, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), getCurrentTime(), type, tag, msg), true);

            }

        });

    }

    private static String getCurrentTime() {
        long timestamp = System.currentTimeMillis();
        // Timestamps shorter than 13 digits are treated as seconds
        if (String.valueOf(timestamp).length() < 13) {
            // For example, a 10-digit value becomes 13 digits after multiplying by 1000.
            timestamp = timestamp * 1000;
        }
        String date = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date(timestamp));
        return date;
    }

    private static long getFileLength(final File file) {
        // Returns -1 when the path is missing or is a directory.
        if (!FileUtils.isFile(file)) return -1;
        return file.length();
    }

    public static void log(String tag, String msg) {
        // Nothing is queued when logging is disabled.
        if (DebugFlags.isLogEnabled()) {
            String type = StringDecoder.decode(new byte[]{}, new byte[]{});
            writeLog(type, tag, msg);
        }
    }
}
