package unnamed;

/** Another name of {@link StringDecoder}: hidden strings decode as they stand. */
public class Intensified {

    public static String generate(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
