/*
 * Receives ad lifecycle callbacks (load, show, click, close, failure, load error) and reacts to
 * none of them beyond timing its own body. Each method takes a start time, computes the elapsed
 * milliseconds, and prints a decoded message only when that value exceeds a fixed threshold.
 * getAdSource likewise reports an empty source. No state is kept between calls, so the callbacks
 * can arrive in any order or more than once without affecting one another.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

/**
 * Declares no fields, so one instance can be shared across ads without calls interfering with each
 * other.
 */
public class AdEventLogger implements AdEventListener3 {

    @Override
    public void onAdFailed(ContentAdType adType, final String input) {
        long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189934323L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189934323L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

    @Override
    public void onAdShown(ContentAdType adType) {
        long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189934323L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

    @Override
    public void onAdClicked(ContentAdType adType) {
        long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189934323L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

    @Override
    public void onAdLoaded(ContentAdType adType) {
        long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189934323L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

    @Override
    public String getAdSource() {
        long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189934323L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        // An empty string rather than null, so a caller asking for the source always gets a
        // non-null value.
        return "";
    }

    @Override
    public void onLoaded() {
        long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189934323L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

    @Override
    public void onLoadedError(String input) {
        long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189934323L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

}
