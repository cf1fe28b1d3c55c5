/*
 * title() and fragment() are read separately; whether fragment() builds a new instance each time
 * is up to the implementation.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 分页标签：标题与对应的页面。
 */
public interface TabProvider {
    String title();

    Fragment fragment();
}
