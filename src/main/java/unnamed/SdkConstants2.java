/*
 * Holds fixed values: a debug flag set to false, request code 30002, and three string keys decoded
 * once when the class is initialized.
 */
package unnamed;

public final class SdkConstants2 {
    public static final boolean DEBUG = false;
    public static final int REQUEST_CODE = 30002;

    public static final String KEY_LAST_CJC_LOCAL_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SCENE_RECORD_SEQNOS = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SCENE_BEYOND_CJC_FIRST_LIMIT = StringDecoder.decode(new byte[]{}, new byte[]{});
}
