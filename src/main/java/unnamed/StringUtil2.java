/*
 * Returns the given string unchanged, or an empty string when it is null, so callers can use the
 * result without a null check.
 */
package unnamed;

public class StringUtil2 {
    public static String orEmpty(String str) {
        long startTime = System.currentTimeMillis();
        if (str == null) {
            str = "";
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928207L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
