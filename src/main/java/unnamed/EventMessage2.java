/*
 * Immutable pairing of a what code with a KeyValue payload.
 */
package unnamed;

/**
 * EventBus 消息：类型与键值数据。
 */
public class EventMessage2 {
    public final int what;
    public final KeyValue data;

    public EventMessage2(int what, KeyValue data) {
        this.what = what;
        this.data = data;
    }
}
