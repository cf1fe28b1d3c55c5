/*
 * Builds an ad loader for one slot. It compares the controller's ad key with one expected key and,
 * on a match, hands construction to AdLoaderFactory7. It logs the request, the outcome or the
 * refusal under a tag built from the request parameters. The result is null both when the key does
 * not match and when the delegate produces nothing.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactoryImpl implements AdLoaderFactory5 {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 创建一个广告加载器
     *
     * @param context       上下文
     * @param preLoader     广告控制器
     * @param adConfigItem  广告配置项
     * @param listener      广告监听器
     * @param adSlotState   广告位状态
     * @param requestParams 请求参数
     * @return 广告加载器
     */
    @Override
    public AdLoader createLoader(Context context, AdBaseController preLoader, PositionConfigBean.PositionConfigItem adConfigItem, AdListener5 listener, AdSlotState adSlotState, String requestParams) {
        long startTime = System.currentTimeMillis();
        // A null controller yields an empty key and a null config yields type -1, so the log lines
        // below never dereference null.
        String adKey = preLoader != null ? preLoader.getAdKey() : "";
        int adType = adConfigItem != null ? adConfigItem.getAdType() : -1;
        String loggingKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestParams + StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger.info(loggingKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // The comparison ignores case; any other key is logged as an error, and null is returned
        // without calling the delegate.
        if (!adKey.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Logger.error(loggingKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716189928097L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // All arguments are passed through unchanged; the delegate picks the concrete loader
        // class, whose simple name is logged on success.
        AdLoader adLoader = AdLoaderFactory7.createLoader(context, preLoader, adConfigItem, listener, adSlotState, requestParams);
        if (adLoader != null) {
            Logger.info(loggingKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            Logger.warn(loggingKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189928097L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
