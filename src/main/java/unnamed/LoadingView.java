package unnamed;

/**
 * A drama list page that shows a loading state and tells where its drama list starts.
 */
public interface LoadingView {

    void showLoading();

    void hideLoading();

    int getDramaDataTop();
}
