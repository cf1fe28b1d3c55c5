/*
 * Groups event-name, API-key and status-code constants in nested interfaces, so callers read them
 * as ConfigKeys4.EventKeys.EVENT_START and the like.
 */
package unnamed;

/**
 * 系统配置键常量定义
 * 
 */
public interface ConfigKeys4 {

    /**
     * 事件类型键
     */
    interface EventKeys {
        /**
         * Each string key comes from StringDecoder.decode once, when the nested interface is first
         * initialized. Because of that these are not compile-time constants and cannot be used as
         * switch case labels.
         */
        String EVENT_START = StringDecoder.decode(new byte[]{}, new byte[]{});

        String EVENT_STOP = StringDecoder.decode(new byte[]{}, new byte[]{});

        String EVENT_PAUSE = StringDecoder.decode(new byte[]{}, new byte[]{});

        String EVENT_RESUME = StringDecoder.decode(new byte[]{}, new byte[]{});

        String EVENT_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});

        String EVENT_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});

        String EVENT_EXIT = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * API接口键
     */
    interface ApiKeys {
        String KEY_API_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 状态码
     */
    interface StatusCodes {
        /**
         * The status codes, unlike the keys, are plain int literals and are compile-time
         * constants.
         */
        int STATUS_UNKNOWN = 0;

        int STATUS_OK = 1;

        int STATUS_ERROR = 2;
    }
}
