package unnamed;

/**
 * 内容入口回调的基础类型
 */
public interface BaseCallback {
}
