/*
 * Loader that wraps an ad controller and hands it back as its response, starting the parent's load
 * flow after logging. The constructor replaces a null controller with a NoOpAdSource and an empty
 * sourceId, so getResponse never returns null. It reports its source type as ERROR, and onShow
 * does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class AdSourceLoader extends AdLoader {
    public String adPlatform;
    public AdBaseController response;
    public String sourceId;

    public AdSourceLoader(Context context, AdBaseController baseSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 listener, AdSlotState priority, String msgPrefix) {
        super(context, baseSource, positionConfigItem, listener, priority, msgPrefix);
        // The key is read only when baseSource is non-null. positionConfigItem, by contrast, is
        // used without a check and must not be null.
        this.sourceId = baseSource != null ? baseSource.getAdKey() : "";
        this.adPlatform = positionConfigItem.getAdPlatform();
        if (baseSource == null) {
            response = new NoOpAdSource();
        } else {
            response = baseSource;
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // The type is always ERROR, whatever the wrapped controller is.
        AdSourceType type = AdSourceType.ERROR;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716189927547L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void doLoad() {
        long startTime = System.currentTimeMillis();
        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + logPrefix);
        logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // startLoad runs only after the sourceId and platform have been logged, and it is the only
        // step here that starts loading.
        startLoad();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716189927547L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Showing has no effect besides the timing.
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716189927547L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdBaseController getResponse() {
        long startTime = System.currentTimeMillis();
        // This is either the controller passed in or the NoOpAdSource set in the constructor.
        AdBaseController currentResponse = response;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716189927547L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentResponse;
    }
}
