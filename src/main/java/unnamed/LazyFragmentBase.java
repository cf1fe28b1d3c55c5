/*
 * Defers a Fragment's data loading until its view exists and the fragment is visible to the user,
 * and loads at most once while needsLoad stays true. The host must call onViewCreated after
 * building its view and onUserVisibleHintChanged whenever its user-visible hint changes. A visible
 * hint calls onVisible if the view exists and then tries dispatchLoad, and a hidden hint calls
 * onInvisible.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class LazyFragmentBase {
    private Fragment fragment;
    /**
     * Starts false and mirrors the last hint seen by onUserVisibleHintChanged.
     */
    private Boolean isVisibleToUser = false;
    public Boolean isViewCreated = false;
    /**
     * Cleared after the first loadData; set it back to true to allow another load.
     */
    public Boolean needsLoad = true;

    public LazyFragmentBase(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 加载数据
     */
    public abstract void loadData();

    /**
     * 视图可见
     */
    public abstract void onVisible();

    /**
     * 视图不可见
     */
    public abstract void onInvisible();


    public void reapplyVisibleHint() {
        long startMillis = System.currentTimeMillis();
        try {
            // Calls setUserVisibleHint(true) again only when the hint is already true, which
            // re-runs whatever the fragment does for a visible hint; a false hint is left alone.
            if (fragment.getUserVisibleHint()) {
                fragment.setUserVisibleHint(true);
            }
        } finally {
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1716189934307L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    }

    /**
     * 必需在View创建后调用，比如onViewCreatd方法中
     */
    public void onViewCreated() {
        long startMillis = System.currentTimeMillis();
        try {
            // This does not load by itself, so a later visible-hint change or reapplyVisibleHint
            // must follow for dispatchLoad to run.
            isViewCreated = true;
        } finally {
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1716189934307L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    }

    /**
     * 给 Fragment的 setUserVisibleHint发现变化时调用,然后调用onVisible()和onInvisible()
     */
    public void onUserVisibleHintChanged() {
        long startMillis = System.currentTimeMillis();
        try {
            if (fragment.getUserVisibleHint()) {
                isVisibleToUser = true;
                if (isViewCreated) {
                    onVisible();
                }
                dispatchLoad();
            } else {
                isVisibleToUser = false;
                // onInvisible runs on every false hint, even before the view exists.
                onInvisible();
            }
        } finally {
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1716189934307L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    }

    /**
     * 准备调用loadData()
     */
    private void dispatchLoad() {
        long startMillis = System.currentTimeMillis();
        try {
            // Example: a true hint before the view exists skips both onVisible and loadData. After
            // onViewCreated and another true hint, loadData runs and needsLoad becomes false, so a
            // third true hint calls only onVisible.
            if (isViewCreated && isVisibleToUser) {
                if (needsLoad) {
                    loadData();
                    needsLoad = false;
                }
            }
        } finally {
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1716189934307L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    }
}
