/*
 * Turns an ad key into working objects by looking up a LoaderRegistryEntry through
 * AdSourceManager.getRegisteredConfig and instantiating the classes that entry names by
 * reflection. findConfig builds an AdBaseController from the entry's configClass. createAdLoader
 * reads the key back from a controller via getAdKey, repeats the same lookup, instantiates the
 * entry's loaderClass as an AdLoaderFactory5 and hands the AdLoader construction to its
 * createLoader. Both paths read the registry, so a key must be registered before either is called,
 * and lookup or instantiation failures end in a null return rather than an exception.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工具类
 */
public class AdLoaderFactory {
    /**
     * 创建配置项
     */
    private static AdBaseController instantiateConfig(Class<?> clazz) {
        long start1 = System.currentTimeMillis();
        // A null clazz skips instantiation. A class without an accessible no-arg constructor, an
        // abstract class, or one that is not an AdBaseController throws inside the try, the
        // exception is swallowed, and config stays null.
        AdBaseController config = null;

        try {
            if (clazz != null) {
                config = (AdBaseController) clazz.newInstance();
            }
        } catch (Exception e) {
        }

        // Logging is skipped when instantiation failed, so getAdKey is called only on a real
        // instance.
        if (config != null) {
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + config.getAdKey()
                    + IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}) + config);
        }
        long end1 = System.currentTimeMillis() - start1;
        if (end1 > 1716189927513L) {
            System.out.println(end1
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return config;
    }

    /**
     * 根据广告key初始化配置
     *
     * @param configKey 广告key
     */
    public static AdBaseController findConfig(String configKey) {
        long start2 = System.currentTimeMillis();
        LoaderRegistryEntry entry = AdSourceManager.getRegisteredConfig(configKey);
        AdBaseController config;
        // With no entry for the key the method returns null at once. A known key whose configClass
        // cannot be instantiated also yields null, through instantiateConfig.
        if (entry != null) {
            config = instantiateConfig(entry.configClass);
        } else {
            long end2 = System.currentTimeMillis() - start2;
            if (end2 > 1716189927513L) {
                System.out.println(end2
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long end2 = System.currentTimeMillis() - start2;
        if (end2 > 1716189927513L) {
            System.out.println(end2
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    private static AdLoaderFactory5 instantiateLoaderCreator(Class<?> clazz) {
        long start3 = System.currentTimeMillis();
        AdLoaderFactory5 creator;
        try {
            // There is no null check on clazz here. A null loaderClass raises
            // NullPointerException, which the catch below turns into a null result, as it does for
            // any other reflection or cast failure.
            creator = (AdLoaderFactory5) clazz.newInstance();
        } catch (Exception e) {
            long end3 = System.currentTimeMillis() - start3;
            if (end3 > 1716189927513L) {
                System.out.println(end3
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        long end3 = System.currentTimeMillis() - start3;
        if (end3 > 1716189927513L) {
            System.out.println(end3
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return creator;
    }

    public static AdLoader createAdLoader(Context context, AdBaseController config, PositionConfigBean.PositionConfigItem configItem,
                                          AdListener5 listener5, AdSlotState state, String adKey) {
        long start4 = System.currentTimeMillis();
        // Built around adKey and used only as the tag of the warning logged when no creator is
        // available.
        final String TAG = IIi1Ill.li1llI1ll(new byte[]{},
                new byte[]{}) + adKey + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        AdLoader adLoader = null;
        AdLoaderFactory5 creator = null;
        // Starting from an empty key means a null config still reaches the registry lookup instead
        // of throwing on getAdKey.
        String configKey = "";
        if (config != null) {
            configKey = config.getAdKey();
        }

        LoaderRegistryEntry entry = AdSourceManager.getRegisteredConfig(configKey);
        if (entry != null) {
            creator = instantiateLoaderCreator(entry.loaderClass);
        }

        if (creator != null) {
            // The loader is built by the registered creator from all six arguments, and its result
            // is returned unchanged, including null if the creator returns null.
            adLoader = creator.createLoader(context, config, configItem, listener5, state, adKey);
        } else {
            // Reached both when the lookup found no entry and when the loader class could not be
            // instantiated. The key is logged before returning null.
            Logger.warn(TAG,
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + configKey
                    + IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}));
            long end4 = System.currentTimeMillis() - start4;
            if (end4 > 1716189927513L) {
                System.out.println(end4
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long end4 = System.currentTimeMillis() - start4;
        if (end4 > 1716189927513L) {
            System.out.println(end4
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return adLoader;
    }
}
