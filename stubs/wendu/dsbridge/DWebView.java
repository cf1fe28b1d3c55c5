// Stand-in for DSBridge (wendu.dsbridge), which no Maven registry serves: the bridge web view,
// handed on to android.webkit.WebView. The page calls "namespace.method" through the "_dsbridge" object with
// {"data": argument, "_dscbstub": callback}; the call goes to the added JS object's @JavascriptInterface method,
// and an asynchronous answer goes back to the page's callback.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The bridge here only dispatches page calls to objects added through addJavascriptObject and
 * answers asynchronous ones; an exception thrown by a bridged method propagates out of call
 * instead of being caught and reported.
 */
public class DWebView extends WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public void evaluateJavascript(String script) {
        super.evaluateJavascript(script, null);
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
        }
    }

    private void answer(String callback, Object value, boolean complete) {
        if (callback == null) {
            return;
        }
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", 0);
            ret.put("data", value);
        } catch (JSONException ignored) {
        }
        String script = callback + "(" + ret + ".data);" + (complete ? "delete window." + callback : "");
        post(() -> evaluateJavascript(script));
    }

    public class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) throws Exception {
            int dot = methodName.lastIndexOf('.');
            // No built-in "_dsb" namespace is registered in this stub, unlike DSBridge, so a
            // "_dsb.*" call from the page finds no object and gets code -1.
            Object jsb = javaScriptNamespaceInterfaces.get(dot < 0 ? "" : methodName.substring(0, dot));
            String name = methodName.substring(dot + 1);
            JSONObject args = new JSONObject(argStr);
            Object data = args.isNull("data") ? null : args.get("data");
            String callback = args.isNull("_dscbstub") ? null : args.getString("_dscbstub");
            JSONObject ret = new JSONObject().put("code", -1);
            if (jsb == null) {
                return ret.toString();
            }
            for (Method method : jsb.getClass().getMethods()) {
                if (!method.getName().equals(name) || !method.isAnnotationPresent(JavascriptInterface.class)) {
                    continue;
                }
                Class<?>[] params = method.getParameterTypes();
                if (params.length == 2 && params[1] == CompletionHandler.class) {
                    method.invoke(jsb, data, new CompletionHandler<Object>() {
                        @Override
                        public void complete(Object retValue) {
                            answer(callback, retValue, true);
                        }

                        @Override
                        public void setProgressData(Object value) {
                            answer(callback, value, false);
                        }
                    });
                    return ret.put("code", 0).toString();
                }
                if (params.length == 1) {
                    return ret.put("code", 0).put("data", method.invoke(jsb, data)).toString();
                }
            }
            return ret.toString();
        }
    }
}
