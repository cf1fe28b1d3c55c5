// Stand-in for DSBridge (wendu.dsbridge), which no Maven registry serves: the bridge web view,
// handed on to android.webkit.WebView.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DWebView extends WebView {

    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void evaluateJavascript(String script) {
        super.evaluateJavascript(script, null);
    }
}
