/*
 * Holds static constants: three key strings built by StringDecoder when the class loads, a debug
 * switch fixed at false, and a timeout of 30001.
 */
package unnamed;

public final class ApiConstants3 {

    public static final String primaryKey = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String secondaryKey = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String tertiaryKey = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final boolean debugEnabled = false;

    public static final int requestTimeout = 30001;

}
