/*
 * An immutable pair of notification channel id and display name, both fixed at construction.
 */
package unnamed;

/**
 * 通知通道：通道 id 与显示名。
 */
public class ChannelSpec {
    public final String channelId;
    public final String channelName;

    public ChannelSpec(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }
}
