/*
 * Static helpers that carry out requests arriving as org.json objects: checking cached archive
 * files, reporting the network type, showing and dismissing a loading dialog, vibrating, opening
 * URIs, routing with ARouter, downloading files, showing toasts, logging out and encoding
 * payloads. Some methods answer through a dsbridge CompletionHandler as a JSON string, and others
 * return a JSON string or a plain value. Inputs are read by decoded keys with optString,
 * optBoolean or optInt defaults, so absent fields fall back to those defaults rather than throw.
 * The class keeps no fields; only the LoadingV2Dialog that showLoading returns is handed back by
 * the caller to later calls. filterValidFiles completes from a TaskExecutor task, and downloadFile
 * reports through callbacks that DownloadManager2 invokes after enqueue.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.net.download.update.NotificationInstallCreator;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public final class ShareUtils {
    /**
     * Keeps the items of a decoded array whose cached file exists and passes
     * AppSystemUtils.isArchiveValid, then completes the handler with an object holding the kept
     * items under a decoded key. When the array key is absent, the method returns without ever
     * calling the handler.
     */
    public static void filterValidFiles(JSONObject object, CompletionHandler handler) {
        final JSONArray array = object.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (array == null) {
            return;
        }
        // The length is read once on the calling thread, and the background task then iterates the
        // same array instance.
        final int length = array.length();
        TaskExecutor.getInstance().execute(() -> {
            try {
                JSONArray validItems = new JSONArray();
                for (int index = 0; index < length; index++) {
                    // getJSONObject throws on a non-object entry, which jumps to the catch below,
                    // drops every item collected so far and leaves the handler uncompleted.
                    JSONObject item = array.getJSONObject(index);
                    String optString = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    // The second field defaults to the first, so an item that carries only the
                    // first field is matched against a cached file derived from that value.
                    String optString2 = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), optString);
                    // The third field, with a decoded default, selects the cache directory through
                    // FileCache.cacheFileFor. listFiles returns null when that path is not a
                    // listable directory, and the item is then dropped.
                    File[] listFiles = FileCache.cacheFileFor(item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))).listFiles();
                    if (listFiles != null) {
                        // Only the first matching regular file is checked
                        for (File file : listFiles) {
                            // Names are compared against FileCache.toFinalName of the item's name,
                            // not the raw name. An entry with the matching name that is a
                            // directory is passed over, and the scan goes on.
                            if (file.getName().equals(FileCache.toFinalName(optString2)) && !file.isDirectory()) {
                                if (AppSystemUtils.isArchiveValid(AppHelper2.getApplication(), file.getAbsolutePath())) {
                                    validItems.put(item);
                                }
                                break;
                            }
                        }
                    }
                }
                JSONObject result = new JSONObject();
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), validItems);
                handler.complete(result.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Returns the status bar height from WindowUtils after DensityUtil.pxToDp converts it from
     * pixels.
     */
    public static double getActivityScale(Activity activity) {
        return DensityUtil.pxToDp(WindowUtils.getStatusBarHeight(activity));
    }

    /**
     * Returns a one-field JSON object whose value is a decoded label chosen from the connection.
     * If a connection exists but the active network info is null or unavailable, the initial
     * decoded value is kept.
     */
    public static String getNetworkType() {
        String network = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (NetworkUtils.isConnected()) {
            // The ethernet check runs first, so an ethernet link that is up wins over an active
            // Wi-Fi or mobile network.
            if (isMobileConnected()) {
                network = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                NetworkInfo activeNetworkInfo = getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                    // 1 is TYPE_WIFI, 0 is TYPE_MOBILE
                    if (activeNetworkInfo.getType() == 1) {
                        network = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (activeNetworkInfo.getType() == 0) {
                        // Subtypes are TelephonyManager network type constants, grouped into four
                        // labels: GPRS, EDGE, CDMA, 1xRTT, iDEN and GSM; UMTS, the EVDO variants,
                        // the HSPA family, eHRPD and TD-SCDMA; LTE and IWLAN; and NR as 20.
                        switch (activeNetworkInfo.getSubtype()) {
                            case 1:
                            case 2:
                            case 4:
                            case 7:
                            case 11:
                            case 16:
                                network = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case 3:
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                network = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case 13:
                            case 18:
                                network = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case 20:
                                network = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            default: {
                                // Unlisted subtypes fall back on the subtype name. A name equal,
                                // ignoring case, to any of the three decoded strings gets the
                                // second label, and any other name gets the first.
                                String subtypeName = activeNetworkInfo.getSubtypeName();
                                network = !subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        && !subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        && !subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            }
                        }
                    } else {
                        // An active network that is neither Wi-Fi nor mobile gets its own label.
                        network = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
        } else {
            // With no connection the value is an empty string, not the decoded default set above.
            network = "";
        }
        JSONObject jsonObject = new JSONObject();
        // A JSONException here leaves the object empty, so the caller receives {} with no field.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), network);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Reuses the given dialog when it is non-null. Otherwise it builds one on the Activity behind
     * the context, falling back to ActivityTracker's top activity. When no activity is found, it
     * returns null and shows nothing, so callers must keep the returned value for later calls and
     * for dismissLoading.
     */
    public static LoadingV2Dialog showLoading(Context context, LoadingV2Dialog dialog, JSONObject object) {
        if (dialog == null) {
            Activity activityByContext = ActivityUtils.getActivityByContext(context);
            if (activityByContext == null) {
                activityByContext = ActivityTracker.getInstance().getTopActivity();
            }
            if (activityByContext != null) {
                dialog = new LoadingV2Dialog(activityByContext);
            }
        }
        if (dialog != null) {
            // Options are applied only when an object is given: an image URL defaulting to empty
            // and a cancelable flag defaulting to false. A reused dialog keeps its earlier
            // settings when the object is null.
            if (object != null) {
                String optString = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                boolean optBoolean = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                dialog.setImageUrl(optString);
                dialog.setCancelable(optBoolean);
            }
            dialog.show();
        }
        return dialog;
    }

    public static void vibrate(JSONObject object) {
        // The duration defaults to 500 when the field is missing. Vibrator.vibrate(long) takes
        // milliseconds, so the default is half a second.
        int optInt = object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 500);
        Vibrator vibrator = (Vibrator) AppHelper2.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(optInt);
        }
    }

    /**
     * Passes the decoded URI field to ActivityLauncher.openUri and completes the handler with one
     * boolean field holding its return value. A JSONException only leaves that field out; the
     * handler is still completed.
     */
    public static void canOpenUri(Context context, JSONObject object, CompletionHandler handler) {
        String optString = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject result = new JSONObject();
        try {
            if (ActivityLauncher.openUri(context, optString)) {
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            } else {
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete(result.toString());
    }

    /**
     * Reports the ethernet network rather than the mobile one. It returns true only while the
     * state is CONNECTED or CONNECTING, and false when the service, the network info or its state
     * is missing.
     */
    public static boolean isMobileConnected() {
        NetworkInfo networkInfo;
        ConnectivityManager connectivityManager = (ConnectivityManager) Utils.getApp().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 9 is ConnectivityManager.TYPE_ETHERNET
        if (connectivityManager == null || (networkInfo = connectivityManager.getNetworkInfo(9)) == null) {
            return false;
        }
        NetworkInfo.State state = networkInfo.getState();
        if (state == null) {
            return false;
        }
        return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING;
    }

    /**
     * Queues a download that uses AppCacheFactory for caching, FileExistenceTask as the existence
     * check and NotificationInstallCreator for its notification. The file name defaults to
     * System.currentTimeMillis as a decimal string, so two defaulted requests in the same
     * millisecond share a name.
     */
    public static void downloadAndInstall(JSONObject object) {
        boolean optBoolean = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String optString = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String optString2 = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
        CacheRequest cacheRequest = new CacheRequest();
        cacheRequest.setCache(optBoolean);
        cacheRequest.setUrl(optString);
        cacheRequest.setFileName(optString2);
        DownloadBuilder create = DownloadBuilder.create();
        create.setCacheFactory(new AppCacheFactory());
        // DownloadErrorHandler is attached only when caching is off; cache requests get no
        // callback set here.
        if (!optBoolean) {
            create.setCallback(new DownloadErrorHandler());
        }
        create.setNotificationCreator(new NotificationInstallCreator());
        create.setExistenceCheck(new FileExistenceTask());
        DownloadManager2.getInstance().enqueue(cacheRequest, create);
    }

    /**
     * Does nothing for a null object or an empty route string. With the flag set, navigation(null,
     * callback) reports through the NavCallback without an explicit context; without the flag, the
     * callback is ignored. Parse and routing exceptions are printed and swallowed, so the caller
     * receives no signal.
     */
    public static void navigate(JSONObject object, NavCallback callback) {
        if (object == null) {
            return;
        }
        String optString = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean optBoolean = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(optString)) {
            return;
        }
        try {
            Postcard build = ARouter.getInstance().build(Uri.parse(optString));
            if (optBoolean) {
                build.navigation(null, callback);
            } else {
                build.navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the current time into the caller's own object, then compresses the JSON text with
     * ByteCompressor and Base64-encodes it with flag 2, Base64.NO_WRAP, giving a single line. On
     * failure, the plain JSON text is returned instead, and it already holds the timestamp if the
     * put succeeded.
     */
    public static String encodeWithTimestamp(JSONObject object) {
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            return new String(Base64.encode(ByteCompressor.compress(object.toString().getBytes(), 3), 2), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return object.toString();
        }
    }

    public static String getCachedJson(JSONObject object) {
        return EventReporter2.getValue(object);
    }

    public static void saveCachedJson(JSONObject object) {
        EventReporter2.removeValue(object);
    }

    /**
     * Returns silently for a null object or empty text. The text is captured as final so that the
     * lambda posted through ThreadUtils2 can build and show the toast on the main thread.
     */
    public static void showToast(JSONObject object) {
        if (object == null) {
            return;
        }
        final String optString = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(optString)) {
            return;
        }
        ThreadUtils2.runOnMainThread(() -> ToastUtil.makeText(AppHelper2.getApplication(), optString, 0).show());
    }

    /**
     * Accepts the possibly null dialog that showLoading returns.
     */
    public static void dismissLoading(LoadingV2Dialog loadingV2Dialog) {
        if (loadingV2Dialog != null) {
            loadingV2Dialog.dismiss();
        }
    }

    /**
     * Completes the handler with an empty JSON object, {}, only once the login provider invokes
     * its callback.
     */
    public static void logout(Context context, CompletionHandler handler) {
        ComponentManager.Companion.getInstance().getLoginProvider().logout(context, () -> handler.complete(new JSONObject().toString()));
    }

    public static boolean hasCachedJson(JSONObject object) {
        return EventReporter2.putValue(object);
    }

    /**
     * Returns null when the ConnectivityManager is unavailable or no network is active, which
     * getNetworkType checks before reading the type.
     */
    public static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager connectivityManager = (ConnectivityManager) Utils.getApp().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (connectivityManager == null) {
            return null;
        }
        return connectivityManager.getActiveNetworkInfo();
    }

    /**
     * Serializes the user provider's current user info with fastjson's JSON.toJSONString.
     */
    public static String getUserInfoJson() {
        return JSON.toJSONString(ComponentManager.Companion.getInstance().getUserProvider().getUserInfo());
    }

    /**
     * Returns false for a null object or an empty value; otherwise it returns
     * AppHelper2.checkPermission's answer for that string against the application.
     */
    public static boolean hasFile(JSONObject object) {
        if (object == null) {
            return false;
        }
        String optString = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(optString)) {
            return false;
        }
        return AppHelper2.checkPermission(AppHelper2.getApplication(), optString);
    }

    /**
     * Downloads a URL into a FileCache directory named by a decoded field, with caching off and
     * the file name defaulting to the URL itself. When the URL is empty, nothing is queued and the
     * handler is never called.
     */
    public static void downloadFile(JSONObject object, CompletionHandler completionHandler) {
        String optString = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String optString2 = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), optString);
        String optString3 = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(optString)) {
            return;
        }
        CacheRequest cacheRequest = new CacheRequest();
        cacheRequest.setCache(false);
        cacheRequest.setUrl(optString);
        cacheRequest.setFileName(optString2);
        DownloadBuilder create = DownloadBuilder.create();
        create.setCacheFactory(new FileCache(optString3));
        create.setExistenceCheck(new FileExistenceTask());
        // onStart and onDownloadProgress use setProgressData, which sends data without ending the
        // bridge call, while onSuccess and onError use complete to end it. The status field is 0
        // at start, 1 on each progress event, 2 on success and -1 on error.
        create.setCallback(new DownloadCallbackWrapper(new DownloadCallback() {
            @Override
            public void onStart() {
                JSONObject result = new JSONObject();
                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                completionHandler.setProgressData(result.toString());
            }

            @Override
            public void onDownloadProgress(long current, long total) {
                String str;
                JSONObject result = new JSONObject();
                double currentValue = (double) current;
                // The long operands are divided as doubles; for example, 512 of 2048 gives 0.25,
                // and 25.0 is then passed to the decoded format pattern. A total of 0 with a
                // current above 0 gives Infinity, which takes the fixed-text branch, while 0 of 0
                // gives NaN and reaches String.format.
                double ratio = currentValue / total;
                if (ratio > 1.0d) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(ratio * 100.0d)) + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), current);
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), total);
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                completionHandler.setProgressData(result.toString());
            }

            @Override
            public void onSuccess(File file) {
                // Only the status goes back on success; the downloaded File is not reported.
                JSONObject result = new JSONObject();
                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                completionHandler.complete(result.toString());
            }

            @Override
            public void onError(Throwable th) {
                JSONObject result = new JSONObject();
                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                completionHandler.complete(result.toString());
            }
        }));
        // Control passes to DownloadManager2 here, and the callbacks above fire later as it
        // reports on the request.
        DownloadManager2.getInstance().enqueue(cacheRequest, create);
    }
}
