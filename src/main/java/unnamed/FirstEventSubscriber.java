package unnamed;

/**
 * 主页面订阅的事件（见 EventBusSubscriberIndex）。
 */
public class FirstEventSubscriber {
}
