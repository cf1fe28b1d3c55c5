package unnamed;

import wendu.dsbridge.DWebView;

/**
 * A JS object a bridged web page calls: it is told of the web view it is added to, and of that view's container.
 */
public interface WebInterface {

    void onCreate(DWebView dWebView, InjectJSContainer injectJSContainer);

    void onDestroy(DWebView dWebView);
}
