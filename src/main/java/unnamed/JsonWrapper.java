package unnamed;

import org.json.JSONObject;

/** 请求体外层：状态、是否加密与内层数据。 */
public class JsonWrapper extends JSONObject {
}
