/*
 * Gives an app initializer its identifying values: codeName returns a string produced by
 * StringDecoder, and getCode returns the fixed number 3001. The two methods share no state and can
 * be called in any order.
 */
package com.talratra.guang.content.base;

import unnamed.AppContextHolder2;
import unnamed.AppInitializer;
import unnamed.StringDecoder;

public final class ContentBaseModule
        extends AppInitializer
        implements AppContextHolder2 {

    @Override
    public String codeName() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189934304L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public int getCode() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189934304L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The code is a constant, so it is the same on every call.
        return 3001;
    }
}
