/*
 * Helpers for Android WebViews: configuring settings, posting JSON bodies, running JavaScript,
 * destroying views and routing navigation URLs to intents. setupWebView adds each view it
 * configures to a shared, class-locked list of weak references, and blockNetworkImages later
 * applies the image-blocking setting to every view still alive in that list. Both methods that
 * touch the list prune cleared references as they go. The two HTML helpers splice values in just
 * after the first character of a decoded marker. postEvent forwards a tag and JSON text over the
 * default EventBus.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * Stateless apart from the static webViews list, which is created lazily by registerWebView and
 * guarded by the class monitor in both methods that read or change it.
 */
public class WebViewHelper
{
    // Registered web views, held weakly so they can still be collected
    private static ArrayList<WeakReference<WebView>> webViews = null;

    public static void blockNetworkImages(boolean block)
    {
        // Each method times its own body and prints the elapsed milliseconds only when they exceed
        // a fixed threshold; none of them depends on that check.
        long time = System.currentTimeMillis();
        // Holds the same class lock as registerWebView, so a view registered at the same moment is
        // either seen by this pass or added after it.
        synchronized (WebViewHelper.class)
        {
            if (webViews != null)
            {
                // Dead entries are gathered here and removed after the loop, because removing from
                // webViews inside the for-each would throw ConcurrentModificationException.
                ArrayList<WeakReference<WebView>> ls = new ArrayList<>();
                for (WeakReference<WebView> item : webViews)
                {
                    if (item != null)
                    {
                        WebView web = item.get();
                        if (web != null)
                        {
                            WebSettings settings = web.getSettings();
                            if (settings != null)
                            {
                                // The flag is applied only to views that are still alive; a view
                                // added later through registerWebView keeps its own setting until
                                // this is called again.
                                settings.setBlockNetworkImage(block);
                            }
                        }
                        else
                        {
                            ls.add(item);
                        }
                    }
                    else
                    {
                        ls.add(item);
                    }
                }
                webViews.removeAll(ls);
            }
        }
        long c = System.currentTimeMillis() - time;
        if (c > 1716189927644L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return;
    }

    public static void postJson(WebView web, String url, JSONObject ps)
    {
        long time = System.currentTimeMillis();
        // The body has three decoded keys: the first two are set to 0 and the third holds ps as a
        // nested object. If a put fails, the trace is printed and whatever was already added is
        // still posted.
        JSONObject json = new JSONObject();
        try
        {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ps);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // getBytes() with no charset uses the platform default, which is UTF-8 on Android.
        byte[] bytes = json.toString().getBytes();
        // web must not be null. The request is first issued on the WebView, then the same url and
        // bytes are passed to the tracking helper's postUrl2.
        web.postUrl(url, bytes);
        SensorsDataAutoTrackHelper.postUrl2(web, url, bytes);
        long c = System.currentTimeMillis() - time;
        if (c > 1716189927644L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return;
    }

    public static void removeJavascriptInterfaces(WebView web)
    {
        long time = System.currentTimeMillis();
        if (web != null)
        {
            // Interfaces are removed only below API 17; on newer releases the method returns
            // without touching the view.
            if (Build.VERSION.SDK_INT < 17)
            {
                web.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
                web.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
                web.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long c = System.currentTimeMillis() - time;
        if (c > 1716189927644L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return;
    }

    public static void destroyWebView(WebView web)
    {
        long time = System.currentTimeMillis();
        if (web != null)
        {
            // The view is detached from its parent first so the layout no longer holds it when
            // destroy() runs. destroy() comes last because the view must not be used after it.
            if (Build.VERSION.SDK_INT >= 15)
            {
                ViewGroup parent = (ViewGroup) web.getParent();
                if (parent != null)
                {
                    parent.removeView(web);
                }
            }
            web.removeAllViews();
            web.destroy();
        }
        long c = System.currentTimeMillis() - time;
        if (c > 1716189927644L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return;
    }

    public static String formatPlaceholders(String html, Object... values)
    {
        long time = System.currentTimeMillis();
        // Null or blank html, or a null values array, returns html unchanged, as does html without
        // the marker.
        if (html != null && !TextUtils.isEmpty(html.trim()) && values != null)
        {
            int pos = html.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (pos != -1)
            {
                StringBuffer sb = new StringBuffer();
                // Text is split after the first character of the marker at pos, so that character
                // stays in front of the inserted values.
                sb.append(html.substring(0, pos + 1));
                int idx = 0;
                for (Object val : values)
                {
                    // Null values are skipped and do not count toward idx. For values (null, 5,
                    // "a") the output gets 5 with no separator, then the separator, then "a"
                    // wrapped in the decoded prefix and suffix.
                    if (val != null)
                    {
                        if (val instanceof String)
                        {
                            // Only String values are wrapped; numbers and other objects are
                            // appended through their toString().
                            val = StringDecoder.decode(new byte[]{}, new byte[]{}) + val + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        if (idx == 0)
                        {
                            sb.append(val);
                        }
                        else
                        {
                            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            sb.append(val);
                        }
                        idx++;
                    }
                }
                sb.append(html.substring(pos + 1, html.length()));
                html = sb.toString();
            }
        }
        long c = System.currentTimeMillis() - time;
        if (c > 1716189927644L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return html;
    }

    public static void evaluateJs(DWebView web, String js)
    {
        long time = System.currentTimeMillis();
        // Null or blank scripts are ignored. An exception raised during evaluation is printed and
        // not rethrown, so callers cannot tell that it failed.
        if (web != null && js != null)
        {
            try
            {
                if (!TextUtils.isEmpty(js.trim()))
                {
                    web.evaluateJavascript(js);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        long c = System.currentTimeMillis() - time;
        if (c > 1716189927644L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(19)
    public static void setupWebView(Context context, WebView web, boolean debugEnabled)
    {
        long time = System.currentTimeMillis();
        if (web != null && context != null)
        {
            // The application context is used only to resolve the database directory below.
            context = context.getApplicationContext();
            if (Build.VERSION.SDK_INT >= 19)
            {
                // This flag is process-wide and applies to every WebView in the app, not just web.
                WebView.setWebContentsDebuggingEnabled(debugEnabled);
            }
            web.setWebChromeClient(new WebChromeClient());
            WebSettings webSettings = web.getSettings();
            // With null settings the method returns before registering the view, so
            // blockNetworkImages will never reach it.
            if (webSettings == null)
            {
                long c = System.currentTimeMillis() - time;
                if (c > 1716189927644L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setAllowFileAccess(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setSupportMultipleWindows(false);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath());
            webSettings.setGeolocationEnabled(true);
            webSettings.setTextZoom(100);
            // JavaScript, DOM storage and file access are enabled, but pages loaded from file URLs
            // may not read other file or cross-origin content.
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
            // Registration happens before the API 21 mixed-content setting, so the view is tracked
            // even though configuration continues after it.
            registerWebView(web);
            if (Build.VERSION.SDK_INT >= 21)
            {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // Has an effect only below API 17; see removeJavascriptInterfaces.
            removeJavascriptInterfaces(web);
            long d = System.currentTimeMillis() - time;
            if (d > 1716189927644L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        long c = System.currentTimeMillis() - time;
        if (c > 1716189927644L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void evaluateJsCheck(WebView web, String js, ValueCallback<Boolean> callback)
    {
        long time = System.currentTimeMillis();
        // An empty script with a callback reports false at once. With no callback, execution
        // continues and any exception from a null js is caught below.
        if (TextUtils.isEmpty(js) && (callback != null))
        {
            callback.onReceiveValue(false);
            return;
        }
        if (Build.VERSION.SDK_INT >= 19)
        {
            try
            {
                // replaceAll takes regular expressions, so both decoded patterns are matched as
                // regex and every match is deleted before js is placed twice into the decoded
                // template.
                js = js.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "").replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                js = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), js, js);
                web.evaluateJavascript(js, value ->
                {
                    long time0 = System.currentTimeMillis();
                    if (callback != null)
                    {
                        // The callback gets true only when the script's result string equals the
                        // decoded expected value exactly. The callback runs asynchronously, after
                        // this method has returned.
                        callback.onReceiveValue(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), value));
                    }
                    long c0 = System.currentTimeMillis() - time0;
                    if (c0 > 1716189927644L)
                        System.out.println(c0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                });
            }
            catch (Exception e)
            {
                // Any failure to build or start the evaluation reports true, and so does an API
                // level below 19 in the else branch.
                if (callback != null)
                {
                    callback.onReceiveValue(true);
                }
            }
        }
        else
        {
            if (callback != null)
            {
                callback.onReceiveValue(true);
            }
        }
        long c = System.currentTimeMillis() - time;
        if (c > 1716189927644L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return;
    }

    public static void postEvent(int tag, String json)
    {
        long time = System.currentTimeMillis();
        if (json == null)
        {
            long c0 = System.currentTimeMillis() - time;
            if (c0 > 1716189927644L)
                System.out.println(c0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // A null json is dropped, but an empty string is still posted. Delivery to subscribers is
        // handled by EventBus.getDefault().
        EventMessage3 msg3 = new EventMessage3(tag, json);
        EventBus.getDefault().post(msg3);
        long c = System.currentTimeMillis() - time;
        if (c > 1716189927644L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return;
    }

    public static void registerWebView(WebView web)
    {
        long time = System.currentTimeMillis();
        if (web == null)
        {
            long c = System.currentTimeMillis() - time;
            if (c > 1716189927644L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        synchronized (WebViewHelper.class)
        {
            // The list is created on first registration; before that, blockNetworkImages finds it
            // null and does nothing.
            if (webViews == null)
            {
                webViews = new ArrayList<>();
            }
            ArrayList<WeakReference<WebView>> ls = new ArrayList<>();
            for (WeakReference<WebView> item : webViews)
            {
                if (item != null)
                {
                    // References are compared by identity, so the same view object is added only
                    // once. On a duplicate the method returns early and skips the pruning below.
                    if (item.get() == null)
                    {
                        ls.add(item);
                    }
                    else if (item.get() == web)
                    {
                        // Already registered: leave the list untouched
                        long c0 = System.currentTimeMillis() - time;
                        if (c0 > 1716189927644L)
                            System.out.println(c0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                }
                else
                {
                    ls.add(item);
                }
            }
            // Cleared and null entries are pruned on every new registration, which keeps the list
            // from growing with views that have been collected.
            webViews.removeAll(ls);
            webViews.add(new WeakReference<>(web));
        }
        long c = System.currentTimeMillis() - time;
        if (c > 1716189927644L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return;
    }

    public static boolean handleUrl(Context context, String url)
    {
        long time = System.currentTimeMillis();
        // url must not be null, because startsWith is called before the null check in
        // isSpecialScheme. Either of these two decoded prefixes returns false.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
        {
            long c0 = System.currentTimeMillis() - time;
            if (c0 > 1716189927644L)
                System.out.println(c0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // A URL matching one of isSpecialScheme's prefixes returns true without starting any
        // activity.
        boolean ret = isSpecialScheme(url);
        if (ret)
        {
            long c1 = System.currentTimeMillis() - time;
            if (c1 > 1716189927644L)
                System.out.println(c1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        try
        {
            // Every other URL is sent as an Intent with a decoded action and the parsed URI.
            // Failures such as a missing handler are swallowed, and true is returned either way.
            Intent _intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
            context.startActivity(_intent);
        }
        catch (Exception e)
        {
        }
        long c = System.currentTimeMillis() - time;
        if (c > 1716189927644L)
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    public static String insertAfterMarker(String html, Object val)
    {
        long time = System.currentTimeMillis();
        // Single-value form of formatPlaceholders: the same marker search and split point, and the
        // same wrapping for String values. A null val, blank html or a missing marker returns html
        // unchanged.
        if (html != null && !TextUtils.isEmpty(html.trim()) && val != null)
        {
            int pos = html.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (pos != -1)
            {
                if (val instanceof String)
                {
                    val = StringDecoder.decode(new byte[]{}, new byte[]{}) + val + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                html = html.substring(0, pos + 1) + val + html.substring(pos + 1, html.length());
            }
        }
        long c = System.currentTimeMillis() - time;
        if (c > 1716189927644L) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return html;
    }

    private static boolean isSpecialScheme(String url)
    {
        long time = System.currentTimeMillis();
        // Returns true for a null url and for any url starting with one of four decoded prefixes;
        // the last prefix's startsWith result is returned directly.
        if (url == null)
        {
            long c0 = System.currentTimeMillis() - time;
            if (c0 > 1716189927644L)
                System.out.println(c0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
        {
            long c1 = System.currentTimeMillis() - time;
            if (c1 > 1716189927644L)
                System.out.println(c1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
        {
            long c2 = System.currentTimeMillis() - time;
            if (c2 > 1716189927644L)
                System.out.println(c2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
        {
            long c3 = System.currentTimeMillis() - time;
            if (c3 > 1716189927644L)
                System.out.println(c3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        else
        {
            boolean ret = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long c = System.currentTimeMillis() - time;
            if (c > 1716189927644L)
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ret;
        }
    }
}
