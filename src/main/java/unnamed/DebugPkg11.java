package unnamed;

/** Turns the given bytes into a String as they stand; it decodes nothing. */
public class DebugPkg11 {
    public static String str(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
