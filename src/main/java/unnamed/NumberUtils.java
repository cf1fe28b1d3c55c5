/*
 * Stateless static helpers for number formatting, digit counting and truncation, null-tolerant
 * equality and emptiness checks, quiet closing of resources, and clamping values to a range.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class NumberUtils {
    /**
     * 格式化浮点数
     *
     * @param value 数值
     * @return 格式化字符串
     */
    public static String formatFloat(float value) {
        // The locale is fixed so the output does not depend on the device's default locale.
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}),
                value);
    }

    /**
     * The digit count comes from log10 plus one, truncated: 999 gives 2.9996+1, so 3; 1000 gives
     * 4. Zero and negative numbers give 0.
     */
    public static int digitCount(int number) {
        if (number <= 0) {
            return 0;
        }

        return (int) (Math.log10(number) + 1);
    }

    public static int digitCountLong(long number) {
        if (number <= 0L) {
            return 0;
        }

        return (int) (Math.log10(number) + 1);
    }

    /**
     * When the number has more digits than length, it returns length copies of one decoded piece
     * plus a suffix; for example, 12345 with length 3 gives three pieces and the suffix. Negative
     * numbers count 0 digits, so they are never truncated.
     */
    public static String truncateDigits(int number, int length) {
        if (NumberUtils.digitCount(number) > length) {
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i <= length; i++) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            return sb.toString();
        }
        return String.valueOf(number);
    }

    /**
     * 格式化浮点数
     *
     * @param value 数值
     * @return 格式化字符串
     */
    public static String formatDouble(double value) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}),
                value);
    }

    /**
     * 判断两个对象是否相等
     *
     * @param lhs 左操作数
     * @param rhs 右操作数
     * @return 如果两个对象相等返回true，否则返回false
     */
    public static boolean equalsSafe(Object lhs, Object rhs) {
        // Two nulls are equal through ==; a null lhs with a non-null rhs is false.
        return lhs == rhs || (lhs != null && lhs.equals(rhs));
    }

    /**
     * 关闭输入流、输出流，或者进行其他文件句柄或端口的关闭操作
     *
     * @param closeable 可回收的资源
     */
    public static void closeQuietly(Closeable closeable) {
        // A null argument is ignored, and an IOException is printed rather than thrown.
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查某个字符串是否为空
     *
     * @param value 字符串
     * @return 如果字符串为空，返回true，否则返回false
     */
    public static boolean isEmpty(@Nullable CharSequence value) {
        // A string of only whitespace counts as not empty.
        return value == null || value.length() == 0;
    }

    public static float clampFloat(float value, float min, float max) {
        // The lower bound is checked first, so if min exceeds max, a value below min returns min.
        if (value < min) {
            return min;
        }

        if (value > max) {
            return max;
        }

        return value;
    }

    public static int clampInt(int value, int min, int max) {
        if (value < min) {
            return min;
        }

        if (value > max) {
            return max;
        }

        return value;
    }
}
