package unnamed;

/** Turns the given bytes into a String as they stand; it decodes nothing. */
public class lastinitjson {
    public static String JSONstartwith(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
