/*
 * Keeps the report values of the ad currently shown in static fields. Each setter or report method
 * overwrites one field, so a value lasts until replaced and is shared by the whole process. The
 * reportField methods fill fixed slots 0 to 4 of a five-element array.
 */
package unnamed;

/**
 * 正在展示的广告的素材信息（应用名、开发者、包名、描述、平台返回的字段），上报时带上
 */
public class ReportHelper {

    private static String name;
    private static String corporation;
    private static String packageName;
    private static String description;
    private static String code;
    private static String secondValue;
    private static String thirdValue;
    private static String fourthValue;
    private static String fifthValue;
    private static String extra;
    private static String custExt;
    private static String primary;
    private static String secondary;
    private static String className;
    /**
     * Fixed length 5; the array reference never changes, only its slots, which start as null.
     */
    private static final String[] fields = new String[5];

    /**
     * Every setter below follows this pattern: a plain overwrite with no null check, so passing
     * null clears the stored value.
     */
    public static void setName(String value) {
        name = value;
    }

    public static void setCorporation(String value) {
        corporation = value;
    }

    public static void setPackageName(String value) {
        packageName = value;
    }

    public static void setDescription(String value) {
        description = value;
    }

    public static void setCode(String value) {
        code = value;
    }

    public static void setSecondValue(String value) {
        secondValue = value;
    }

    public static void setThirdValue(String value) {
        thirdValue = value;
    }

    public static void setFourthValue(String value) {
        fourthValue = value;
    }

    public static void setFifthValue(String value) {
        fifthValue = value;
    }

    public static void setExtra(String value) {
        extra = value;
    }

    public static void setCustExt(String value) {
        custExt = value;
    }

    /**
     * Despite the name, this only stores the value; the same holds for the other report methods.
     */
    public static void reportPrimary(String value) {
        primary = value;
    }

    public static void reportSecondary(String value) {
        secondary = value;
    }

    public static void reportClassName(String value) {
        className = value;
    }

    public static void reportField1(String value) {
        fields[0] = value;
    }

    public static void reportField2(String value) {
        fields[1] = value;
    }

    public static void reportField3(String value) {
        fields[2] = value;
    }

    public static void reportField4(String value) {
        fields[3] = value;
    }

    public static void reportField5(String value) {
        fields[4] = value;
    }
}
