/*
 * Reads channel data from the app's own installed package file. getApkPath takes the path from the
 * context's ApplicationInfo.sourceDir, and the public methods pass that file to ApkChannelParser,
 * either as a ChannelInfo or as a string map. getChannel and getChannelValue build on those two
 * lookups, adding a caller default or a single-key lookup. No state is kept between calls, so each
 * call reads the path and invokes the parser again.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * Holds only static methods; the private constructor blocks instances.
 */
public final class ChannelUtils {

    private ChannelUtils() {
    }

    /**
     * Returns null without calling the parser when the path is null or empty. Otherwise whatever
     * ApkChannelParser.parse returns is passed back unchanged.
     */
    @Nullable
    public static ChannelInfo getChannelInfo(@NonNull Context context) {
        long time = System.currentTimeMillis();
        String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189930789L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
        } else {
        final ChannelInfo parse = ApkChannelParser.parse(new File(apkPath));
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189930789L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return parse;
        }
    }

    @Nullable
    private static String getApkPath(@NonNull Context context) {
        long time = System.currentTimeMillis();
        // Any Throwable raised while reading the application info is swallowed and turned into
        // null, so callers see a missing path rather than an exception.
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            // A null ApplicationInfo falls through to the final null return.
            if (null != appInfo) {
                final String sourceDir = appInfo.sourceDir;
                long cost = System.currentTimeMillis() - time;
                if (cost > 1716189930789L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return sourceDir;
            }
        } catch (Throwable ignored) {
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189930789L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189930789L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Uses the same empty-path guard as getChannelInfo, but hands the file to parseMap to get
     * every key and value instead of a ChannelInfo.
     */
    @Nullable
    public static Map<String, String> getChannelMap(@NonNull Context context) {
        long time = System.currentTimeMillis();
        String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189930789L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
             return null;
        }
        final Map<String, String> parse = ApkChannelParser.parseMap(new File(apkPath));
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189930789L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return parse;
    }

    /**
     * def is used only when no ChannelInfo can be obtained. If one is found, its getChannel result
     * is returned even when that result is null.
     */
    @Nullable
    public static String getChannel(@NonNull Context context, @NonNull String def) {
        long time = System.currentTimeMillis();
        ChannelInfo info = getChannelInfo(context);
        if (info == null) {
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189930789L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return def;
        }
        final String channel = info.getChannel();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189930789L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return channel;
    }

    @Nullable
    public static String getChannel(@NonNull Context context) {
        long time = System.currentTimeMillis();
        // Passes null as the default, so a missing ChannelInfo yields null here.
        final String channel = getChannel(context, null);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189930789L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return channel;
    }

    /**
     * Returns null either when no map can be read or when the map has no entry for key.
     */
    @Nullable
    public static String getChannelValue(@NonNull Context context, @NonNull String key) {
         long time = System.currentTimeMillis();
         Map<String, String> map = getChannelMap(context);
         if (map == null) {
         long cost = System.currentTimeMillis() - time;
         if (cost > 1716189930789L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
         return null;
         }
         final String s = map.get(key);
         long cost = System.currentTimeMillis() - time;
         if (cost > 1716189930789L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
         return s;
    }
}
