/*
 * Handles a JSON message that names one particular content type by opening ContentActivity,
 * passing the content's title, type, url and extra as intent extras. The type check reads the
 * message with org.json, while the nested content object is read with fastjson; any error is
 * logged and is not thrown to the caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.content.core.ContentActivity;

import org.json.JSONObject;

public final class ContentLauncher extends AbstractChainHandler {

    /**
     * Returns false when the JSON is unreadable, the type differs or fastjson fails on the nested
     * object; once that object has been parsed it returns true, even if it is null or the launch
     * then throws.
     */
    @Override
    public boolean accepts(Context context, String jsonString) {
        long start = System.currentTimeMillis();
        // false while parsing; once the content info is read, a failed launch still counts as handled
        boolean result = false;
        try {
            JSONObject data = new JSONObject(jsonString);
            String type = data.optString(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            if (!StringDecoder.decode(new byte[] {  }, new byte[] {  }).equals(type)) {
                return result;
            }

            ContentInfo2 info = JSON.parseObject(data.optString(StringDecoder.decode(new byte[] {  }, new byte[] {  })), ContentInfo2.class);
            result = true;
            if (info == null) {
                return result;
            }
            Intent intent = new Intent(context, ContentActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[] {  }, new byte[] {  }), info.title);
            intent.putExtra(StringDecoder.decode(new byte[] {  }, new byte[] {  }), info.type);
            intent.putExtra(StringDecoder.decode(new byte[] {  }, new byte[] {  }), info.url);
            intent.putExtra(StringDecoder.decode(new byte[] {  }, new byte[] {  }), info.extra);
            // A context that is not an Activity, such as the application, has no task to start
            // into, so Android requires FLAG_ACTIVITY_NEW_TASK there.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            AppLog.logException(e);
        } finally {
            long finishTime = System.currentTimeMillis() - start;
            if (finishTime > 1716189927906L) {
                System.out.println(finishTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
        }

        return result;
    }
}
