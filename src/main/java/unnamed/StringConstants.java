/*
 * Groups eight string constants, each decoded once when the interface is first initialized. Any
 * class that implements or references the interface shares the same values.
 */
package unnamed;

public interface StringConstants {
    String FIRST_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SECOND_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String THIRD_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String FOURTH_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    String FIFTH_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SIXTH_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SEVENTH_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
