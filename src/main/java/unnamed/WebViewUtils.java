/*
 * Static helpers that configure Android web views, route URLs, run scripts in pages and tear views
 * down. initWebView and setupWebView apply two different settings profiles to a DWebView. Only
 * initWebView adds the view to a shared weak-reference list, which setBlockNetworkImages later
 * walks to switch image loading on each live registered view. handleUrl, normalizeUrl and
 * buildSearchUrl decide whether a URL stays in the page, goes to another app through an Intent, or
 * becomes a search address. The script helpers all go through runJavascript, and destroyWebView
 * detaches and destroys a view, which must not be used afterwards.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {

    /**
     * Returns true only when a history step was taken, so a back-key handler can consume the
     * event; false means the caller should handle back itself.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Callbacks forwarded by the WebViewClient installed in setupWebView; onPageFinished2 runs
     * before the default handling, and shouldOverrideUrlLoading2 returning true stops the load,
     * while false falls through to the default client.
     */
    public interface WebPageListener {
        void onPageFinished2(WebView view, String url);

        boolean shouldOverrideUrlLoading2(WebView view, String url);
    }

    /**
     * Prefix test against four fixed strings; a null URL counts as a match, so handleUrl reports
     * it as consumed rather than launching anything.
     */
    private static boolean isExternalScheme(String url) {
        if (url == null) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Wraps the given JSON in an outer object with two numeric fields set to 0 and the payload
     * under a third key, then posts its UTF-8 bytes to url. A failure while filling the wrapper is
     * only printed, so whatever was put so far is still posted.
     */
    public static void postJson(WebView webView, String url, JSONObject json) {
        JSONObject postData = new JSONObject();
        try {
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] postBytes = postData.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, postBytes);
        // Reports the same POST to the analytics helper after the real request has been issued.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postBytes);
    }

    /**
     * Returned by buildSearchUrl when the search keywords cannot be encoded.
     */
    public static final String defaultValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Applies the restrictive settings profile: file access, database and geolocation off, mixed
     * content blocked on Lollipop and later, and a WebViewClient that forwards page events to
     * listener. Unlike initWebView, the view is not added to the registry, so
     * setBlockNetworkImages does not reach it. A null view returns at once; a view without
     * settings keeps only the debugging flag and chrome client.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(final DWebView webView, boolean debuggingEnabled, final WebPageListener listener) {
        if (webView == null) {
            return;
        }
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // setWebContentsDebuggingEnabled is static, so this switch affects every WebView in the
        // process, not just this one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(debuggingEnabled);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        if (settings == null) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(false);
        settings.setGeolocationEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // On API 17 and later this returns at once, so only older platforms get interfaces
        // removed.
        removeJavascriptInterfaces(webView);
        DeviceInfoUtils.setOverrideDeviceId(settings.getUserAgentString());
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    listener.onPageFinished2(view, url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (listener != null && listener.shouldOverrideUrlLoading2(view, url)) {
                    return true;
                }
                // The base WebViewClient returns false here, which lets the view load the URL
                // itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

        });
    }

    /**
     * Returns true when the URL is taken away from the web view and false when the view should
     * load it; url must be non-null, since startsWith is called on it first. URLs outside the two
     * accepted prefixes are always reported as handled: those that isExternalScheme matches are
     * swallowed without launching, and any other is offered to another app through an Intent. URLs
     * with an accepted prefix leave the view only when they end with the given suffix and an
     * activity accepts them.
     */
    public static boolean handleUrl(Context context, String url) {
        boolean prefixMatched = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean handled = false;
        if (!prefixMatched && !url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (isExternalScheme(url)) {
                return true;
            }
            try {
                context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
            } catch (Exception e) {
                // no activity can handle the url; treat it as handled anyway
            }
            return true;
        }
        if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            try {
                context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
                handled = true;
            } catch (Exception e) {
                // launching failed; leave it to the web view
            }
        }
        return handled;
    }

    /**
     * Ignores a null view and a null, empty or whitespace-only script; anything thrown while
     * evaluating is printed and swallowed, so callers never see a failure.
     */
    public static void evaluateScript(BaseWebView webView, String script) {
        try {
            if (webView != null && script != null && !TextUtils.isEmpty(script.trim())) {
                webView.evaluateJavascript(script);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes three named JavaScript interfaces from the view, but only below API 17; for newer
     * platforms and a null view it does nothing.
     */
    public static void removeJavascriptInterfaces(WebView webView) {
        if (webView == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return;
        }

        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));

        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs one fixed script through runJavascript; runSecondaryScript and runTertiaryScript below
     * take the same path with other fixed scripts.
     */
    public static void runPrimaryScript(DWebView webView) {
        runJavascript(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Chooses between two fixed scripts by flag and runs the chosen one.
     */
    public static void runToggleScript(DWebView webView, boolean flag) {
        String script = flag ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        runJavascript(webView, script);
    }

    /**
     * Prepends a fixed prefix to script and runs it: on KitKat and later through
     * evaluateJavascript with no result callback, earlier by loading the joined string as a URL,
     * which is also reported to the analytics helper. No script result reaches the caller, and
     * webView must be non-null.
     */
    private static void runJavascript(DWebView webView, String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + script, null);
        } else {
            String javaScriptUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + script;
            webView.loadUrl(javaScriptUrl);
            SensorsDataAutoTrackHelper.loadUrl2(webView, javaScriptUrl);
        }
    }

    /**
     * False for null; true when the URL contains either of two fixed substrings anywhere.
     */
    public static boolean containsKeyword(String url) {
        return url != null && (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * The pattern is compiled on every call and must match the whole trimmed URL, not just a part
     * of it; url must be non-null.
     */
    public static boolean isValidUrl(String url) {
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}).trim());
        return pattern.matcher(url.trim()).matches();
    }

    /**
     * Input starting with the first fixed prefix gets a second fixed string prepended, and the
     * result is returned if isValidUrl accepts it; anything else is treated as search words.
     * Validation runs on the prefixed string, so the prepended text counts toward the match.
     */
    public static String normalizeUrl(@NonNull String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            url = StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        }
        if (isValidUrl(url)) {
            return url;
        }
        return buildSearchUrl(url);
    }

    /**
     * URL-encodes the whole input with a fixed charset name and appends it to a fixed base string;
     * if that charset is not supported, defaultValue is returned instead.
     */
    public static String buildSearchUrl(@NonNull String keywords) {
        try {
            keywords = URLEncoder.encode(keywords, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + keywords;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * Views registered by initWebView; weak references let listed views be collected, so both
     * walks below drop cleared entries. Created lazily and only touched under the class lock, in
     * addWebView and setBlockNetworkImages.
     */
    private static ArrayList<WeakReference<DWebView>> webViewRefs;

    // Registers the web view once, pruning references that were cleared
    public static void addWebView(final DWebView webView) {
        if (webView == null) {
            return;
        }
        synchronized (WebViewUtils.class) {
            if (webViewRefs == null) {
                webViewRefs = new ArrayList<>();
            }
            // Stale entries are gathered first and removed after the loop, because removing during
            // for-each iteration would throw ConcurrentModificationException.
            ArrayList<WeakReference<DWebView>> needRemoveRefs = new ArrayList<>();
            for (WeakReference<DWebView> ref : webViewRefs) {
                if (ref == null) {
                    needRemoveRefs.add(ref);
                } else if (ref.get() == null) {
                    needRemoveRefs.add(ref);
                } else if (ref.get() == webView) {
                    // The same view instance is already listed, so the method returns without
                    // adding it again; stale entries found so far stay until a later pass.
                    return;
                }
            }
            webViewRefs.removeAll(needRemoveRefs);
            webViewRefs.add(new WeakReference<DWebView>(webView));
        }
    }

    /**
     * Applies the permissive settings profile: file access, database storage in a private app
     * directory and geolocation on, where setupWebView turns them off. It also registers the view
     * for setBlockNetworkImages and binds it to analytics, but installs no WebViewClient, leaving
     * URL routing to the caller. A null view is ignored; a view without settings gets only the
     * debugging flag and chrome client.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initWebView(Context context, final DWebView webView, boolean debuggingEnabled) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(debuggingEnabled);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        if (settings == null) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        // context must be non-null here; getDir creates the named private directory if it is
        // absent, and its path becomes the database location.
        settings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);
        addWebView(webView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        removeJavascriptInterfaces(webView);
        SensorsAnalytics.bindWebView(webView);
        DeviceInfoUtils.setOverrideDeviceId(settings.getUserAgentString());
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Sets network-image blocking on each live registered view and prunes cleared references in
     * the same pass; if no view was ever registered, nothing happens. Example: with three entries,
     * one of them cleared, the two live views get the flag and the list shrinks to two.
     */
    public static void setBlockNetworkImages(boolean block) {
        synchronized (WebViewUtils.class) {
            if (webViewRefs == null) {
                return;
            }
            ArrayList<WeakReference<DWebView>> needRemoveRefs = new ArrayList<>();
            for (WeakReference<DWebView> ref : webViewRefs) {
                if (ref == null) {
                    needRemoveRefs.add(ref);
                    continue;
                }
                DWebView webView = ref.get();
                if (webView == null) {
                    needRemoveRefs.add(ref);
                } else {
                    WebSettings webSettings = webView.getSettings();
                    if (webSettings != null) {
                        webSettings.setBlockNetworkImage(block);
                    }
                }
            }
            webViewRefs.removeAll(needRemoveRefs);
        }
    }

    public static void runSecondaryScript(DWebView webView) {
        runJavascript(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void runTertiaryScript(DWebView webView) {
        runJavascript(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Removes the view from its parent first, since a WebView should not be destroyed while still
     * in the view hierarchy; then its children are removed and destroy releases it. A null view is
     * ignored.
     */
    public static void destroyWebView(WebView mWebView) {
        if (mWebView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup parent = (ViewGroup) mWebView.getParent();
                if (parent != null) {
                    parent.removeView(mWebView);
                }
            }
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }
}
