/*
 * Maps an ad loader to an AdSourceType with a two-level lookup: the loader's ad source key picks a
 * per-source table, and the loader's source ad type code picks the entry in it. The static
 * initializer fills adSourceMap once, when the class loads. getAdSourceType only reads the map and
 * returns OTHER when the source is absent, is a NoOpAdSource, has no table, or has no entry for
 * the code.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class AdSourceMapper {
    /**
     * The outer key is the ad source key and the inner key is the integer type code. It is a
     * public, mutable, unsynchronized HashMap, and the static initializer is the only writer
     * shown.
     */
    public static final Map<String, Map<Integer, AdSourceType>> adSourceMap = new HashMap();

    // For each ad source key, maps the loader's type code to an AdSourceType.
    static {
        // One `types` variable is reused for every table. Each block creates a fresh map,
        // registers it, then fills it; filling after the put works because the outer map holds
        // that same map object. Several codes can share one type: 3, 5 and 7 all give FEED here.
        Map<Integer, AdSourceType> types = new HashMap<>();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), types);
        // Enum constants are held in locals once and reused by every later table.
        AdSourceType feed = AdSourceType.FEED;
        types.put(3, feed);
        types.put(5, feed);
        AdSourceType rewardVideo = AdSourceType.REWARD_VIDEO;
        types.put(6, rewardVideo);
        types.put(7, feed);
        AdSourceType splash = AdSourceType.SPLASH;
        types.put(8, splash);
        AdSourceType interaction = AdSourceType.INTERACTION;
        types.put(9, interaction);
        AdSourceType banner = AdSourceType.BANNER;
        types.put(10, banner);
        types.put(11, interaction);
        AdSourceType fullVideo = AdSourceType.FULL_VIDEO;
        types.put(12, fullVideo);

        // Codes are only meaningful within their own table. Code 5 gives FEED in the first table
        // but FULL_VIDEO here.
        types = new HashMap<>();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), types);
        types.put(1, interaction);
        types.put(2, rewardVideo);
        types.put(4, feed);
        types.put(5, fullVideo);
        types.put(6, interaction);
        types.put(7, splash);
        types.put(8, feed);
        types.put(12, interaction);
        types.put(15, interaction);
        types.put(16, feed);
        types.put(17, feed);
        types.put(20, banner);
        types.put(21, banner);
        types.put(23, banner);

        types = new HashMap<>();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), types);
        types.put(2, splash);
        types.put(3, feed);
        types.put(9, feed);
        types.put(4, feed);
        types.put(5, feed);
        types.put(6, rewardVideo);
        types.put(7, banner);
        types.put(8, interaction);
        types.put(10, interaction);

        types = new HashMap<>();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), types);
        types.put(1, rewardVideo);
        types.put(2, feed);
        types.put(3, interaction);
        types.put(4, banner);
        types.put(5, fullVideo);
        types.put(6, splash);
        types.put(7, interaction);

        // Only code 1 is mapped, to FEED, so any other code from this source resolves to OTHER.
        types = new HashMap<>();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), types);
        types.put(1, feed);

        types = new HashMap<>();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), types);
        types.put(1, feed);
        types.put(2, interaction);
        types.put(3, feed);
        types.put(4, splash);
        types.put(5, rewardVideo);
        types.put(6, fullVideo);

        types = new HashMap<>();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), types);
        types.put(1, rewardVideo);
        types.put(2, fullVideo);
        types.put(3, feed);
        types.put(4, feed);
        types.put(5, feed);
        // OTHER is stored explicitly for code 6, which gives the same result as leaving the code
        // unmapped.
        types.put(6, AdSourceType.OTHER);
        types.put(7, splash);

        types = new HashMap<>();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), types);
        types.put(1, rewardVideo);
        types.put(2, interaction);
        types.put(3, feed);
        types.put(4, interaction);

        types = new HashMap<>();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), types);
        types.put(1, splash);
        types.put(2, rewardVideo);
        types.put(3, fullVideo);
        types.put(5, interaction);

        types = new HashMap<>();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), types);
        types.put(1, splash);
        types.put(2, rewardVideo);
        types.put(3, fullVideo);
        types.put(4, interaction);
        types.put(5, banner);
        types.put(6, feed);
        types.put(7, interaction);

        types = new HashMap<>();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), types);
        types.put(1, splash);
        types.put(2, rewardVideo);
        types.put(4, interaction);
        types.put(5, banner);
        types.put(8, feed);

        // This key gets an empty table, so every loader with this source key resolves to OTHER.
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashMap<>());
    }

    /**
     * Never returns null. For example, a loader whose key hits the first table and whose source ad
     * type is 6 gets REWARD_VIDEO, while type 4 has no entry there and gives OTHER.
     */
    public static AdSourceType getAdSourceType(AdLoader adLoader) {
        long t = System.currentTimeMillis();
        AdSourceType result = null;
        AdBaseController adSource = adLoader.getAdSource();
        // A NoOpAdSource is treated like a missing source and yields OTHER even if its key has a
        // table.
        if (adSource != null && !(adSource instanceof NoOpAdSource)) {
            Map<Integer, AdSourceType> typeMap = adSourceMap.get(adLoader.getAdSource().getAdKey());
            // A key with no registered table leaves result null, which the fallback below turns
            // into OTHER.
            if (typeMap != null) {
                result = typeMap.get(adLoader.getSourceAdType());
            }
        }
        result = result != null ? result : AdSourceType.OTHER;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716189927536L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
