package unnamed;

/**
 * 广告位加载策略（瀑布流、竞价、智能）：由加载链在开始、超时、检查加载器、结束各阶段调用
 */
public interface AdStrategy {

    /**
     * 开始加载
     */
    void start();

    /**
     * 是否继续本轮加载
     */
    boolean shouldLoad();

    /**
     * 超时时执行的任务
     */
    Runnable getTimeoutTask();

    /**
     * 停止本轮加载
     */
    void reset();

    /**
     * 有加载器加载完成时检查结果
     */
    void prepare();

    /**
     * 本轮加载结束
     */
    void onLoadFinished();
}
