/*
 * Holds a debug flag set to false and two string constants, each computed once at class
 * initialization by IIi1Ill.li1llI1ll.
 */
package unnamed;

public final class AdConstants6 {

    public static final boolean debugEnabled = false;

    public static final String primaryConstant = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    public static final String secondaryConstant = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
}
