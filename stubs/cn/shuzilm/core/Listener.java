// Stand-in for Listener of the shuzilm device-id SDK (not served): receives the queried device id.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
