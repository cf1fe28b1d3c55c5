/*
 * Each nested listener has one method, so a lambda can implement either one.
 */
package unnamed;

import com.android.volley.VolleyError;

/** 请求回调：成功时收到响应对象，失败时收到错误。 */
public class RequestCallbacks {
    public interface SuccessListener {
        void onSuccess(Object response);
    }

    public interface ErrorListener {
        void onError(VolleyError error);
    }
}
