/*
 * Plain mutable holder with three public strings; all start null.
 */
package unnamed;

/**
 * 配置解析出错时上报的记录
 */
public class ErrorRecord {

    public String key;
    public String value;
    public String message;
}
