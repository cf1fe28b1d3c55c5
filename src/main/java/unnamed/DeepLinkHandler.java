/*
 * Opens the app's main activity when a JSON message names one expected action, and tells the
 * handler chain whether it took the message.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class DeepLinkHandler extends AbstractChainHandler {

    @Override
    public boolean accepts(Context context, String data) {
        long start = System.currentTimeMillis();

        try {
            // optString yields an empty string for a missing field, so the check below covers
            // missing and empty actions alike.
            String action = (new JSONObject(data)).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean empty = TextUtils.isEmpty(action);
            boolean handled = false;
            if (!empty && action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Without an SDK config or main activity nothing is launched, yet the message
                // still counts as handled.
                if (AppSdk.getConfig() != null && AppSdk.getConfig().getMainActivity() != null) {
                    Intent intent = new Intent(context, AppSdk.getConfig().getMainActivity());
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when
                    // context is not an Activity.
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                }

                handled = true;
            }

            long end = System.currentTimeMillis() - start;
            if (end > 1716189927624L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return handled;
        } catch (Exception e) {
            long end = System.currentTimeMillis() - start;
            if (end > 1716189927624L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
    }
}
