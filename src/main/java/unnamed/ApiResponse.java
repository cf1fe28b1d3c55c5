package unnamed;

import com.android.volley.VolleyError;

/** {@link Callbacks} as the API clients and strategy requests name them: a parsed response model, or the failure to get one. */
public class ApiResponse<T> extends Callbacks<T> {
    private ApiResponse(T result, VolleyError error) {
        super(result, null, error);
    }

    public static <T> ApiResponse<T> success(T result) {
        return new ApiResponse<>(result, null);
    }

    public static <T> ApiResponse<T> failure() {
        return new ApiResponse<>(null, new VolleyError());
    }
}
