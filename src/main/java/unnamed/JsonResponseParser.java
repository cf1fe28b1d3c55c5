/*
 * Converts a raw response of type R into a result of type T.
 */
package unnamed;

/**
 * 把请求的响应转成结果
 */
public interface JsonResponseParser<T, R> {
    T convert(R response);
}
