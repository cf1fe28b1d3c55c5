/*
 * Installs itself as the default uncaught exception handler and turns each reported Throwable into
 * a text file of key=value lines under a directory on external storage. The file holds the app
 * version, Build fields, storage and memory figures, custom data and a stack trace.
 * handleException is the central path: collectDeviceInfo and buildExtraInfo fill the shared
 * properties object, the stack trace is added, then saveReport writes the file and sets the two
 * marker flags that decide whether onCrashHandled runs. uncaughtException restores the previous
 * handler, reports the crash, then either forwards to that handler in SILENT mode or logs and
 * restarts the process through ProcessPhoenix. register must run first so that the context and the
 * previous handler exist. The properties object lives on the single shared instance and is never
 * cleared, so keys from earlier reports stay unless overwritten.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import com.syvetor.basis.crashreport.ReportingInteractionMode;
import com.syvetor.basis.utils.ProcessPhoenix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * Callers normally reach one shared instance through getInstance, and the instance fields below
 * carry state from one report to the next.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {
    // Library TAG used for all logging
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    // property keys used in the report file

    private static final String KEY_APP_VERSION_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_APP_VERSION_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_CRASH_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_PACKAGE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_FILES_DIR = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_MODEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_OS_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BOARD = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BRAND = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_DEVICE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_DISPLAY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_FINGERPRINT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BUILD_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_PRODUCT_MODEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_PRODUCT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_TAGS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BUILD_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BUILD_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BUILD_USER = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_TOTAL_STORAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_AVAILABLE_STORAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_CUSTOM_DATA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_STACK_TRACE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * These three markers are substrings that saveReport searches for in the stack trace text to
     * decide whether the report is passed on.
     */
    private static final String MARKER_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String MARKER_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String MARKER_SILENT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_ROM_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_DENSITY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_MAX_MEMORY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_REPORT_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Once this key is present in properties, saveReport puts REPORT_FILE_PREFIX in front of the
     * file name; reportSilently is what sets it.
     */
    public static final String KEY_SESSION_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created lazily by getInstance.
     */
    private static CrashReporter instance;
    private static final int MAX_ATTEMPTS = 5;
    public static final String REPORT_FILE_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REPORT_FILE_EXTENSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_MARKER = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set by register or setContext; collectDeviceInfo, listReportFiles and the restart in
     * uncaughtException all depend on it.
     */
    private Context context;

    /**
     * The handler that was installed before register ran; it is put back by restoreDefaultHandler
     * and receives the crash in SILENT mode.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Accumulates every report field. handleException overwrites keys but never clears the object,
     * so a session id set by reportSilently persists into later reports.
     */
    private Properties properties = new Properties();

    /**
     * Each entry becomes one line of the KEY_CUSTOM_DATA value, built by buildExtraInfo.
     */
    public Map<String, String> customData = new HashMap<>();
    /**
     * With the default SILENT mode, uncaughtException forwards the crash to the previous handler
     * instead of restarting the process.
     */
    private ReportingInteractionMode interactionMode =
        ReportingInteractionMode.SILENT;
    private Bundle extras = new Bundle();

    /**
     * Holds the path built the first time getLogDirectory runs, and is reused for every later
     * report.
     */
    private String logDirectory = null;
    /**
     * Both flags are reset by handleException before each save and set by saveReport when the
     * stack trace contains the markers.
     */
    private boolean hasPrimaryMarker = false;
    private boolean hasSecondaryMarker = false;


    /**
     * The method is synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized CrashReporter getInstance() {
        if (instance == null) {
            CrashReporter.instance = new CrashReporter();
        }
        return CrashReporter.instance;
    }


    /**
     * Static, so it is shared across instances. uploadReport dereferences it, so setUploadUri must
     * have run first.
     */
    private static Uri reportUploadUri;

    /**
     * Builds the path from the log directory, the optional prefix, a fixed string, the current
     * milliseconds and the extension, then writes properties to it. It returns the path, or null
     * if anything throws.
     */
    private String saveReport() {
        try {
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timestamp = System.currentTimeMillis();
            String sessionID = properties.getProperty(KEY_SESSION_ID);
            String fullPath = getLogDirectory() + (sessionID != null ? REPORT_FILE_PREFIX : "") + StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp +
             REPORT_FILE_EXTENSION;
            File reportFile = new File(fullPath);
            // The stream opens in append mode, so a second save in the same millisecond adds to
            // the existing file.
            FileOutputStream trace = new FileOutputStream(reportFile, true);
            LogUtils.infoWithArg(TAG, fullPath, this);
            // handleException must have set the stack trace first. A primary marker needs both
            // MARKER_PRIMARY and MARKER_SECONDARY to be present; MARKER_SILENT alone sets the
            // second flag.
            String strProperty = properties.getProperty(KEY_STACK_TRACE);
            if (strProperty.contains(MARKER_PRIMARY) && strProperty.contains(MARKER_SECONDARY)) {
                hasPrimaryMarker = true;
            } else if (strProperty.contains(MARKER_SILENT)) {
                hasSecondaryMarker = true;
            }
            // Every match of the StringDecoder regex becomes a newline. The rewritten trace is
            // stored back into properties, so it stays that way for later writes.
            String strProperty2 = strProperty.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n");
            properties.setProperty(KEY_STACK_TRACE, strProperty2);
            writeProperties(trace, properties);
            trace.flush();
            trace.close();
            return fullPath;
        } catch (Exception e) {
            LogUtils.errorWithThrowable(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        return null;
    }

    private void archiveLogs(Context context, String fileName) {
        FileStoreUtils.readFile(fileName);
        FileStoreUtils.getLastSegment(fileName);
    }


    /**
     * Returns total bytes on the data partition as block count times block size; for example,
     * 1,000,000 blocks of 4096 bytes gives 4,096,000,000. Both operands are long, so the product
     * does not overflow int.
     */
    public static long getTotalStorage() {
        StatFs sf = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = sf.getBlockSize();
        long blockCount = sf.getBlockCount();
        return blockCount * blockSize;
    }

    /**
     * A static bridge that lets UploadThread set the outer reporter's context; it returns the same
     * context it was given.
     */
    public static Context setContext(CrashReporter reporter, Context context) {
        reporter.context = context;
        return context;
    }

    /**
     * Returns free bytes as the blocks available to apps times block size, so the figure can be
     * lower than the raw free space.
     */
    public static long getAvailableStorage() {
        StatFs sf = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = sf.getBlockSize();
        long availableBlocks = sf.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    /**
     * Mutates the caller's report by adding three fixed entries (one with an empty value), then
     * builds a URL from reportUploadUri and passes both to ReportUploader. An unparsable URI
     * string throws MalformedURLException, which is an IOException.
     */
    private static void uploadReport(Context context, Properties report) throws UnsupportedEncodingException, IOException,
        KeyManagementException, NoSuchAlgorithmException {
        report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        URL url = new URL(reportUploadUri.toString());
        LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url.toString());
        ReportUploader.upload(report, url);
    }

    /**
     * Every value is stored as a String because writeProperties casts values to String. If any
     * exception is thrown, collection stops at that point and is logged, and the fields already
     * put remain.
     */
    private void collectDeviceInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            if (pi != null) {
                // A null versionName is replaced by a fixed string, because Properties rejects
                // null values with a NullPointerException.
                properties.put(KEY_APP_VERSION_NAME, (pi.versionName == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : pi.versionName));
                properties.put(KEY_APP_VERSION_CODE, "" + pi.versionCode);
            } else {
                properties.put(KEY_PACKAGE_NAME, (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            properties.put(KEY_PACKAGE_NAME, context.getPackageName());
            properties.put(KEY_MODEL, Build.MODEL);
            properties.put(KEY_OS_VERSION, Build.VERSION.RELEASE);
            properties.put(KEY_BOARD, Build.BOARD);
            properties.put(KEY_BRAND, Build.BRAND);
            properties.put(KEY_DEVICE, Build.DEVICE);
            properties.put(KEY_DISPLAY, Build.DISPLAY);
            properties.put(KEY_FINGERPRINT, Build.FINGERPRINT);
            properties.put(KEY_HOST, Build.HOST);
            properties.put(KEY_BUILD_ID, Build.ID);
            properties.put(KEY_PRODUCT_MODEL, Build.MODEL);
            int versionCode = AppSystemUtils.getVersionCode(context, context.getPackageName());
            String model = Build.PRODUCT;
            // The product value joins Build.PRODUCT, two fixed strings and the version code
            // returned by AppSystemUtils.
            properties.put(KEY_PRODUCT, (model + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + versionCode));
            properties.put(KEY_TAGS, Build.TAGS);
            properties.put(KEY_BUILD_TIME, "" + Build.TIME);
            properties.put(KEY_BUILD_TYPE, Build.TYPE);
            properties.put(KEY_BUILD_USER, Build.USER);
            long totalStorage = getTotalStorage();
            properties.put(KEY_TOTAL_STORAGE, "" + totalStorage);
            long availableStorage = getAvailableStorage();
            properties.put(KEY_AVAILABLE_STORAGE, "" + availableStorage);
            properties.put(KEY_FILES_DIR, context.getFilesDir().getAbsolutePath());
            // The helper receives the context field rather than the parameter; when called from
            // handleException they are the same object.
            MemoryInfoHelper memoryInfoHelper = new MemoryInfoHelper(this.context);
            String memory = memoryInfoHelper.dumpMemoryInfo();

            // The fallback string keeps a null from the helper out of properties, for the same
            // null-value reason as above.
            if (memory != null) {
                properties.put(KEY_ROM_ID, memory);
            } else {
                properties.put(KEY_ROM_ID, (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            final float density = context.getResources().getDisplayMetrics().density;
            properties.put(KEY_DENSITY, String.valueOf(density));

            // Converts maximum heap bytes to whole MiB, for example 268435456 / 1024 / 1024 = 256,
            // then appends a fixed suffix.
            final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024L / 1024L);
            properties.put(KEY_MAX_MEMORY, Integer.toString(maxMemory) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            LogUtils.errorWithThrowable(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
    }

    /**
     * Builds the path once, from the external storage root, fixed strings and the configured
     * directory name, and creates the directories if they are missing. Later calls return the
     * cached path even if the config changes.
     */
    private String getLogDirectory() {
        if (logDirectory == null) {
            logDirectory = Environment.getExternalStorageDirectory()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                 ConfigProvider3.getInstance().getConfig().getDirectoryName() + StringDecoder.decode(new byte[]{}, new byte[]{});
            logDirectory += StringDecoder.decode(new byte[]{}, new byte[]{});
            File file = new File(logDirectory);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return logDirectory;
    }

    /**
     * A static bridge used by UploadThread.run to reach the private archiveLogs.
     */
    public static void archiveLogsFor(CrashReporter reporter, Context context, String fileName) {
        reporter.archiveLogs(context, fileName);
    }

    /**
     * Produces one line per customData entry as key, separator, value, newline; an empty map gives
     * an empty string. Line order follows HashMap iteration, not insertion order.
     */
    private String buildExtraInfo() {
        String ret = "";
        for (Iterator iterator = customData.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, String> entry = (Map.Entry<String, String>) iterator.next();
            ret += entry.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getValue() + '\n';
        }

        return ret;

    }

    public static Context getContext(CrashReporter reporter) {
        return reporter.context;
    }

    /**
     * Deletes each name returned by listReportFiles from the app's internal files directory.
     * Nothing happens when that list is null.
     */
    public void deleteReportFiles() {
        String[] fileNames = listReportFiles();
        if (fileNames != null) {
            for (String fileName : fileNames) {
                new File(context.getFilesDir(), fileName).delete();
            }
        }
    }

    /**
     * Writes a header made of a fixed string and the current Date, then one key=value line per
     * entry. The system line separator is used, falling back to "\n". Values are not escaped, so a
     * multi-line stack trace spans several lines of output. An unsupported encoding name throws
     * UnsupportedEncodingException.
     */
    public synchronized void writeProperties(OutputStream out, Properties properties) throws IOException {
        if (properties == null) {
            return;
        }
        String lineSep = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (lineSep == null) {
            lineSep = "\n";
        }

        final StringBuilder buffer = new StringBuilder(200);
        OutputStreamWriter writer = new OutputStreamWriter(out, StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(new Date().toString());
        writer.write(lineSep);
        for (Map.Entry<Object, Object> e : properties.entrySet()) {
            // Every key and value must be a String, or the casts throw ClassCastException.
            buffer.append((String) e.getKey());
            buffer.append('=');
            buffer.append((String) e.getValue());
            buffer.append(lineSep);
            writer.write(buffer.toString());
            // The buffer is cleared so the next entry does not repeat earlier text.
            buffer.setLength(0);
        }

        // The writer is never closed, and the caller closes the underlying stream directly, so
        // this flush is what gets the buffered text into the file.
        writer.flush();
    }

    public synchronized void setUploadUri(Uri uri) {
        reportUploadUri = uri;
    }

    /**
     * A null mode falls back to interactionMode. A null exception is replaced by a new Exception
     * with a fixed message, so the trace steps always have something to print.
     */
    public void handleException(Throwable exception, ReportingInteractionMode reportingInteractionMode) {
        if (reportingInteractionMode == null) {
            reportingInteractionMode = this.interactionMode;
        }
        if (exception == null) {
            exception = new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        collectDeviceInfo(context);
        properties.put(KEY_CUSTOM_DATA, buildExtraInfo());

        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);

        // When the message is null, Writer.append writes the text "null".
        printWriter.append(exception.getMessage());

        exception.printStackTrace(printWriter);

        LogUtils.getStackTraceString(exception);

        // After the full trace, each cause in the chain is printed again as its own trace until
        // getCause returns null.
        Throwable cause = exception.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }

        properties.put(KEY_STACK_TRACE, result.toString());
        printWriter.close();

        // The flags are reset here so that a previous report's markers cannot suppress this one.
        hasPrimaryMarker = false;
        hasSecondaryMarker = false;

        // saveReport returns null on failure, and that null is still logged.
        String reportFileName = saveReport();
        LogUtils.infoWithArg(TAG, reportFileName, this);

        // reports whose stack trace carries one of the markers are not passed on
        if (hasPrimaryMarker || hasSecondaryMarker) {
            return;
        }

        // SILENT and TOAST call onCrashHandled with a null file name, while NOTIFICATION and any
        // other mode do nothing further.
        if (reportingInteractionMode == ReportingInteractionMode.SILENT ||
            reportingInteractionMode == ReportingInteractionMode.TOAST) {
            onCrashHandled(context, null);
        } else if (reportingInteractionMode == ReportingInteractionMode.NOTIFICATION) {
        }
    }

    /**
     * Does nothing if register never ran or no handler existed before it.
     */
    public void restoreDefaultHandler() {
        if (defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
    }

    public void setInteractionMode(ReportingInteractionMode reportingInteractionMode) {
        interactionMode = reportingInteractionMode;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    /**
     * Each call starts a new thread, which runs archiveLogsFor with that thread's own fileName
     * field.
     */
    public void startUploadThread() {
        UploadThread uploadTread = new UploadThread();
        uploadTread.start();
    }

    /**
     * Returns the names in the internal files directory that end with a fixed suffix. It returns
     * null when the context or the directory is null, and File.list itself may return null.
     */
    public String[] listReportFiles() {
        Context context = this.context;
        if (context == null) {
            return null;
        }
        File filesDir = context.getFilesDir();
        if (filesDir == null) {
            return null;
        }
        return filesDir.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                if (name != null) {
                    return name.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        });
    }

    /**
     * An empty hook that handleException calls in SILENT and TOAST modes; a subclass can override
     * it.
     */
    public void onCrashHandled(Context ctx, String fileName) {
    }


    /**
     * An inner, non-static class, so it reaches its outer reporter through CrashReporter.this.
     */
    public final class UploadThread extends Thread {
        private String filePath = null;
        private String fileName = null;

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        /**
         * Sets the context only when the outer reporter has none, so an existing context is never
         * replaced.
         */
        public void ensureContext(Context context) {
            if ((CrashReporter.getContext(CrashReporter.this)) == null) {
                CrashReporter.setContext(CrashReporter.this, context);
            }
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        /**
         * Any exception is logged rather than rethrown, so the thread simply ends.
         */
        @Override
        public void run() {
            try {
                archiveLogsFor(CrashReporter.this, CrashReporter.getContext(
                    CrashReporter.this), fileName);
            } catch (Exception e) {
                LogUtils.errorWithArg(StringDecoder.decode(new byte[]{}, new byte[]{}), "", this);
            }

        }

    }


    /**
     * The entry appears in the custom data of the next report, and reusing a key replaces the
     * previous value.
     */
    public void putCustomData(String key, String value) {
        this.customData.put(key, value);
    }


    public void reportException(Throwable exception) {

        handleException(exception, interactionMode);
    }

    /**
     * Because properties is never cleared, the session id put here gives this save and every later
     * save the REPORT_FILE_PREFIX.
     */
    public void reportSilently(Throwable exception) {

        this.properties.put(KEY_SESSION_ID, StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleException(exception, ReportingInteractionMode.SILENT);
    }

    /**
     * Returns true for an empty array and false at the first name lacking the prefix; a null array
     * throws NullPointerException.
     */
    public boolean hasOnlyPrefixedFiles(String[] fileArray) {

        for (String fileName : fileArray) {
            if (!fileName.startsWith(REPORT_FILE_PREFIX))
                return false;
        }

        return true;
    }

    /**
     * The current default handler is saved before being replaced, so it can later be restored or
     * receive forwarded crashes.
     */
    public void register(Context ctx) {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.context = ctx;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The previous handler is restored first, so a crash raised while reporting goes to it
        // instead of back here. Exceptions from reporting are swallowed so the steps below still
        // run.
        try {
            restoreDefaultHandler();
            reportException(e);
        } catch (Exception ex) {
        }

        // In TOAST mode the crashing thread waits 4000 ms before continuing.
        if (interactionMode == ReportingInteractionMode.TOAST) {
            try {
                Thread.sleep(4000);
            } catch (InterruptedException e1) {
                LogUtils.errorWithThrowable(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e1);
            }
        }

        // Forwarding needs defaultHandler to be non-null, which means register ran while some
        // handler was already installed.
        if (interactionMode == ReportingInteractionMode.SILENT) {
            defaultHandler.uncaughtException(t, e);
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // Logs the application label together with the exception message before restarting.
            try {

                CharSequence applicationName =
                    context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).loadLabel(context.getPackageManager());
                LogUtils.errorWithThrowable(TAG, applicationName + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage(), e);

            } catch (PackageManager.NameNotFoundException e1) {
                LogUtils.errorWithThrowable(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e1);
            } finally {
                LogUtils.infoWithArg(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid(), this);
                // Because this sits in finally, the process restarts even when the label lookup
                // throws NameNotFoundException.
                ProcessPhoenix.restart(context);
            }
        }
    }
}
