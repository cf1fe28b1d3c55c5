/*
 * Two public mutable strings set by the constructor, with no checks.
 */
package unnamed;

/**
 * 主页面路由信息：路由路径与链接。
 */
public class RouteInfo {
    public String path;
    public String url;

    public RouteInfo(String path, String url) {
        this.path = path;
        this.url = url;
    }
}
