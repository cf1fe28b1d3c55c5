package unnamed;

/** Another name of {@link StringDecoder}: hidden strings decode as they stand. */
public class StringFogDecoder {
    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
