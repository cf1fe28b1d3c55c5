/*
 * Performs decimal arithmetic, rounding and formatting through BigDecimal, so results avoid binary
 * floating-point drift. The double-based methods turn each operand into text with Double.toString,
 * build a BigDecimal from it and return a double again. The String-based methods parse their
 * arguments directly and return either a BigDecimal or rounded text. Rounding is half-up on a
 * scale that must be zero or more, and DEFAULT_SCALE supplies ten places to the two default
 * division methods. Helpers for number formatting, random integers and compact count display sit
 * alongside.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 高精度统一计算
 *
 */
public class DecimalUtils {

    /**
     * Ten fractional digits, used by divideDouble and divideStringDefault when the caller gives no
     * scale.
     */
    private static final int DEFAULT_SCALE = 10;



    // -------------------- Double 计算  --------------------




    /**
     * 除法, 默认保留10位小数 四舍五入
     */
    public static double divideDouble(double d1, double d2) {
        // Same as divideDoubleScaled with ten places; a zero divisor still raises
        // ArithmeticException from BigDecimal.
        return DecimalUtils.divideDoubleScaled(d1, d2, DEFAULT_SCALE);
    }

    /**
     * 除法,保留scale位小数 四舍五入
     */
    public static double divideDoubleScaled(double d1, double d2, int scale) {
        // A negative scale is rejected before any parsing or arithmetic is done.
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Going through Double.toString uses the shortest decimal that identifies the double, so
        // 0.1 becomes exactly 0.1 instead of its long binary expansion; NaN or infinite input
        // makes the BigDecimal constructor throw NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        // The quotient is rounded half-up to scale places before converting back, e.g. 1 / 3 at
        // scale 4 gives 0.3333 and 2 / 3 gives 0.6667; a zero divisor throws ArithmeticException.
        return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 加法
     */
    public static double addDouble(double d1, double d2) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        // The exact decimal sum is converted back to double, so 0.1 + 0.2 yields 0.3 rather than
        // the 0.30000000000000004 of plain double addition.
        return b1.add(b2).doubleValue();
    }

