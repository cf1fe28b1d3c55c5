package unnamed;

/**
 * 一条资讯内容
 */
public interface ContentInfo {
}
