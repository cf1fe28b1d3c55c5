/*
 * Two string constants, decoded once when the interface initialises.
 */
package unnamed;

public interface ConfigKeys3 {
    String KEY_PRIMARY = StringDecoder.decode(new byte[] {}, new byte[] {});

    String KEY_SECONDARY = StringDecoder.decode(new byte[] {}, new byte[] {});
}
