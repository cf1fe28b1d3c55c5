/*
 * Immutable; tag and json are fixed at construction.
 */
package unnamed;

/**
 * 网页发往原生的事件：事件类型与其 JSON 数据
 */
public class EventMessage3 {
    public final int tag;
    public final String json;

    public EventMessage3(int tag, String json) {
        this.tag = tag;
        this.json = json;
    }
}
