package unnamed;

/**
 * Page events of a paging layout manager: the first page laid out, a page selected.
 */
public interface PageLifecycleListener {

    void onInitComplete();

    void onPageSelected(boolean isNext, int position, boolean isBottom);
}
