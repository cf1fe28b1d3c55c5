/*
 * A content page that the host tells which loading state to show.
 */
package unnamed;

/**
 * 内容页：由宿主交给它加载状态的显示
 */
public interface AdViewHolder {
    void setLoading(LoadingState loadingState);
}
