package unnamed;

/**
 * 小说内容的加载回调
 */
public interface RequestBody extends LoadErrorListener {
}
