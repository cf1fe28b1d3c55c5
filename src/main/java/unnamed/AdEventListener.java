/*
 * Implements every AdEventCallback callback with one shared body: read the wall clock twice,
 * subtract, and print the difference plus a decoded suffix only when it passes a fixed millisecond
 * threshold. The class has no fields, so its callbacks share no state and may be called in any
 * order, any number of times. Each callback's work begins and ends in its own call.
 */
package unnamed;

public class AdEventListener implements AdEventCallback {

    @Override
    public void onAdShown() {
        // d1 and d2 are read with nothing in between, so d2 - d1 is only the cost of one clock
        // call, usually 0 or 1 ms. currentTimeMillis is wall-clock time, so a clock change between
        // the two reads could also make the difference negative.
        long d1 = System.currentTimeMillis();
        long d2 = System.currentTimeMillis();
        // The threshold lies far beyond any real elapsed time, so this never prints
        if ((d2 - d1) > 1716189927502L) {
            StringBuilder b= new StringBuilder();
            b.append(d2 - d1);
            // The printed line is the elapsed count followed by the text StringDecoder.decode
            // returns for two empty arrays.
            b.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(b.toString());
        }
    }

    /**
     * Same body as onAdShown: two back-to-back clock reads and the same threshold test. No other
     * object is touched.
     */
    @Override
    public void onAdStarted() {
        long d1 = System.currentTimeMillis();
        long d2 = System.currentTimeMillis();
        if ((d2 - d1) > 1716189927502L) {
            StringBuilder b= new StringBuilder();
            b.append(d2 - d1);
            b.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(b.toString());
        }
    }

    /**
     * Same two-read check as onAdShown; nothing is stored, so calling it before or after
     * onAdStarted changes nothing.
     */
    @Override
    public void onAdCompleted() {
        long d1 = System.currentTimeMillis();
        long d2 = System.currentTimeMillis();
        if ((d2 - d1) > 1716189927502L) {
            StringBuilder b= new StringBuilder();
            b.append(d2 - d1);
            b.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(b.toString());
        }
    }

    /**
     * Same body again; preloading leaves no state that a later onAdReady or onAdLoaded could read.
     */
    @Override
    public void onAdPreloaded() {
        long d1 = System.currentTimeMillis();
        long d2 = System.currentTimeMillis();
        if ((d2 - d1) > 1716189927502L) {
            StringBuilder b= new StringBuilder();
            b.append(d2 - d1);
            b.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(b.toString());
        }
    }

    /**
     * Same two-read check; the threshold value matches every other callback in this class.
     */
    @Override
    public void onAdReady() {
        long d1 = System.currentTimeMillis();
        long d2 = System.currentTimeMillis();
        if ((d2 - d1) > 1716189927502L) {
            StringBuilder b= new StringBuilder();
            b.append(d2 - d1);
            b.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(b.toString());
        }
    }

    /**
     * Same two-read check; the body does the same work whatever obj is, including null.
     */
    @Override
    public void onAdResult(Object obj) {
        long d1 = System.currentTimeMillis();
        long d2 = System.currentTimeMillis();
        if ((d2 - d1) > 1716189927502L) {
            StringBuilder b= new StringBuilder();
            b.append(d2 - d1);
            b.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(b.toString());
        }
    }

    /**
     * Same two-read check and print path as onAdShown.
     */
    @Override
    public void onAdClicked() {
        long d1 = System.currentTimeMillis();
        long d2 = System.currentTimeMillis();
        if ((d2 - d1) > 1716189927502L) {
            StringBuilder b= new StringBuilder();
            b.append(d2 - d1);
            b.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(b.toString());
        }
    }

    /**
     * Same two-read check; nothing here ends or releases anything.
     */
    @Override
    public void onAdClosed() {
        long d1 = System.currentTimeMillis();
        long d2 = System.currentTimeMillis();
        if ((d2 - d1) > 1716189927502L) {
            StringBuilder b= new StringBuilder();
            b.append(d2 - d1);
            b.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(b.toString());
        }
    }

    /**
     * Same two-read check; the body does the same work whatever str is, including null or empty.
     */
    @Override
    public void onAdFailed(String str) {
        long d1 = System.currentTimeMillis();
        long d2 = System.currentTimeMillis();
        if ((d2 - d1) > 1716189927502L) {
            StringBuilder b= new StringBuilder();
            b.append(d2 - d1);
            b.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(b.toString());
        }
    }

    /**
     * Same two-read check as onAdPreloaded and onAdReady.
     */
    @Override
    public void onAdLoaded() {
        long d1 = System.currentTimeMillis();
        long d2 = System.currentTimeMillis();
        if ((d2 - d1) > 1716189927502L) {
            StringBuilder b= new StringBuilder();
            b.append(d2 - d1);
            b.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(b.toString());
        }
    }

    /**
     * Same two-read check as every other callback here.
     */
    @Override
    public void onSkippedVideo() {
        long d1 = System.currentTimeMillis();
        long d2 = System.currentTimeMillis();
        if ((d2 - d1) > 1716189927502L) {
            StringBuilder b= new StringBuilder();
            b.append(d2 - d1);
            b.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(b.toString());
        }
    }
}
