/*
 * Single callback that receives the failure message when loading fails.
 */
package unnamed;

/**
 * 内容配置加载失败的回调（资讯、小说、视频的加载回调共有）
 */
public interface LoadErrorListener {
    void onLoadedError(String message);
}
