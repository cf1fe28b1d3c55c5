package unnamed;

/** Turns the given bytes into a String as they stand; it decodes nothing. */
public class MethodReporter {
    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
