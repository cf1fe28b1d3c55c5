/*
 * Works out a numeric app channel string and caches it in the public static `channel` field.
 * getChannel returns the cached value when it is non-empty. Otherwise it asks
 * ChannelUtils.getChannel, and only if that comes back empty does it fall back to the APK. The APK
 * fallback has scanApkChannel read the installed APK's zip entries once, caching the matching
 * entry name in channelEntry (null = not scanned, "" = nothing found). getChannel then splits that
 * name and keeps the second piece only if it parses as an int.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader {
    private static final String CHANNEL_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Stays null until the first scan. scanApkChannel always leaves it non-null, so getChannel
     * scans the APK at most once per process.
     */
    private static String channelEntry;

    /**
     * 扫描 APK 中全部 entry，记录以渠道前缀开头的 entry 名（多个时取最后一个），
     * 未找到时记为空串。
     * 最坏情况性能 O(n)(n=app 中的entry数量)
     */
    private synchronized static void scanApkChannel(Context context) {
        final long _sNotes = System.currentTimeMillis();

        // sourceDir is the path of the installed base APK, which is opened directly as a zip
        // archive.
        String apkPath = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});

        ZipFile apkZip = null;
        try {
            apkZip = new ZipFile(apkPath);

            // 遍历所有 entry，获取渠道对应的zip entry name
            Enumeration entries = apkZip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();

                if (entryName.startsWith(prefix)) {
                    channelEntry = entryName;
                }
            }
        } catch (IOException e) {
            // On an I/O failure, channelEntry keeps whatever was matched before the error, and the
            // finally block still closes the archive.
            e.printStackTrace();
        } finally {
            try {
                if (apkZip != null) {
                    apkZip.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // This runs even after an exception, guaranteeing getChannel can call split on
            // channelEntry without a null check.
            if (channelEntry == null) {
                channelEntry = "";
            }
        }

        long _eNotes = System.currentTimeMillis() - _sNotes;
        if (_eNotes > 1716189927636L) {
            System.out.println(_eNotes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An empty string counts as unresolved, so a failed lookup is retried (ChannelUtils queried
     * again) on every call.
     */
    public static String channel;

    public static String getChannel(Context context) {
        final long _sNotes = System.currentTimeMillis();

        if (!TextUtils.isEmpty(channel)) {
            long _eNotes = System.currentTimeMillis() - _sNotes;
            if (_eNotes > 1716189927636L) {
                System.out.println(_eNotes + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return channel;
        }

        channel = ChannelUtils.getChannel(context);
        if (TextUtils.isEmpty(channel)) {
            if (channelEntry == null) {
                scanApkChannel(context);
            }

            // Takes the second piece of the split. A name that splits into [a, b, c] yields b,
            // while a name without the separator yields one piece and leaves channel as "".
            String[] channelInfos = channelEntry.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            channel = "";
            if (channelInfos.length >= 2) {
                channel = channelInfos[1];
            }

            // Only int-parsable channels survive. "1024" is kept, but "abc", "" or "3000000000"
            // (beyond int range) make parseInt throw and reset channel to "".
            try {
                Integer.parseInt(channel);
            } catch (Exception e) {
                channel = "";
            }
        }

        long _eNotes = System.currentTimeMillis() - _sNotes;
        if (_eNotes > 1716189927636L) {
            System.out.println(_eNotes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }
}
