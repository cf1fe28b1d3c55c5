/*
 * Holds one preference key string, decoded once when the interface is initialized.
 */
package unnamed;

public interface PrefKeys {

    String ENCRYPTED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
