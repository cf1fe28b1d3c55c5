/*
 * Fourteen string constants, KEY_00 through KEY_13, each produced by StringDecoder.decode when the
 * interface is first initialized. Because the initializers are method calls these are not
 * compile-time constants, so callers read them at run time instead of inlining their values.
 */
package unnamed;

public interface StringKeys {
    String KEY_00 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
