/*
 * Singleton that registers crash reporting through CrashReporter2. In debug mode it also writes
 * each crash's type, message and stack to a new timestamped local file. On Android Q and later the
 * file goes through MediaStore into a Downloads subfolder. Earlier versions write a file under the
 * external storage root via writeEntry. Every I/O failure is swallowed, so the crash callback
 * never throws because of logging.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

/** 
 * 日志记录类
 */
public class FileLogger {

    private static final int LOG_BUFFER_SIZE = 1024 * 512;

    /**
     * INSTANCE is created when this holder class first loads, on the first getInstance call. JVM
     * class initialization guarantees it is built once.
     */
    public static class FileLoggerHolder {
        private static final FileLogger INSTANCE = new FileLogger();

        private FileLoggerHolder() {}

        public static FileLogger getInstance() {
            return INSTANCE;
        }

    }

    public static FileLogger getInstance() {
        
        
        return FileLoggerHolder.getInstance();
    }

    /**
     * 初始化崩溃上报，调试模式下崩溃信息同时写入本地文件
     * @param appId 应用ID
     * @param user 用户userId
     */
    public void reportError(String appId, String appChannel, String user) {

        // The channel, device model and debug flag are read once at registration, while DebugFlags
        // is checked again at each crash.
        CrashReporter2.initBugly(AppHelper2.getApplication(), appId, DeviceInfo2.getChannel(AppHelper2.getApplication()),
                Build.MODEL, appChannel, user, DebugFlags.isDebugMode(), new CrashReporter2.CrashDataCallback() {
                    @Override
                    public Map<String, String> collectExtraData(int crashType, String errorType, String errorMessage, String errorStack) {

                        // The type, message and stack are each followed by a newline, so the file
                        // holds three lines per crash.
                        if (DebugFlags.isDebugMode()) {
                            StringBuilder logBuilder = new StringBuilder();
                            logBuilder.append(errorType);
                            logBuilder.append("\n");
                            logBuilder.append(errorMessage);
                            logBuilder.append("\n");
                            logBuilder.append(errorStack);
                            logBuilder.append("\n");
                            // Q and later use the MediaStore path, and older versions write
                            // straight to an external storage file.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                writeToDownloads(logBuilder.toString());
                            } else {
                                writeToExternalStorage(logBuilder.toString());
                            }
                        }

                        // Returning null attaches no extra key-value data to the crash report.
                        return null;
                    }
                });
    }

    private void writeToExternalStorage(String content) {
        try {
            // The path is the storage root, configString42, a decoded folder, then a decoded
            // prefix, the current millis and a decoded suffix. Crashes in different milliseconds
            // therefore get different files.
            String logFile = Environment.getExternalStorageDirectory()
                    + File.separator + AppConfig3.configString42 + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
            File file = new File(logFile);
            FileUtils.createOrExistsFile(file);
            // Append mode: a second crash in the same millisecond adds to the existing file
            // instead of replacing it.
            FileOutputStream fos = new FileOutputStream(file, true);
            // replaceAll treats the decoded text as a regular expression and replaces each match
            // with a newline.
            content = content.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n");
            writeEntry(fos, content);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void writeToDownloads(String content) {
        
        // The relative path starts with the Downloads directory name, followed by configString42
        // and a decoded subfolder.
        StringBuilder logPath = new StringBuilder(Environment.DIRECTORY_DOWNLOADS); 
        logPath.append(File.separator);
        logPath.append(AppConfig3.configString42);
        logPath.append(File.separator);
        logPath.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // A null Uri means no entry could be found or inserted, and the crash text is then
            // dropped silently.
            Uri fileUri = MediaStoreUris.findOrInsertDownload(fileName, fileName, logPath.toString(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (fileUri == null) {
                return;
            }
            ContentResolver resolver = AppHelper2.getApplication().getContentResolver();
            OutputStream outputStream = resolver.openOutputStream(fileUri);
            // The UTF-8 writer is buffered. Closing it in the finally block also closes the
            // resolver's output stream.
            Writer writer = new OutputStreamWriter(new BufferedOutputStream(outputStream), StandardCharsets.UTF_8);

            try {
                // Writes a decoded header, the current date and a newline before the crash text.
                writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
                writer.write(new Date().toString());
                writer.write("\n");
                writer.write(content);
                writer.flush();

            } catch (IOException e) {

            } finally {
                try {
                    writer.close();
                } catch (IOException e) {

                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Null content writes nothing. The writer is flushed but not closed, so the caller keeps
     * ownership of the stream and closes it.
     */
    private void writeEntry(OutputStream out, String string) throws IOException {
        if (string == null)
            return;
        String lineSeparator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Falls back to "\n" when the line-separator property is absent.
        lineSeparator = (lineSeparator == null) ? "\n" : lineSeparator;
        // An unsupported charset name throws UnsupportedEncodingException, which is an IOException
        // and reaches the caller's catch.
        Writer writer = new OutputStreamWriter(out, StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(new Date().toString());
        writer.write(lineSeparator);
        writer.write(string);
        writer.flush();
    }
}
