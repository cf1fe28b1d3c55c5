// Stand-in for AESUtils of the encode24 library (com.android.encode.encode24), which no Maven registry serves:
// AES encryption of a device field, handed on to the app's own request-data AES (Convert).
package com.android.encode.encode24;

import com.talratra.guang.convert.Convert;

public class AESUtils {
    public static String encrypt(String text) throws Exception {
        return Convert.aEn1(text);
    }
}
