/*
 * Writes debug log lines into dated folders on external storage. logEvent and
 * logEventIfOverThreshold filter events by a tag pulled out of the event name, check
 * DebugFlags.isDebug(), and hand a formatted line to logDebug or logInfo, which pass it on to
 * writeLogAsync. Each write runs on a background thread. That thread picks the day's folder
 * through resolveLogDir, which also prunes older folders, then builds the text and path and calls
 * FileUtils2.writeText.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class ExternalLogger {

    /**
     * Filled once in the static block. Both public event methods drop events whose extracted tag
     * is in this set.
     */
    private static final Set<String> ignoredTags = new HashSet<>();

    private ExternalLogger() {
    }

    /**
     * Minimum value of data's size field for logEventIfOverThreshold to log: 499 is skipped and
     * 500 is logged. A missing or non-numeric field reads as 0 through optInt and is skipped.
     */
    public static final int SIZE_THRESHOLD = 500;

    static {
        ignoredTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void logInfo(String tag, String message) {
        // Arguments go by position: the decoded label fills writeLogAsync's tag, the caller's tag
        // fills its message, and the caller's message fills its fileName.
        writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message);
    }

    public void logDebug(String tag, String message) {
        writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message);
    }

    private String resolveLogDir(String str) {
        String filePathSub = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                Environment.getExternalStorageDirectory());
        File file = new File(filePathSub);
        // Creates the base folder on first use. listFiles returns null if it is still not a
        // readable directory, and then no log is written.
        if (!file.exists()) {
            file.mkdirs();
        }

        File[] files = file.listFiles();
        if (files == null) {
            return null;
        }

        // oldest first
        Arrays.sort(files, new Comparator<File>() {
            public int compare(File file, File file1) {
                // Uses the sign of the long difference instead of casting it to int, which could
                // overflow for far-apart times.
                long l = file.lastModified() - file1.lastModified();
                if (l > 0) {
                    return 1;
                } else if (l == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }

        });
        //最多保留3天以内的日志
        if (files.length > 3) {
            // Deletes the oldest entries until three remain: with 5 entries, count is 2, so
            // files[0] and files[1] are deleted. The check runs before today's folder is created,
            // so a new day can leave four entries until the next write.
            int count = files.length - 3;
            for (int i = 0; i < count; i++) {
                File file2 = files[i];
                FileUtils2.deleteRecursively(file2.getAbsolutePath());
            }
        }

        File res = new File(filePathSub + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);

        if (res.exists()) {
            return res.getAbsolutePath();
        } else {
            // The path is returned whether or not mkdirs succeeds.
            return res.mkdirs() ? res.getAbsolutePath() : res.getAbsolutePath();
        }
    }

    private void writeLogAsync(final String tag, final String message, final String fileName) {
        // Each call creates a new cached thread pool to run a single task.
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String tagAndMsg = buildTaggedMessage(tag, message);
                // The folder date comes from ServerClock2, while the time inside the line uses the
                // device clock, so the two can differ.
                String dirResInternal = DateUtils3.formatDateWithStyle(new Date(ServerClock2.getInstance().getCurrentTime()), DateStyle.YYYY_MM_DD);
                String dirRes = resolveLogDir(dirResInternal);
                if (dirRes != null) {
                    String str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tagAndMsg, DateUtils3.formatDateWithStyle(new Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE));

                    String sanitizedText = sanitizeText(str);

                    String absolutePath = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), dirRes, sanitizedText);

                    FileUtils2.writeText(absolutePath, fileName, false);
                }
            }
        });
    }

    private String buildTaggedMessage(String tag, String message) {
        String event = null;
        // When both markers are found, the kept text starts 5 characters after the first marker's
        // position and ends at the second marker. substring throws if the second marker occurs
        // before that point. Otherwise the whole message is used.
        int start = message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int end = message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (start != -1 && end != -1) {
            event = message.substring(start + 5, end);
        } else {
            event = message;
        }
        return tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + event;
    }

    private String extractTag(String tag) {
        int start = tag.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int end = tag.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (start != -1 && end != -1) {
            // Uses the same marker search with an offset of 6. It returns null when either marker
            // is missing, and HashSet.contains(null) is false, so such events are not filtered
            // out.
            return tag.substring(start + 6, end);
        }
        return null;
    }

    private String sanitizeText(String text) {
        // replaceAll treats the first decoded string as a regular expression.
        return text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static ExternalLogger getInstance() {
        return InstanceHolder.getInstance();
    }

    public void logEvent(String name, String message, JSONObject data) {
        String extractedTagName = extractTag(name);
        if (ignoredTags.contains(extractedTagName)) {
            return;
        }
        if (DebugFlags.isDebug()) {
            // data must be non-null, since toString is called on it. Nothing is logged unless the
            // debug flag is set.
            logDebug(name, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), name, message, data.toString()));
        }
    }

    public void logEventIfOverThreshold(String name, String message, JSONObject data) {
        String tag = extractTag(name);
        if (ignoredTags.contains(tag)) {
            return;
        }
        int size = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (size < SIZE_THRESHOLD) {
            return;
        }
        if (DebugFlags.isDebug()) {
            String log = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), name, message, size);
            logInfo(name, log);
        }
    }

    /**
     * Same holder idiom: the single logger is created when getInstance first initialises this
     * class.
     */
    public static class InstanceHolder {
        private static final ExternalLogger INSTANCE = new ExternalLogger();

        private InstanceHolder() {
        }

        public static ExternalLogger getInstance() {
            return INSTANCE;
        }
    }
}
