package unnamed;

/** Turns the given bytes into a String as they stand; it decodes nothing. */
public class IIi1Ill {
    public static String li1llI1ll(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
