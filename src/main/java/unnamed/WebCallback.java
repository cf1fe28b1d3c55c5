package unnamed;

/**
 * 网页容器的回调对象
 */
public interface WebCallback {
}
