/*
 * Holds one AdConfig7 given at construction and answers whether ads may run. isAdReady reads it
 * through getState and is true only when switchConfig.mode equals 1. Both methods time themselves
 * and print the elapsed milliseconds only above a fixed constant.
 */
package unnamed;

public class AdReadyChecker {
    private final AdConfig7 state;

    public AdReadyChecker(AdConfig7 state) {
        this.state = state;
    }

    public boolean isAdReady() {
        long startTime = System.currentTimeMillis();
        // The && chain checks the state and its switchConfig for null before reading mode, so a
        // missing config yields false instead of an exception.
        boolean ready = getState() != null && getState().switchConfig != null && getState().switchConfig.mode == 1;
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        if (callTime > 1716189927621L) {
            System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    public AdConfig7 getState() {
        long startTime = System.currentTimeMillis();
        AdConfig7 result = state;
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        if (callTime > 1716189927621L) {
            System.out.println(callTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
