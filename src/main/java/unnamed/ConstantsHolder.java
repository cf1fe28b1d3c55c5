/*
 * Exposes one decoded string constant through a nested interface, initialized on first use.
 */
package unnamed;

public interface ConstantsHolder {
    interface Values {
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
