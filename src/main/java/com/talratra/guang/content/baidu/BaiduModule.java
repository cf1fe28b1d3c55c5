/*
 * Baidu content module that the app initializer framework sets up and asks for content sources.
 * nativeInit registers an activity lifecycle listener once per instance, then loads a module
 * through ModelFactory with minimum version 30000 and reports whether it became ready. After that,
 * loadInfo passes a new BaiduContentSource and its channel list to the config's load callback,
 * while createLoader returns a source directly with no callback. getCode and codeName identify the
 * module by the fixed code 3001 and a decoded name.
 */
package com.talratra.guang.content.baidu;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTimingCallbacks;
import unnamed.AppInitializer;
import unnamed.BaiduContentSource;
import unnamed.AdConfig6;
import unnamed.ContentLoadCallback;
import unnamed.ContentLoaderFactory;
import unnamed.AdConfig3;
import unnamed.ContentSource;
import unnamed.ModelFactory;
import unnamed.ModuleLoader;
import unnamed.StringDecoder;

public final class BaiduModule extends AppInitializer implements ContentLoaderFactory {

    public static final String CODE_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Starts true and is cleared on the first nativeInit, so repeated initialization does not
     * register a second ActivityTimingCallbacks on the same Application.
     */
    private boolean lifecycleCallbackPending = true;

    @Override
    public String codeName() {
        long start = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ContentSource createLoader(Context context, AdConfig3 config, ContentConfig contentConfig) {
        long start = System.currentTimeMillis();
        BaiduContentSource result = new BaiduContentSource(context, config, contentConfig);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getCode() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 3001;
    }

    @Override
    public void loadInfo(Context context, AdConfig3 config, ContentConfig contentConfig) {
        long start = System.currentTimeMillis();
        // checkInit is inherited from AppInitializer; when it returns false no source is built and
        // no callback fires.
        if (!checkInit()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189934359L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Without a load callback there is nowhere to deliver the source, so the call ends
        // silently.
        ContentLoadCallback settings = config.getSettings();
        if (settings == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189934359L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // contentConfig must be non-null here; a null channel list becomes the single default
        // channel 1090, so the callback receives ["1090"], while an empty non-null list is passed
        // through unchanged.
        List<String> channelIds = contentConfig.channelIds;
        if (channelIds == null) {
            channelIds = new ArrayList<>();
            channelIds.add(String.valueOf(1090));
        }
        // A new source is created on every call, even for the same config.
        settings.onLoaded(new BaiduContentSource(context, config, contentConfig), channelIds);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean nativeInit(Application application, AdConfig6 config) {
        long start = System.currentTimeMillis();
        if (lifecycleCallbackPending) {
            lifecycleCallbackPending = false;
            application.registerActivityLifecycleCallbacks(new ActivityTimingCallbacks());
        }
        // The module is looked up by a decoded name with minimum version 30000 and a decoded
        // placement; nativeInit returns isReady() after load, so a load that leaves the module
        // unready yields false.
        ModuleLoader loader = ModelFactory.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMinVersion(30000)
                .setPlacement(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loader.load(application);
        boolean result = loader.isReady();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
