/*
 * A single check run on a request URL and its parsed JSON response, returning a boolean.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 接口返回的拦截
 */
public interface CallFilter {

    boolean intercept(String requestUrl, JSONObject response);
}
