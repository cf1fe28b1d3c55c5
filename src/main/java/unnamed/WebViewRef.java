/*
 * Holds a WebView and its WebCallback through weak references, with a strong reference to a
 * Context, so the holder itself does not keep the view or callback alive. The getters return null
 * once a referent has been collected or after destroy, which clears both references, drops the
 * context and sets isDestroyed.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewRef {
    private static final String TAG =  MethodUtils.decode( new byte[]{}, new byte[]{});

    public WeakReference<WebCallback> callbackRef;
    public WeakReference<WebView> webViewRef;
    public Context context;
    /**
     * Set to true by destroy and never reset in this class.
     */
    public boolean isDestroyed = false;

    public WebViewRef(Context context, WebView webView, WebCallback callback) {
        this.context = context;
        webViewRef = new WeakReference<>(webView);
        callbackRef = new WeakReference<>(callback);
    }

    public WebCallback getCallback() {
        long startTime = System.currentTimeMillis();
        WebCallback callback = null;
        // After destroy callbackRef is null, so null is returned instead of throwing.
        if (callbackRef != null) {
            callback = callbackRef.get();
        }
        long elapsed = System.currentTimeMillis() -startTime ;
        if(elapsed > 1716189928172L){
            System.out.println(elapsed+ MethodUtils.decode( new byte[]{}, new byte[]{})) ;
        }
        return callback;
    }

    public WebView getWebView() {
        long startTime = System.currentTimeMillis();
        WebView webView = null;
        // Null either after destroy or once the WebView has been garbage collected.
        if (webViewRef != null) {
            webView = webViewRef.get();
        }
        long elapsed = System.currentTimeMillis() -startTime ;
        if(elapsed > 1716189928172L){
            System.out.println(elapsed+ MethodUtils.decode( new byte[]{}, new byte[]{})) ;
        }
        return webView;
    }

    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The flag is set before the references are cleared.
        isDestroyed = true;
        if (webViewRef != null) {
            // The reference is cleared and then the field is nulled, so the getters return null.
            webViewRef.clear();
            webViewRef = null;
        }
        if (callbackRef != null) {
            callbackRef.clear();
            callbackRef = null;
        }
        context = null;
        long elapsed = System.currentTimeMillis() -startTime ;
        if(elapsed > 1716189928172L){
            System.out.println(elapsed+ MethodUtils.decode( new byte[]{}, new byte[]{})) ;
        }
    }
}
