package unnamed;

/**
 * 信息流列表里的一项：内容广告或一段文字
 */
public interface ContentItem {
}
