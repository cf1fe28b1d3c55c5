/*
 * Each createSession call builds a new ChainedCallFilter with a null argument and returns it as a
 * CallFilter; nothing is cached.
 */
package unnamed;

public class SessionFactory {
    public CallFilter createSession() {
        long startTimeX = System.currentTimeMillis();
        CallFilter result = new ChainedCallFilter(null);
        long durationX = System.currentTimeMillis() - startTimeX;
        if (durationX > 1716189927218L) {
            System.out.println(durationX + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
}
