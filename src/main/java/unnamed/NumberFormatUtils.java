package unnamed;

import java.math.BigDecimal;

public class NumberFormatUtils {
    public static String formatDouble(double d) {
        return String
                .format(StringDecoder.decode(new byte[]{}, new byte[]{}), d);
    }

    /** Formats a byte count with the largest fitting 1024-based unit. */
    public static String formatBytes(double d, int scale) {
        double d2 = d / 1024.0;
        if (d2 < 1.0) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            return d + msg;
        }
        String msg;
        double d3 = d2 / 1024.0;
        if (d3 < 1.0) {
            msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            return new BigDecimal(Double.toString(d2)).setScale(scale, 4).toPlainString() + msg;
        }
        double d4 = d3 / 1024.0;
        if (d4 < 1.0) {
            msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            return new BigDecimal(Double.toString(d3)).setScale(scale, 4).toPlainString() + msg;
        }
        double d5 = d4 / 1024.0;
        if (d5 < 1.0) {
            msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            return new BigDecimal(Double.toString(d4)).setScale(scale, 4).toPlainString() + msg;
        }
        msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        return new BigDecimal(d5).setScale(scale, 4).toPlainString() + msg;
    }

    public static boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i += 1) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String formatDoubleValue(double d) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), d);
    }

    public static String formatDoubleText(double d) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), d);
    }

    public static int max(int[] iArr) {
        int i = iArr[0];
        for (int i2 : iArr) {
            if (i2 > i) {
                i = i2;
            }
        }
        return i;
    }

    public static double roundToOneDecimal(double d) {
        return new BigDecimal(d).setScale(1, 4).doubleValue();
    }
}
