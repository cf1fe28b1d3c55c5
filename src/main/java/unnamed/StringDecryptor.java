package unnamed;

/** Another name of {@link StringDecoder}: hidden strings decode as they stand. */
public class StringDecryptor {

    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
