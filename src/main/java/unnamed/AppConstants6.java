/*
 * Holds compile-time build flags and three configuration strings, each decoded by StringDecoder
 * once when this class is first initialized.
 */
package unnamed;

public final class AppConstants6 {
   public static final boolean DEBUG_MODE = false;
   public static final String CONFIG_STRING_ONE =StringDecoder.decode(new byte[]{},
           new byte[]{});
   public static final String CONFIG_STRING_TWO =StringDecoder.decode(new byte[]{},
           new byte[]{});
   public static final String CONFIG_STRING_THREE =StringDecoder.decode(new byte[]{},
           new byte[]{});
   public static final int BUILD_NUMBER  = 3020142;
}
