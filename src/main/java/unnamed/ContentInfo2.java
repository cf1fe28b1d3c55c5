/*
 * A mutable holder; all four string fields start null and are set directly.
 */
package unnamed;

/**
 * 打开内容页的参数：标题、内容类型、地址与附加参数。
 */
public class ContentInfo2 {
    public String title;
    public String type;
    public String url;
    public String extra;
}
