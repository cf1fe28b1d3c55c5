package unnamed;

/**
 * 任务选项里的过滤条件
 */
public interface Filter {
}
