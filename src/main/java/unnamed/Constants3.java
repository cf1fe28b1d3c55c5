/*
 * Exposes one key string, decoded by StringDecoder once when Keys initialises.
 */
package unnamed;

public interface Constants3 {
    public static interface Keys {
        public static final String key = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
