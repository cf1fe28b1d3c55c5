/*
 * Holds fixed integer codes and string constants that are computed once, when the class is
 * initialized, by passing byte-array pairs to StringDecoder.decode. The JVM initializes static
 * fields in the order they are written, so the decoders run top to bottom the first time any
 * string field is read. An exception thrown by any decode call would abort initialization of the
 * whole class.
 */
package unnamed;

/**
 * 常量类：数值常量与类加载时解密得到的字符串常量。
 */
public class ConfigKeys6 {
    /**
     * These int fields are compile-time constants, so javac copies their values into every caller.
     * Changing one therefore requires recompiling the callers, and reading one does not initialize
     * the class.
     */
    public static final int CODE_515 = 515;
    public static final int CODE_506 = 506;
    public static final int CODE_701 = 701;
    public static final int CODE_503 = 503;
    public static final int CODE_507 = 507;
    public static final int CODE_NEG_500 = -500;

    /**
     * These fields are built by a method call rather than a constant expression, so they are not
     * inlined. The first read of any of them runs every decode below.
     */
    public static final String stringConstantOne = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    public static final String stringConstantTwo = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    public static final String stringConstantThree = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    public static final String stringConstantFour = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    public static final String stringConstantFive = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    public static final String stringConstantSix = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    public static final String stringConstantSeven = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    public static final String stringConstantEight = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    public static final String stringConstantNine = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    public static final String stringConstantTen = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    public static final String stringConstantEleven = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    public static final String stringConstantTwelve = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    public static final String stringConstantThirteen = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    public static final String stringConstantFourteen = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    public static final String stringConstantFifteen = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    public static final String stringConstantSixteen = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    public static final String stringConstantSeventeen = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    public static final String stringConstantEighteen = StringDecoder.decode(
        new byte[]{}, new byte[]{});
}
