/*
 * Loader cache tied to one fixed channel name. The name is set once in the constructor and
 * returned by getChannelName. Adding, removing, sizing and capacity calls all go straight to
 * AbstractLoaderCache, so the superclass holds every piece of cache state.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChannelAdLoader extends AbstractLoaderCache {
    /**
     * Final, so a cache's channel never changes after construction; the constructor does no null
     * or empty check.
     */
    private final String channelName;

    public ChannelAdLoader(String channelName) {
    this.channelName = channelName;
  }

    @Override
    public String getChannelName() {
        long m = System.currentTimeMillis();

        String channelName1 = channelName;
        long l = System.currentTimeMillis() - m;
        if (l > 1716189927580L) System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));return channelName1;
    }

    @Override
    public void removeLoader(AdLoader removeLoader, boolean isFail) {
    long m = System.currentTimeMillis();

    // The isFail flag is passed on untouched; the superclass decides how a failed removal is
    // handled.
    super.removeLoader(removeLoader, isFail);
    long l = System.currentTimeMillis() - m;
    if (l > 1716189927580L) System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));}

    @Override
    public void setMaxSize(int maxSize) {
        long m = System.currentTimeMillis();

        super.setMaxSize(maxSize);long l = System.currentTimeMillis() - m;
        if (l > 1716189927580L) System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));}

    @Override
    public int getSize() {
        long m = System.currentTimeMillis();

        int size1 = super.getSize();
        long l = System.currentTimeMillis() - m;
        if (l > 1716189927580L) System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));return size1;
    }

    @Override
    public boolean tryAdd(AdLoader loader) {
        long m = System.currentTimeMillis();

        // Returns the superclass result unchanged, since this class adds no acceptance rule of its
        // own.
        boolean boolean_ = super.tryAdd(loader);
        long l = System.currentTimeMillis() - m;
        if (l > 1716189927580L) System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));return boolean_;
    }
}
