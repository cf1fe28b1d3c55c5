/*
 * Walks a chain of AdLoader objects linked by Iil1l(), using a slow pointer and a fast pointer
 * that moves two steps at a time, to find a link inside a loop. It returns null when the chain
 * reaches a null link.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderCycleDetector {
    /**
     * The result always satisfies result[0].Iil1l() == result[1], and that link lies on the loop.
     * Example: if A links to B and B back to A, current is B and fast is A; A.Iil1l() is B, so {A,
     * B} is returned. A self-linked head gives {head, head}, and A→B→C→null returns null without
     * entering the loop.
     */
    public static AdLoader[] findLoaderCycle(AdLoader head) {
        long startTimeX = System.currentTimeMillis();

        if (head == null || head.Iil1l() == null) {
            long durationX = System.currentTimeMillis() - startTimeX;
            if (durationX > 1716189927748L) {
                System.out.println(durationX + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        AdLoader previous = head;
        AdLoader current = head.Iil1l();
        AdLoader fast = head.Iil1l().Iil1l();

        while (fast != null && fast.Iil1l() != null) {
            // previous always links to current, so when fast == current those two form the
            // reported link.
            if (fast.Iil1l() == current || fast == current) {
                AdLoader[] result;
                if (fast.Iil1l() == current) {
                    result = new AdLoader[]{fast, current};
                } else {
                    result = new AdLoader[]{previous, current};
                }
                long durationX = System.currentTimeMillis() - startTimeX;
                if (durationX > 1716189927748L) {
                    System.out.println(durationX + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return result;
            }
            previous = current;
            current = current.Iil1l();
            fast = fast.Iil1l().Iil1l();
        }
        long durationX = System.currentTimeMillis() - startTimeX;
        if (durationX > 1716189927748L) {
            System.out.println(durationX + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }
}
