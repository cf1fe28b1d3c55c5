/*
 * Holds fixed build constants: a numeric identifier, a debug switch that is off, and three strings
 * that StringDecoder produces when the class initializes.
 */
package unnamed;

public final class AdConstantsPrimary {


    public static final int ID_CODE = 30042;

    public static final boolean DEBUG_FLAG = false;
    public static final String TEXT_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
