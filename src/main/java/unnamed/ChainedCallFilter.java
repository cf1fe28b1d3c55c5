/*
 * Decides whether an API response should be intercepted, given the request URL and the parsed JSON
 * body. It reads an alarm URL list from the AppConfig module and applies separate rules to three
 * specific URLs; any other URL is intercepted simply by being in that list. When no rule matches,
 * the decision goes to the next filter in the chain.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * 链式的接口调用拦截
 */
public class ChainedCallFilter implements CallFilter {

    private final CallFilter next;

    public ChainedCallFilter(CallFilter filter) {
        next = filter;
    }

    @Override
    public boolean intercept(String requestUrl, JSONObject response) {
        AppConfig config = ModuleManager.getModule(AppConfig.class);
        // alarmApis may be null, so every use below checks it for null before calling contains.
        List<String> alarmApis = config.getAlarmApis();

        // 服务端返回为空
        boolean emptyRes = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 0 &&
                !response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 命中列表且状态码不为 200
        boolean decisionFail = alarmApis != null && alarmApis.size() > 0
                && alarmApis.contains(requestUrl)
                && response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) != 200;

        boolean isConfig = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(requestUrl);
        boolean isReport = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(requestUrl);
        boolean isAlarm = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(requestUrl);

        // For the three special URLs, being in the alarm list alone intercepts only the config
        // URL; for the others, a failed rule falls through to the next filter.
        if (isReport || isConfig || isAlarm) {
            if (isReport && emptyRes) {
                return true;
            }
            if (isAlarm && decisionFail) {
                return true;
            }
            if (isConfig && alarmApis != null && alarmApis.size() > 0 && alarmApis.contains(requestUrl)) {
                return true;
            }
        } else if(alarmApis != null && alarmApis.contains(requestUrl)) { // 其他接口命中列表时拦截
            return true;
        }

        // A null next ends the chain with false, and a true anywhere in the chain stops the walk.
        if (next != null) {
            return next.intercept(requestUrl, response);
        }

        return false;
    }

}
