package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadController extends AdLoaderChain implements Observer {
    private boolean isCanceled;
    public boolean hasShown;

    /**
     * 一轮load完成（successOrDone: 有=成功，没有=全失败）
     */
    private void finishLoad(AdLoader successOrDone) {
        final long s = System.currentTimeMillis();
        if (successOrDone != null) {
            log.append(StringCodec.decode(new byte[]{}, new byte[]{}));
            setSuccessLoader(successOrDone);
        }
        // 每次loadComplete时，初始化状态变量
        hasShown = false;
        changed = false;
        isCanceled = true;
        if (autoRefresh) {
            scheduleLoad();
        } else {
            runInBackground();
        }

        final long spend = System.currentTimeMillis() - s;
        if (spend > 1716189927505L) {
            System.out.println(spend
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void reportLoaded() {
        final long s = System.currentTimeMillis();

        AdLoader topLoader = getTopLoader();
        if (source != null && topLoader != null) {
            source.appendLog(StringCodec.decode(new byte[]{}, new byte[]{}) + topLoader.getAdSource().getSourceName());
            source.appendLog(StringCodec.decode(new byte[]{},
                    new byte[]{}) + topLoader.getEcpm());
            source.appendLog(StringCodec.decode(new byte[]{},
                    new byte[]{}) + topLoader.getLoadMode());
            source.appendLog(StringCodec.decode(new byte[]{},
                    new byte[]{}) + source.isEnabled());
            source.appendLog(StringCodec.decode(new byte[]{}, new byte[]{}) + topLoader.getPositionId());
        }

        String adName = topLoader != null ? topLoader.getPositionId() : "";
        Logger.infoWithFile(logTag,
                logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + adName
                + StringCodec.decode(new byte[]{}, new byte[]{}), sorted);
        AdLoadListener adListener = this.adListener;
        if (adListener != null) {
            adListener.onAdLoaded();
        }

        final long spend = System.currentTimeMillis() - s;
        if (spend > 1716189927506L) {
            System.out.println(spend
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
}