    /**
     * 减法
     */
    public static double subtractDouble(double d1, double d2) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        // As with addition, 1.0 - 0.9 gives 0.1 here, while plain double subtraction gives
        // 0.09999999999999998.
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 乘法
     */
    public static double multiplyDouble(double d1, double d2) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        // The product is exact before the final conversion; for example 1.1 * 3 gives 3.3, not
        // 3.3000000000000003.
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 乘法,保留scale位小数
     */
    public static double multiplyDoubleRounded(double d1, double d2, int scale) {

        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));

        // The exact product is not rounded here: it is first turned into a double, and roundDouble
        // reads it again through Double.toString and also performs the negative-scale check.
        BigDecimal result = b1.multiply(b2);

        return roundDouble(result.doubleValue(), scale);
    }

    /**
     * 保留scale位小数 四舍五入
     */
    public static double roundDouble(double value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Reading the value through Double.toString means 2.675 is rounded as the decimal 2.675,
        // giving 2.68 at scale 2, where rounding the raw binary value would give 2.67.
        BigDecimal b = new BigDecimal(Double.toString(value));

        // Half-up rounds ties away from zero, so -2.345 at scale 2 becomes -2.35.
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    // -------------------- BigDecimal 计算  --------------------


    /**
     * 加法
     */
    public static BigDecimal addBig(String addStr1, String addStr2) {

        // The String constructor throws NumberFormatException for text that is not a decimal
        // number; the sum keeps the larger of the two scales, so "1.5" + "2.25" is 3.75 with no
        // rounding.
        BigDecimal count1 = new BigDecimal(addStr1);
        BigDecimal count2 = new BigDecimal(addStr2);

        return count1.add(count2);
    }

    /**
     * 减法
     */
    public static BigDecimal subtractBig(String subStr1, String subStr2) {

        BigDecimal count1 = new BigDecimal(subStr1);
        BigDecimal count2 = new BigDecimal(subStr2);

        return count1.subtract(count2);
    }

    /**
     * 乘法
     */
    public static BigDecimal multiplyBig(String mulStr1, String mulStr2) {

        BigDecimal count1 = new BigDecimal(mulStr1);
        BigDecimal count2 = new BigDecimal(mulStr2);

        // The product's scale is the sum of both scales, so "1.5" * "2.25" is 3.375, unrounded.
        return count1.multiply(count2);
    }

    /**
     * 乘法,保留scale位小数
     */
    public static String multiplyString(String mulStr1, String mulStr2, int scale) {

        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        BigDecimal count1 = new BigDecimal(mulStr1);
        BigDecimal count2 = new BigDecimal(mulStr2);

        // Rounding to the requested scale happens only after the exact product, e.g. "1.5", "2.25"
        // at scale 2 gives "3.38".
        return count1.multiply(count2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 加法,保留scale位小数
     */
    public static String addString(String addStr1, String addStr2, int scale) throws IllegalAccessException {

        if (scale < 0) {
            // Unlike most scale guards here, this one throws the checked IllegalAccessException,
            // which is why the method declares it.
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        BigDecimal count1 = new BigDecimal(addStr1);
        BigDecimal count2 = new BigDecimal(addStr2);

        // The result is padded or rounded to exactly scale places, so "1", "2" at scale 2 gives
        // "3.00".
        return count1.add(count2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 减法,保留scale位小数
     */
    public static String subtractString(String subStr1, String subStr2, int scale) throws IllegalAccessException {

        if (scale < 0) {
            // Throws the same checked exception as addString for a negative scale.
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        BigDecimal count1 = new BigDecimal(subStr1);
        BigDecimal count2 = new BigDecimal(subStr2);

        return count1.subtract(count2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 求余
     */
    public static String remainderString(String remainderStr1, String remainderStr2, int scale) {

        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        BigDecimal count1 = new BigDecimal(remainderStr1);
        BigDecimal count2 = new BigDecimal(remainderStr2);

        // BigDecimal.remainder takes the sign of the dividend, so "-7" and "3" give -1 and "7.5"
        // with "2" gives 1.5 before padding; a zero divisor throws ArithmeticException.
        return count1.remainder(count2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 求余
     */
    public static BigDecimal remainderBig(BigDecimal count1, BigDecimal count2, int scale) {

        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Same remainder rule as remainderString, applied to BigDecimal operands and returning the
        // rounded value instead of text.
        return count1.remainder(count2).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 除法, 默认保留10位小数, 四舍五入
     */
    public static String divideStringDefault(String dividendStr, String divisorStr) {
        return divideString(dividendStr, divisorStr, DEFAULT_SCALE);
    }

    /**
     * 除法, 保留scale位小数, 四舍五入
     */
    public static String divideString(String dividendStr, String divisorStr, int scale) {

        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        BigDecimal dividend = new BigDecimal(dividendStr);
        BigDecimal divisor = new BigDecimal(divisorStr);
        // toString, not toPlainString, renders the result, so a tiny quotient such as 1 / 10000000
        // at the default scale comes back as 1.000E-7.
        return dividend.divide(divisor, scale, RoundingMode.HALF_UP).toString();
    }

    /**
     * 度量大小
     */
    public static boolean isGreater(String countStr1, String countStr2) {
        BigDecimal count1 = new BigDecimal(countStr1);
        BigDecimal count2 = new BigDecimal(countStr2);
        // compareTo ignores scale, so "2.0" against "2" is false; only a strictly larger first
        // value returns true.
        return count1.compareTo(count2) > 0;
    }

    /**
     * 保留scale位小数 四舍五入
     */
    public static String roundString(String valueStr, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal b = new BigDecimal(valueStr);
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 高精度加法与格式化组合
     */
    public static String addAndFormat(String dataStr1, String dataStr2) {
        BigDecimal res = new BigDecimal(dataStr1);
        BigDecimal res2 = new BigDecimal(dataStr2);
        DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The exact sum is narrowed to double before DecimalFormat applies its pattern, so digits
        // beyond double precision are lost at this step.
        return decimalFormat.format(res.add(res2).doubleValue());

    }


    /**
     * 格式化String
     */
    public static String formatString(String dataStr) {
        try {
            // A new DecimalFormat is built on each call, so no formatter instance is shared
            // between threads.
            DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return decimalFormat.format(Double.parseDouble(dataStr));
        } catch (NumberFormatException e) {
            // Text that Double.parseDouble cannot read is returned unchanged; a null argument is
            // not caught here, because parseDouble throws NullPointerException for it.
            return dataStr;
        }
    }

    /**
     * 格式化Double
     */
    public static String formatDouble(double data) {
        return formatDecimal(data);
    }

    /**
     * 格式化double
     */
    public static String formatDecimal(double data) {

        DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return decimalFormat.format(data);
    }

    /**
     * 随机生成一个int.在[0,size]
     */
    public static int randomInt(int size) {
        return randomInRange(0, size);
    }


    /**
     * 随机生成一个int.在[s,e]
     */
    public static int randomInRange(int s, int e) {

        // Equal bounds return directly without touching the random source.
        if (e == s) {
            return e;
        }

        // Math.random is in [0, 1), so the scaled value lies in [0, e - s + 1) and truncation
        // picks an integer from s to e; e.g. s = 3, e = 5 gives 3, 4 or 5.
        return (int) (Math.random() * (e - s + 1) + s);
    }

    /**
     * 显示一个数
     */
    public static String formatCount(long num) {
        // Zero and negative counts map to a fixed decoded text instead of a number.
        if (num <= 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (num < 10000) {
            return String.valueOf(num);
        } else {
            // Counts of 10000 or more are shown in units of ten thousand with one decimal: 12345
            // becomes 1.2345, rounds to 1.2 and is followed by the decoded suffix, while 99999
            // rounds up to 10.0.
            double n = num / 10000.0;
            // Unlike the rest of the class, this builds the BigDecimal from the double's exact
            // binary value rather than from Double.toString.
            BigDecimal b = new BigDecimal(n);
            double res = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            return res + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

}
