/*
 * Declares what an SDK integration provides: setup with the Application and an AdConfig6, a code
 * name, a numeric code and a context. DefaultSdkProvider extends AppInitializer and supplies only
 * the name and code, returning a fixed decoded name and Integer.MAX_VALUE.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface SdkProvider {
    void init(Application app, AdConfig6 config);
    String codeName();
    int getCode();
    Context getApplicationContent();
    class DefaultSdkProvider extends AppInitializer {
        @Override
        public String codeName() {
            long start = System.currentTimeMillis();
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189934313L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        @Override
        public int getCode() {
            long start = System.currentTimeMillis();
            // The largest int value, so no other int code can be higher.
            int result = Integer.MAX_VALUE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189934313L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }
}
