package unnamed;

import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.BaseFragment;

/**
 * A page of a tab pager: its title and its fragment.
 */
public class PageEntry<T extends BaseFragment> implements TabProvider {

    private final String title;
    private final T fragment;

    public PageEntry(String title, T fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public Fragment fragment() {
        return fragment;
    }
}
