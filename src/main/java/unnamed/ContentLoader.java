/*
 * Fetches a content configuration for a key through ContentNetworkController and hands it to the
 * module that serves the configured platform. Callers chain setters to choose one loader object (a
 * Request2, Options or AdConfig3), an activity and a content key, then call load. The request
 * reports back through onResponse or onError on this same object. dispatchConfig picks the module
 * from the loader's runtime type and the config's platform string, and an unmatched platform is
 * turned into an error that reaches the loader's own error listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.network.ContentNetworkController;

public class ContentLoader implements HttpCallbacks.SuccessListener, HttpCallbacks.ErrorListener {

    /**
     * Holds the application context rather than the one passed in; dispatchConfig hands it to the
     * AdConfig3 modules.
     */
    private final Context appContext;
    private final ContentNetworkController controller;
    /**
     * Read by the Request2 and Options branches of dispatchConfig; if setActivity was never
     * called, those modules receive null.
     */
    private Activity activity;
    /**
     * All three loader setters write this one field, so the last one called decides both the
     * dispatch branch and which error listener onError uses. While it is null, responses and
     * errors are dropped.
     */
    private Object loader;
    /**
     * Passed unchanged to getContentConfig in load, so it must be set before load is called.
     */
    private String contentKey;

    public ContentLoader(Context context) {
        controller = new ContentNetworkController(context);
        appContext = context.getApplicationContext();
    }

    /**
     * Stores an Options loader, replacing any loader set earlier, and returns this for chaining.
     */
    public ContentLoader setVideoLoader(Options loader) {
        long startTime = System.currentTimeMillis();
        this.loader = loader;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716189927905L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public ContentLoader setContentKey(String key) {
        long startTime = System.currentTimeMillis();
        this.contentKey = key;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716189927905L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Starts the config request without waiting for it. The loader and activity are read only when
     * a callback runs, so they must be set by then.
     */
    public void load() {
        long startTime = System.currentTimeMillis();
        controller.getContentConfig(contentKey).setTypedListener(this).setErrorListener(this).start();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716189927905L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ContentLoader setActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        this.activity = activity;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716189927905L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Writes the same shared field as setVideoLoader, so a Request2 here replaces an Options or
     * AdConfig3 set earlier.
     */
    public ContentLoader setNovelLoader(Request2 loader) {
        long startTime = System.currentTimeMillis();
        this.loader = loader;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716189927905L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    @Override
    public void onError(VolleyError error) {
        long startTime = System.currentTimeMillis();

        // A null error still reaches the listener, with a fixed message instead of getMessage().
        String message = error == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : error.getMessage();
        // Each loader type exposes its error listener through a different getter. A null loader,
        // or a getter returning null, means the message is not delivered.
        LoadErrorListener listener = null;
        if (loader instanceof Request2) {
            listener = ((Request2) loader).getBody();
        } else if (loader instanceof Options) {
            listener = ((Options) loader).getPolicy();
        } else if (loader instanceof AdConfig3) {
            listener = ((AdConfig3) loader).getSettings();
        }
        if (listener != null) {
            listener.onLoadedError(message);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716189927905L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ContentLoader setInfoLoader(AdConfig3 loader) {
        long startTime = System.currentTimeMillis();
        this.loader = loader;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716189927905L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    @Override
    public void onResponse(Object response) {
        long startTime = System.currentTimeMillis();
        // The cast assumes the controller delivers a ContentConfig; any other type throws
        // ClassCastException here.
        dispatchConfig((ContentConfig) response);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716189927905L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Routes by loader type first, then by config.platform, which is matched only against the
     * constants of that loader's own branch. A platform string that opens a module for an Options
     * loader therefore ends in onError for a Request2 loader. A null platform matches no constant
     * and also ends in onError. A null loader dispatches nothing and raises no error.
     */
    public void dispatchConfig(ContentConfig config) {
        long startTime = System.currentTimeMillis();
        String platform = config.platform;
        if (loader instanceof Request2) {
            Request2 novelLoader = (Request2) loader;
            if (ContentConfigPlatform.XIAOMAN.getPlatform().equals(platform)) {
                //xiaoman
                AppLog.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                // Modules are looked up in ModuleRegistry at dispatch time and receive the
                // activity, the loader and the whole config.
                ModuleRegistry.getModule(ContentLoader2.class).loadContent(activity, novelLoader, config);
            } else if (ContentConfigPlatform.CSJ_NOVEL.getPlatform().equals(platform)) {
                //csj
                AppLog.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(ContentLauncher2.class).loadContent(activity, novelLoader, config);
            } else {
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLog.saveAndLogError(msg);
                // Routing through onError makes an unsupported platform reach the same listener as
                // a failed request.
                onError(new VolleyError(msg));
            }
        } else if (loader instanceof Options) {
            Options videoLoader = (Options) loader;
            if (ContentConfigPlatform.CSJ_VIDEO.getPlatform().equals(platform)) {
                //csj
                AppLog.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(ContentAdSource.class).open(activity, videoLoader, config);
            } else if (ContentConfigPlatform.KS_VIDEO.getPlatform().equals(platform)) {
                //kuaishou
                AppLog.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(ContentOpener.class).open(activity, videoLoader, config);
            } else if (ContentConfigPlatform.KS_SHOP.getPlatform().equals(platform)) {
                //kuaishou
                AppLog.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                // Uses the same ContentOpener module as the KS_VIDEO case; only the logged
                // platform differs.
                ModuleRegistry.getModule(ContentOpener.class).open(activity, videoLoader, config);
            } else {
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLog.saveAndLogError(msg);
                onError(new VolleyError(msg));
            }
        } else if (loader instanceof AdConfig3) {
            AdConfig3 infoLoader = (AdConfig3) loader;
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                //baidu
                AppLog.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                // AdConfig3 modules get appContext rather than the activity, so this branch works
                // even if setActivity was never called.
                ModuleRegistry.getModule(ContentLoaderFactory.class).loadInfo(appContext, infoLoader, config);
            } else if (ContentConfigPlatform.CSJ_INFO.getPlatform().equals(platform)) {
                //csj
                AppLog.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(ContentAdSource.class).loadInfo(appContext, infoLoader, config);
            } else {
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLog.saveAndLogError(msg);
                onError(new VolleyError(msg));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716189927905L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
