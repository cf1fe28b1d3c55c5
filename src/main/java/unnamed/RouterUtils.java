/*
 * Navigates through ARouter. It fetches a fragment by path, opens a URL or URI with a callback, or
 * opens a decoded route with fixed extras. When a route cannot be found, the onLost callbacks pass
 * the Postcard to onRouteLost, which reports it to SensorsData analytics outside debug builds.
 * When building or navigating throws, the exception is printed and a toast is posted to the UI
 * thread. In debug builds the toast shows the exception's message, and otherwise a decoded text.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class RouterUtils {
    public static Fragment navigateToFragment(String path) {
        // navigation() returns an Object, so a route that resolves to something other than a
        // Fragment fails this cast with ClassCastException.
        Fragment fragment = (Fragment) ARouter.getInstance().build(path).navigation();
        return fragment;
    }

    public static void openActivityRoute(final String url, Activity activity, int enterAnim, int exitAnim) {
        DebugFlags.isDebug();
        // A null or empty URL returns without navigating or reporting anything.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // The enter and exit animations apply to the transition, and the Activity is the
            // context the route starts from.
            ARouter.getInstance().build(Uri.parse(url)).withTransition(enterAnim, exitAnim).navigation(activity, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                }

                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    onRouteLost(postcard);
                }
            });
        } catch (final Exception e) {
            e.printStackTrace();
            // The application context is taken here so that the posted Runnable holds it instead
            // of the activity.
            final Context context = activity.getApplicationContext();
            if (DebugFlags.isDebug()) {
                ThreadUtils2.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(context, e.getMessage());
                    }
                });
            } else {
                ThreadUtils2.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    // Reports a route that could not be resolved to analytics (release builds only).
    private static void trackLostRoute(Postcard postcard) {
        Uri uri = postcard.getUri();
        // Nothing is reported in debug builds or for a postcard without a URI.
        if (DebugFlags.isDebug() || uri == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uri.toString());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The event carries the lost URI as a string plus one fixed property. A JSONException
            // while building it is printed, and the event is not sent.
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void onRouteLost(Postcard postcard) {
        trackLostRoute(postcard);
    }

    public static void navigateWithParams(String bookSource, String jsonEncode) {
        // The path is always the same decoded route, with two string extras and a boolean extra
        // set to true; navigation() is called without a context or callback.
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonEncode).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), bookSource).navigation();
    }

    public static void navigateByUri(String uri, Context activity) {
        DebugFlags.isDebug();
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        try {
            // Same flow as openActivityRoute but without transition animations; the given context
            // both starts the route and, on failure, shows the toast.
            ARouter.getInstance().build(Uri.parse(uri)).navigation(activity, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                }

                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    onRouteLost(postcard);
                }
            });
        } catch (final Exception e) {
            e.printStackTrace();
            if (DebugFlags.isDebug()) {
                ThreadUtils2.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(activity, e.getMessage());
                    }
                });
            } else {
                ThreadUtils2.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }
}
