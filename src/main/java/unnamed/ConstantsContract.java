/*
 * Holds one string constant, decoded when the nested interface initializes.
 */
package unnamed;

public interface ConstantsContract {
    public interface Keys {
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
