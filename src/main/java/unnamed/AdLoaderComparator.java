/*
 * Orders AdLoader objects by their sort value. The raw Comparator entry point casts both arguments
 * and delegates to compareLoaders, which turns a null loader into a score of -1.0 and passes both
 * scores to the inherited compare2.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class AdLoaderComparator extends DoubleComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        long tStart = System.currentTimeMillis();
        // The casts are unchecked, so any argument that is neither an AdLoader nor null throws
        // ClassCastException.
        int cmpResult = compareLoaders((AdLoader) o1, (AdLoader) o2);
        long elapsed = System.currentTimeMillis() - tStart;
        if (elapsed > 1716189927329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cmpResult;
    }

    public int compareLoaders(AdLoader loaderA, AdLoader loaderB) {
        long tStart = System.currentTimeMillis();
        double scoreA = loaderA != null ? loaderA.getSortValue() : -1.0d;
        double scoreB = loaderB != null ? loaderB.getSortValue() : -1.0d;
        // The same reference, including two nulls, returns 0 without calling compare2. A null
        // paired with a loader whose sort value is -1.0 still reaches compare2 with equal scores.
        if (loaderA == loaderB) {
            long elapsed0 = System.currentTimeMillis() - tStart;
            if (elapsed0 > 1716189927329L) {
                System.out.println(elapsed0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int result = compare2(scoreA, scoreB);
        long elapsed = System.currentTimeMillis() - tStart;
        if (elapsed > 1716189927329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
