/*
 * Immutable: the flag is final and set once in the constructor.
 */
package unnamed;

/**
 * 激励广告展示状态的粘性事件。
 */
public class StateEvent {
    public final boolean displayed;

    public StateEvent(boolean displayed) {
        this.displayed = displayed;
    }
}
