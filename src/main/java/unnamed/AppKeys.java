/*
 * Exposes one app key string decoded when the interface initializes.
 */
package unnamed;

public interface AppKeys {
    String appKey = Decoder.decode(new byte[]{}, new byte[]{});
}
