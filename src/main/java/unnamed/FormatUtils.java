/*
 * Static helpers that turn numbers into display text and run small numeric checks. Three methods
 * pass a double to String.format with a decoded pattern, one scales a byte count down by powers of
 * 1024 and appends a unit suffix, and the others test a string for digits, find an array maximum
 * or round half-up to a tenth. The methods share no state and can be called in any order. Each one
 * times its own body and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import java.math.BigDecimal;

public class FormatUtils {
    
    /**
     * The output depends entirely on the pattern StringDecoder returns; a pattern that cannot take
     * a double makes String.format throw IllegalFormatConversionException.
     */
    public static String formatDouble(double percent) {
        long startTime = System.currentTimeMillis();
        String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), percent);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927637L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }
    
    /**
     * Picks the largest unit in which the value is still at least 1, dividing by 1024 once per
     * step. For 1536 bytes and scale 1, kbsize is 1.5 and mbsize is about 0.0015, so the second
     * branch returns 1.5 plus its suffix.
     */
    public static String formatFileSize(double size, int scale) {
        long startTime = System.currentTimeMillis();
        String foName = null;
        double kbsize = size / 1024;
        // Values under 1024, including zero and negatives, are not rounded and scale is ignored:
        // 512 becomes 512.0 followed by the suffix.
        if(kbsize < 1) {
            foName = size + StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927637L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return foName;
        }
        double mbsize = kbsize / 1024;
        if(mbsize < 1) {
            // Going through Double.toString rounds the shortest decimal form, so 1.25 at scale 1
            // gives 1.3 under HALF_UP.
            BigDecimal bigDecimal = new BigDecimal(Double.toString(kbsize));
            foName = bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927637L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return foName;
        }
        double gbsize = mbsize / 1024;
        if(gbsize < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(mbsize));
            foName = bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927637L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return foName;
        }
        double tbsize = gbsize/1024;
        if(tbsize < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(gbsize));
            foName = bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927637L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return foName;
        }
        // Unlike the branches above, this one builds from the exact binary value of tbsize rather
        // than its Double.toString text before rounding.
        BigDecimal bigDecimal = new BigDecimal(tbsize);
        foName = bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927637L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return foName;
    }
    
    /**
     * Character.isDigit also accepts non-ASCII digits, while signs, spaces and decimal points give
     * false. An empty string returns true because the loop never runs.
     */
    public static boolean isNumeric(String str) {
        long startTime = System.currentTimeMillis();
        if (str == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927637L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716189927637L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927637L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
    
    public static String formatDecimal(double value) {
        long startTime = System.currentTimeMillis();
        String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927637L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }
    
    public static String formatValue(double mValue) {
        long startTime = System.currentTimeMillis();
        String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), mValue);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927637L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }
    
    /**
     * An empty array throws ArrayIndexOutOfBoundsException at array[0]. Seeding with the first
     * element keeps all-negative input correct: {-5, -2, -9} returns -2.
     */
    public static int findMax(int[] array) {
        long startTime = System.currentTimeMillis();
        int max = array[0];
        for (int num : array) {
            if (num > max) {
                max = num;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927637L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * new BigDecimal(double) keeps the exact binary value. So 0.25 rounds to 0.3, but 0.15, which
     * is stored slightly below, rounds to 0.1. NaN or an infinity makes the constructor throw
     * NumberFormatException.
     */
    public static double roundToOneDecimal(double number) {
        long startTime = System.currentTimeMillis();
        BigDecimal bd = new BigDecimal(number);
        BigDecimal roundedBD = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
        double doubleValue = roundedBD.doubleValue();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927637L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return doubleValue;
    }
}
