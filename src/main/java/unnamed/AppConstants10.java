/*
 * Holds two string constants, each computed once at class initialization by IIi1Ill.li1llI1ll.
 */
package unnamed;

public class AppConstants10 {

    public static final String primaryConstant = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    public static final String secondaryConstant = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
}
