package unnamed;

/**
 * 小说内容里广告的事件
 */
public interface AdEventListener3 {
}
