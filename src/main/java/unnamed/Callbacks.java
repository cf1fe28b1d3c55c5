package unnamed;

import com.android.volley.VolleyError;

/**
 * 请求的解析结果：成功时带数据与缓存头，失败时带错误；以及请求的成功/失败回调
 */
public class Callbacks<T> {
    public final T result;
    public final Object cacheEntry;
    public final VolleyError error;

    private Callbacks(T result, Object cacheEntry, VolleyError error) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = error;
    }

    public static <T> Callbacks<T> success(T result, Object cacheEntry) {
        return new Callbacks<>(result, cacheEntry, null);
    }

    public static <T> Callbacks<T> error(VolleyError error) {
        return new Callbacks<>(null, null, error);
    }

    public interface SuccessListener<T> {
        void onSuccess(T response);
    }

    public interface ErrorListener {
        void onError(VolleyError error);
    }
}
