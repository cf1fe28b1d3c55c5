/*
 * Orders AdLoaderInfo objects by their ecpm value and leaves the numeric comparison to compare2,
 * which is inherited from DoubleComparator.
 */
package unnamed;

import java.util.Comparator;

/**
 * Implements the raw Comparator type, so compare accepts any Object. Passing anything other than
 * AdLoaderInfo throws ClassCastException.
 */
public class ItemComparator extends DoubleComparator implements Comparator {

    @Override
    public int compare(Object object1, Object object2) {
        long startTime = System.currentTimeMillis();
        int result = compareItems((AdLoaderInfo) object1, (AdLoaderInfo) object2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927329L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The ecpm fields are read before the identity check, so a null item throws
     * NullPointerException even when both arguments are the same null.
     */
    public int compareItems(AdLoaderInfo item1, AdLoaderInfo item2) {
        long startTime = System.currentTimeMillis();
        double ecpm1 = item1.ecpm;
        double ecpm2 = item2.ecpm;

        // The same object compares as equal without reading compare2. Distinct objects with equal
        // ecpm values are left to compare2 to decide.
        if (item1 == item2) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927329L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int result = compare2(ecpm1, ecpm2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927329L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
