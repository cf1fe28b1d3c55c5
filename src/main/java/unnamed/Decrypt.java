package unnamed;

/** Turns the given bytes into a String as they stand; it decodes nothing. */
public class Decrypt {
    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
