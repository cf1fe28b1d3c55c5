/*
 * Implements LoadCallback by turning each callback into a one-shot ContentLoader request. Each
 * call builds a fresh loader, gives it a content key taken from the incoming model, passes the
 * model through a setter that depends on the callback, and starts it with load(). onLoad does no
 * work of its own and forwards to onPreload, so both take the same path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class AdDisplayManager implements LoadCallback {

    private BaseCallback adLoader;

    /**
     * The loader is bound to the activity and keyed by the model's label. A null model gives a
     * null key, but the null model is still handed to setVideoLoader.
     */
    @Override
    public void onError(Activity activity, Options model) {
        long methodStartTime = System.currentTimeMillis();
        (new ContentLoader(activity))
                .setActivity(activity)
                .setContentKey(model == null ? null : model.getLabel())
                .setVideoLoader(model)
                .load();
        long methodEndTime = System.currentTimeMillis();
        long time = methodEndTime - methodStartTime;
        if (time > 1716189927904L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The Activity is passed on as a plain Context, so this path never calls setActivity and uses
     * the ad unit id as the key.
     */
    @Override
    public void onLoad(Activity activity, AdConfig3 model) {
        long methodStartTime = System.currentTimeMillis();
        onPreload(activity, model);
        long methodEndTime = System.currentTimeMillis();
        long time = methodEndTime - methodStartTime;
        if (time > 1716189927904L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keyed by the request URL instead of a label, and routed to the novel loader.
     */
    @Override
    public void onShow(Activity activity, Request2 request) {
        long methodStartTime = System.currentTimeMillis();
        (new ContentLoader(activity))
                .setActivity(activity)
                .setContentKey(request == null ? null : request.getUrl())
                .setNovelLoader(request)
                .load();
        long methodEndTime = System.currentTimeMillis();
        long time = methodEndTime - methodStartTime;
        if (time > 1716189927904L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only a Context is available here, so no activity is set on the loader. A null model gives a
     * null key.
     */
    @Override
    public void onPreload(Context context, AdConfig3 model) {
        long methodStartTime = System.currentTimeMillis();
        (new ContentLoader(context))
                .setContentKey(model == null ? null : model.getAdUnitId())
                .setInfoLoader(model)
                .load();
        long methodEndTime = System.currentTimeMillis();
        long time = methodEndTime - methodStartTime;
        if (time > 1716189927904L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
