package unnamed;

/**
 * 内容页的额外功能
 */
public interface ExtraFunction {
}
