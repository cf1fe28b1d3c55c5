/*
 * Implementations receive start, pause, resume and stop as separate calls with no arguments and no
 * results.
 */
package unnamed;

/**
 * 计时的开始、暂停、继续与停止。
 */
public interface TimerControl {
    void start();

    void pause();

    void resume();

    void stop();
}
