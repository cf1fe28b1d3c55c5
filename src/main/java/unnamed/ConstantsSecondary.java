/*
 * Holds eight string constants, shortKey01 to shortKey08, each the result of a
 * StringDecoder.decode call on two byte arrays, evaluated once in declaration order when the
 * interface is first initialized.
 */
package unnamed;

public interface ConstantsSecondary {

    /**
     * As in ConstantsPrimary, the decode call makes this a run-time value rather than a
     * compile-time constant, so readers load it from the interface, and an exception from decode
     * shows up as an ExceptionInInitializerError at first access.
     */
    public static final String shortKey01 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String shortKey02 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String shortKey03 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String shortKey04 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String shortKey05 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String shortKey06 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String shortKey07 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String shortKey08 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
}
