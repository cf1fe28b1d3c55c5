/*
 * A single method that pages call to fetch their data again.
 */
package unnamed;

/**
 * 可重新请求数据的内容页
 */
public interface DataRequester {
    void requestData();
}
