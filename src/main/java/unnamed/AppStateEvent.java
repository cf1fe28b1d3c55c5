/*
 * An event that carries an app foreground or background state code, which cannot change after
 * construction.
 */
package unnamed;

/**
 * 应用前后台切换的事件：1 回到前台，2 退到后台
 */
public class AppStateEvent {
    public final int state;

    public AppStateEvent(int state) {
        this.state = state;
    }
}
