/*
 * Shared screen size constants and a log tag decoded at initialization.
 */
package unnamed;

public interface SdkConstants3 {
    int SCREEN_WIDTH = 1090;
    int SCREEN_HEIGHT = 1090;
    int SCREEN_HEIGHT_FULL = 1080;


    String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
}
