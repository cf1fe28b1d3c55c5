package unnamed;

/**
 * 剧享玩 SDK 的回调
 */
public interface JuXiangWanListener {
}
