/*
 * Implements ProgressListener by ignoring every argument passed to it. Each of the four callbacks
 * only times its own body and prints the elapsed milliseconds when they exceed a fixed threshold.
 * The methods share no state and can be called in any order.
 */
package unnamed;

public class TimingCallback implements ProgressListener {
    @Override
    public void onWarning(String message) {
        // The two clock reads are back to back. For example, start 1000 and end 1002 give 2 ms,
        // which is compared against the threshold below.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927643L) {
            // Printing uses string concatenation, so the long difference is followed directly by
            // the decoded suffix.
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onProgress(int percentage) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927643L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onMessage(String message) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927643L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onComplete() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927643L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
