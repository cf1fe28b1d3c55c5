package unnamed;

/**
 * 上报的一条错误：标签与信息
 */
public class ErrorReport {
    public String tag;
    public String message;
}
