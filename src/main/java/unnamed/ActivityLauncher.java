/*
 * Static helpers that start activities from a Context or Activity, building intents from decoded
 * strings and reporting success as a boolean instead of throwing. openHelpPage, openUri and
 * openWebUrl start through startIntent, which turns any exception from startActivity into a
 * printed stack trace and false, so callers can fall back. openHelpPage uses that result to retry
 * through openWebUrl. openUri and openWebUrl add FLAG_ACTIVITY_NEW_TASK, which Android needs when
 * starting an activity from a non-activity Context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class ActivityLauncher {

    /**
     * The first intent has no NEW_TASK flag; if startIntent reports failure, the page is requested
     * again through openWebUrl with another decoded string as its suffix.
     */
    public static void openHelpPage(Context context) {
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        Intent intent = new Intent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
        if (!startIntent(context, intent)) {
            openWebUrl(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean openUri(Context context, String string) {
        // TextUtils.isEmpty covers both null and "", so either returns false before any parsing.
        if (context == null || TextUtils.isEmpty(string))
            return false;

        Uri parse = Uri.parse(string);
        if (parse == null) return false;

        Intent intent = new Intent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), parse);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startIntent(context, intent);
    }

    public static boolean launchPackage(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // getLaunchIntentForPackage returns null for a package with no launch activity; any
            // exception from the lookup or the start is caught and reported as false.
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            return true;
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return false;
    }

    // Decodes a string and discards the result.
    public static void preloadString() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static boolean startIntent(Context context, Intent intent) {
        try {
            // Catching Exception covers ActivityNotFoundException when nothing handles the intent,
            // so callers get false rather than a crash.
            context.startActivity(intent);
            return true;
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return false;
    }

    public static boolean openWebUrl(Context context, String string2) {
        if (context == null || TextUtils.isEmpty(string2))
            return false;

        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The argument is appended unencoded to the decoded prefix, so it must already be valid
        // URI text.
        Uri parse = Uri.parse(url + string2);
        Intent intent = new Intent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), parse);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startIntent(context, intent);
    }

    public static boolean startIntentForResult(Activity activity, Intent intent, int flag) {
        try {
            // flag is passed as the request code that comes back to onActivityResult.
            activity.startActivityForResult(intent, flag);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // Decodes a string and discards the result.
    public static void preloadOtherString() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // The formatted result is not used.
    public static void formatQuery(
        String query, String string2,
        boolean useDefArgs, boolean arg0, boolean arg1, boolean arg2, boolean arg3) {
        String format = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // The query is URL-encoded with a decoded charset name first; an unsupported charset
            // or a format mismatch is swallowed by the empty catch.
            String.format(
                    format,
                    URLEncoder.encode(query, StringDecoder.decode(new byte[]{}, new byte[]{})),
                    string2, (useDefArgs), (arg0), (arg1), (arg2), (arg3));
        } catch (Exception ignored) {
        }
    }
}
