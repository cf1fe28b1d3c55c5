/*
 * Binds one tag and sends each message through Logger.infoWithFile with the file flag on.
 */
package unnamed;

/**
 * 带固定标签的日志，写到控制台并追加到日志文件
 */
public class LogTag {
    private final String tag;

    public LogTag(String tag) {
        this.tag = tag;
    }

    public void write(String message) {
        Logger.infoWithFile(tag, message, true);
    }
}
