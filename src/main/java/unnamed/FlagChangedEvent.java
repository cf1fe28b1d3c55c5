/*
 * Carries one boolean, fixed at construction, as an event payload.
 */
package unnamed;

/**
 * 开关标记变化的粘性事件。
 */
public class FlagChangedEvent {
    public final boolean value;

    public FlagChangedEvent(boolean value) {
        this.value = value;
    }
}
