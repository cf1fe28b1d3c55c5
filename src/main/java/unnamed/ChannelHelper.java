/*
 * Resolves the distribution channel as a numeric string and caches it in the static channel field,
 * so later calls return it without any lookup. getChannel tries ChannelUtils first, then the
 * second split field of a prefixed entry name inside the installed APK. If the result is not an
 * integer, it uses a debug-only property, then defaultChannelId. A separate pair of methods stores
 * and reads a channel id in the default SharedPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelHelper {

    private static final String CHANNEL_PREF_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String channel;

    private static String channelEntryName;

    /**
     * This is the fallback used when -1 is passed, when nothing is saved, or when the resolved
     * channel is not numeric.
     */
    private static int defaultChannelId = AppConfig3.configInt2;

    public static void saveChannelOrDefault(Context c, int id) {
        // -1 means no id was given, so the default id is stored instead.
        if (id == -1)
            putChannelId(c, defaultChannelId);
        else
            putChannelId(c, id);
    }

    public static String getChannel(Context context) {

        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        channel = ChannelUtils.getChannel(context);
        if (TextUtils.isEmpty(channel)) {
            // The APK scan runs at most once per process, because readChannelFromApk always leaves
            // channelEntryName non-null, possibly empty.
            if (channelEntryName == null) {
                readChannelFromApk(context);
            }

            // An empty entry name splits into one element, so channel becomes "" and fails the
            // integer check below.
            String[] s = channelEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            channel = "";
            if (s.length >= 2) {
                channel = s[1];
            }
        }

        // The parse only validates the value. A non-numeric or empty channel such as "abc" throws
        // and is replaced.
        try {
            //noinspection ResultOfMethodCallIgnored
            Integer.parseInt(channel);
        } catch (Exception e) {
            if (DebugFlags.isDebug()) {
                channel = MediaStoreProperties.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            // Outside debug builds, or when the property is empty, "" becomes
            // String.valueOf(defaultChannelId).
            if (TextUtils.isEmpty(channel))
                channel = String.valueOf(defaultChannelId);
        }

        return channel;
    }

    private static void putChannelId(Context c, int id) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(CHANNEL_PREF_KEY, id);
        // apply updates the in-memory preferences at once, so getSavedChannelId sees the value
        // immediately, but the disk write is asynchronous and its failure is not reported.
        editor.apply();
    }

    // Scans the installed APK for an entry whose name carries the channel.
    private static synchronized void readChannelFromApk(Context context) {
        ZipFile zipFile = null;
        String apkPath = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            zipFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String entryName = entry.getName();
                // Meeting this name ends the scan by throwing. The catch only logs, so any prefix
                // match found earlier is kept.
                if (entryName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // Later matches overwrite earlier ones, so the last prefixed entry in zip order
                // wins.
                if (entryName.startsWith(prefix)) {
                    channelEntryName = entryName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // This marks the scan as done even when the APK could not be opened.
            if (channelEntryName == null) {
                channelEntryName = "";
            }
        }
    }

    /**
     * Returns defaultChannelId when no id has been saved.
     */
    private static int getSavedChannelId(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        int channelId = sharedPref.getInt(CHANNEL_PREF_KEY, defaultChannelId);

        return channelId;
    }
}
