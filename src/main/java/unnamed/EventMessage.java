/*
 * Immutable message whose only content is the int what.
 */
package unnamed;

/**
 * EventBus 消息：只带类型。
 */
public class EventMessage {
    public final int what;

    public EventMessage(int what) {
        this.what = what;
    }
}
