/*
 * Holds many public String fields, each set by its own StringDecoder.decode call. The calls run in
 * declaration order when the class is first initialized. The nested ConfigStrings interface keeps
 * two more such values that are initialized on their own schedule.
 */
package unnamed;

/**
 * Any decode call that throws makes class initialization fail with ExceptionInInitializerError.
 * Every later attempt to use the class then fails with NoClassDefFoundError. No field is left
 * usable in that case.
 */
public class StringConstants2 {

    // 静态字符串常量
    public static final String stringConst01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Fields 02 to 51 follow the same pattern as 01, each holding its own decode result. A decode
     * call is not a compile-time constant, so callers read these fields at run time instead of
     * having the value inlined. Reading any one of them triggers initialization of the whole
     * class.
     */
    public static final String stringConst02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst22 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst23 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst24 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst26 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst28 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst29 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst30 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst31 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst32 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst33 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst34 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst35 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst36 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst37 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst38 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst39 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst40 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst41 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst42 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst43 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst44 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst45 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst46 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst47 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst48 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst49 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst50 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst51 = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 可变静态变量（非final）
    public static String mutableString01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Like mutableString01, these fields are public and non-final, so any code may reassign them
     * after initialization. Their starting values come from the same decode step as the constants
     * above. Assignments here are plain field writes with no locking.
     */
    public static String mutableString02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String mutableString03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String mutableString04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String mutableString05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String mutableString06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String mutableString07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String mutableString08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String mutableString09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String mutableString10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String mutableString11 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Fields of an interface are implicitly public, static and final. A nested type is initialized
     * separately from its enclosing class, so using StringConstants2 does not run these two decode
     * calls. They run when a ConfigStrings field is first read.
     */
    public interface ConfigStrings {
        String configKeyA = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * configKeyA is initialized before this field, following declaration order.
         */
        String configKeyB = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
