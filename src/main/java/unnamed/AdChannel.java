/*
 * Interface only; implementations decide how tryAdd, removeLoader and the maxSize limit interact.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一个渠道的加载器缓存
 */
public interface AdChannel {

    String getChannelName();

    void removeLoader(AdLoader loader, boolean removeName);

    void setMaxSize(int maxSize);

    int getSize();

    boolean tryAdd(AdLoader loader);
}
