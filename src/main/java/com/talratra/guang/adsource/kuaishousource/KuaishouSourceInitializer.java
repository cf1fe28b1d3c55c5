/*
 * Registers a Kuaishou ad source with AdSourceManager when androidx.startup runs this initializer.
 * create delegates to registerSource, which builds a LoaderRegistryEntry and passes it to
 * AdSourceManager.registerConfig. The entry pairs KsAdAdapter as the config class with
 * SecondaryAdLoaderCreator as the loader class under code 30002. No other initializer has to run
 * first.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSourceManager;
import unnamed.KsAdAdapter;
import unnamed.LoaderRegistryEntry;
import unnamed.SecondaryAdLoaderCreator;
import unnamed.StringDecoder;

public class KuaishouSourceInitializer implements Initializer {

    /**
     * Called by androidx.startup; the Boolean from registerSource becomes the initialized
     * component and is true whenever registerConfig returns normally.
     */
    @Override
    @NonNull public Object create(@NonNull Context context) {
        long start = System.currentTimeMillis();
        Boolean result = registerSource(context);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    @NonNull public List<Class<? extends Initializer<?>>> dependencies() {
        long start = System.currentTimeMillis();
        // An empty list lets androidx.startup run this initializer without initializing any other
        // component first.
        List result = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    public Boolean registerSource(@NonNull Context context) {
        long start = System.currentTimeMillis();
        AdSourceManager.registerConfig(newAdSourceInfo());
        Boolean result = true;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds a fresh entry on each call; key and name come from StringDecoder, and the two class
     * fields tell the registry which adapter and loader types belong to this source.
     */
    private LoaderRegistryEntry newAdSourceInfo() {
        long start = System.currentTimeMillis();
        LoaderRegistryEntry info = new LoaderRegistryEntry();
        info.key = StringDecoder.decode(new byte[]{}, new byte[]{});
        info.configClass = KsAdAdapter.class;
        info.loaderClass = SecondaryAdLoaderCreator.class;
        // Fixed literal code stored with the key and name; it is not derived from the context.
        info.code = 30002;
        info.name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }
}
