/*
 * Two static helpers over a Context. One logs each signing certificate of the app's own package;
 * the other reports whether the caller or the app itself holds a permission.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * 应用签名与权限检查。
 */
public class SignatureVerifier {

    public static void reportSignature(Context context) {
        try {
            // GET_SIGNATURES returns the package's signing certificates; if the package is not
            // found, the stack trace is printed and nothing is logged.
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures != null) {
                for (Signature signature : signatures) {
                    // Each certificate is logged as its hex character string under a hidden tag.
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), signature.toCharsString());
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static boolean verifySignature(Context context, String permission) {
        // Checks a permission rather than a signature: true only when it is granted to the calling
        // process or to this app.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
