/*
 * Wraps an ad loader node that logs loaders and records its chosen loader but never supports,
 * shows or fills an ad itself. The constructor builds a log prefix once from the loader type, unit
 * id, settings summary, priority and a level tag picked by AdSwitchConfig. addLoader filters
 * incoming loaders by readiness before the superclass sees them. notifyLoaderSelected records the
 * chosen loader, reorders it when observers exist, and then defers to the superclass.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadListener extends AdChainNode {

    public AdLoadListener(Settings2 settings) {
        super(settings);
        // loaderType holds a default label, and only the fourth-level branch below replaces it.
        String loaderType = StringDecoder.decode(new byte[]{}, new byte[]{});
        String levelTag = "";
        // The level checks run in order and the first true one wins, so levelTag stays empty when
        // none of the four levels applies.
        if (AdSwitchConfig.isFirstLevel()) {
            levelTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSwitchConfig.isSecondLevel()) {
            levelTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSwitchConfig.isThirdLevel()) {
            levelTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSwitchConfig.isFourthLevel()) {
            levelTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            loaderType = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // logPrefix is built only here, from unitId and priority as they stand after
        // super(settings), so later changes to those fields do not show up in log lines.
        logPrefix = loaderType + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + levelTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * @return 是否可用
     */
    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        // No condition ever changes result, so this node always reports itself as unsupported.
        boolean result = false;
        long endTime = System.currentTimeMillis();
        // The elapsed time is printed only when it exceeds this fixed threshold, and the same
        // pattern closes each method in these files.
        if (endTime - startTime > 1716189927531L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void showAd(Activity activity, int i) {
        // Nothing runs between the two clock reads, so showing an ad through this node has no
        // effect.
        long startTime = System.currentTimeMillis();
        // 空实现
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927531L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 尝试填充广告
     *
     * @param adSource 广告加载器
     * @return 是否成功填充
     */
    @Override
    public boolean tryFill(AdLoader adSource) {
        long startTime = System.currentTimeMillis();
        // adSource is never read and result stays false, so tryFill reports failure for any
        // loader, including null.
        boolean result = false;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927531L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void addLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // 不可加载的加载器只记日志，不加入
        if (!adLoader.isReady4()) {
            // A loader that fails isReady4 is only logged and never reaches the superclass list,
            // and a null adLoader throws at the isReady4 call.
            Logger.info(sourceKey, logPrefix + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Only ready loaders are forwarded to the superclass addLoader.
            super.addLoader(adLoader);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927531L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyLoaderSelected(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The sorted collection is logged before the branch, so the log shows its state before any
        // detach and reinsert.
        Logger.infoWithFile(sourceKey, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);

        // recordLoader runs on both branches with the same key, and only the observer branch also
        // moves the loader by detaching and reinserting it around that call.
        if (observers == null) {
            recordLoader(sourceKey, adLoader);
        } else {
            // 有观察者时先移除该加载器，再记录并重新插入
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLogged(adLoader, false);
            recordLoader(sourceKey, adLoader);
            insertLoader(adLoader);
        }

        // The superclass notification runs last, after the loader has been recorded and, when
        // observers exist, reinserted.
        super.notifyLoaderSelected(adLoader);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927532L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
