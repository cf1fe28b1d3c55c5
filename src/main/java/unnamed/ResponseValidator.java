/*
 * Checks a server response string as one link of a handler chain. It accepts the response only
 * when the string parses as a JSON object whose status field is non-empty and equal to one fixed
 * value.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class ResponseValidator extends AbstractChainHandler {

    /**
     * 检验response格式
     */
    @Override
    public boolean accepts(Context context, String response) {
        long a = System.currentTimeMillis();
        try {
            // Text that is not a JSON object makes this constructor throw; the catch prints the
            // error and the method falls through to false.
            JSONObject jsonObject = new JSONObject(response);
            // optString returns an empty string when the key is missing, and the isEmpty check
            // then rejects it.
            String status = jsonObject.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            if (!TextUtils.isEmpty(status)) {
                if(status.equals(StringDecoder.decode(new byte[]{},
                        new byte[]{}))){
                    long b = System.currentTimeMillis() - a;
                    if(b > 1716189927623L){
                        System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis() - a;
        if(b > 1716189927623L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

}
