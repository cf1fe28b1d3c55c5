package unnamed;

/**
 * 持有应用上下文的模块
 */
public interface AppContextHolder2 extends SdkProvider {
}
