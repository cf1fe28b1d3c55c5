/*
 * Holds fixed player settings: a debug flag that is off, a notification id, and three strings
 * decoded once when the class first loads.
 */
package unnamed;

public final class PlayerConstants
{
    public static final boolean debugEnabled = false;
    public static final String encodedStringOne;
    public static final String encodedStringThree;
    public static final String encodedStringTwo;
    public static final int notificationId = 5010326;
    
    static {
        encodedStringOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        encodedStringTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        encodedStringThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
