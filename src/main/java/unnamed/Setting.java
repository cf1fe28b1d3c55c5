/*
 * A switch that is read through isEnabled and changed through setEnabled, which also returns a
 * boolean result.
 */
package unnamed;

/**
 * 一个可开关的设置项
 */
public interface Setting {
    boolean isEnabled();

    boolean setEnabled(boolean enabled);
}
