/*
 * Declares eight shared string constants, each computed by StringDecoder.decode when ParamKeys is
 * first initialized.
 */
package unnamed;

public interface ParamKeys {
    String KEY_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_08 = StringDecoder.decode(new byte[]{}, new byte[]{});

}
