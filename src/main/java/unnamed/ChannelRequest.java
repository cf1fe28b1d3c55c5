/*
 * Public mutable key and value, both null until the caller assigns them.
 */
package unnamed;

/**
 * 资讯频道请求：内容位的键与值（内容位 ID）
 */
public class ChannelRequest {
    public String key;
    public String value;
}
