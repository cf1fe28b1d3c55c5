// Stand-in for AESUtils of the encode24 library (not served): AES over the app's key, handed on to AesCipher.
package com.android.encode.encode24;

import unnamed.AesCipher;
import unnamed.StringDecoder;

public class AESUtils {
    private static final String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String IV = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String encrypt(String input) throws Exception {
        return AesCipher.encrypt(input, KEY, IV);
    }
}
