/*
 * Wraps an AdLoader so loaders can be ordered by eCPM, highest first. compareTo casts its argument
 * and hands it to compareByPrice, which reads getEcpm from both wrapped loaders. toString builds a
 * one-line description from the loader's platform, position, priority, source name and state.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderPriceOrder implements Comparable {

    /**
     * Compared by identity first and then by price.
     */
    public final AdLoader loader;

    public LoaderPriceOrder(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(Object o) {
        long a = System.currentTimeMillis();
        // Casting means an argument that is not a LoaderPriceOrder throws ClassCastException.
        int i = compareByPrice((LoaderPriceOrder) o);
        long b = System.currentTimeMillis() - a;
        if(b > 1716189927568L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public int compareByPrice(LoaderPriceOrder another) {
        long a = System.currentTimeMillis();
        // Wrapping the same loader instance is the only case that returns 0.
        if (loader == another.loader) {
            long b = System.currentTimeMillis() - a;
            if(b > 1716189927568L){
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        final double thisPrice = loader.getEcpm();
        final double consequentPrice = another.loader.getEcpm();
        // A higher price sorts first: 3.5 against 2.0 gives -1, and 2.0 against 3.5 gives 1.
        if (thisPrice > consequentPrice) {
            long b = System.currentTimeMillis() - a;
            if(b > 1716189927568L){
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        } else if (thisPrice < consequentPrice) {
            long b = System.currentTimeMillis() - a;
            if(b > 1716189927568L){
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        long b = System.currentTimeMillis() - a;
        if(b > 1716189927568L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Equal prices on different loaders also give 1. With 2.0 on both sides,
        // a.compareByPrice(b) and b.compareByPrice(a) both return 1.
        return 1;
    }

    @Override
    public String toString() {
        long a = System.currentTimeMillis();
        // getSourceInfo() is dereferenced directly, so toString throws NullPointerException if it
        // returns null.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getSourceInfo().getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getState() + "}";
        long b = System.currentTimeMillis() - a;
        if(b > 1716189927568L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
