/*
 * Holds 58 string constants, lookupKey01 to lookupKey58, each set once to whatever
 * StringDecoder.decode returns for its pair of byte arrays. The initializers are method calls
 * rather than literals, so none of these fields is a compile-time constant. Their values are
 * computed when the interface is first initialized, which happens on the first read of any of
 * them. Callers load them from here at run time instead of having them inlined. Each field makes
 * its own decode call, so initialization runs decode once per field, in declaration order.
 */
package unnamed;

/**
 * Declares no methods, only fields, which are implicitly public static final; they can be read as
 * ConstantsPrimary.lookupKeyNN or, in an implementing type, by their bare names.
 */
public interface ConstantsPrimary {

    /**
     * The first array is passed as decode's first argument and the second array as its second. An
     * unchecked exception thrown by decode here would surface as an ExceptionInInitializerError on
     * the first use of the interface, and any later use would fail with NoClassDefFoundError.
     */
    public static final String lookupKey01 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey02 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey03 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey04 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey05 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey06 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey07 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey08 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey09 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey10 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey11 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey12 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey13 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey14 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey15 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey16 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey17 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey18 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey19 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey20 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey21 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey22 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey23 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey24 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey25 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey26 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey27 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey28 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey29 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey30 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey31 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey32 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey33 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey34 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey35 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey36 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey37 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey38 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey39 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey40 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey41 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey42 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey43 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey44 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey45 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey46 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey47 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey48 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey49 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey50 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey51 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey52 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey53 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey54 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey55 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey56 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String lookupKey57 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Last field, so a key added after it is initialized after all the others. No initializer here
     * reads another field, so reordering the fields changes only the order of the decode calls,
     * not any value.
     */
    public static final String lookupKey58 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
}
