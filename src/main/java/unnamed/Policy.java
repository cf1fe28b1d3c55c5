package unnamed;

/**
 * 任务选项里的执行策略
 */
public interface Policy extends LoadErrorListener {
}
