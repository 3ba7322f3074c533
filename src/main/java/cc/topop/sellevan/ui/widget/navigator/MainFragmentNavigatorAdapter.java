/*
 * Describes paged Fragments by position: how many pages there are, each page's tag, and creating
 * each page's Fragment.
 */
package cc.topop.sellevan.ui.widget.navigator;

import androidx.fragment.app.Fragment;

public interface MainFragmentNavigatorAdapter {
    int getCount();

    String getTag(int position);

    /**
     * 创建Fragment
     */
    Fragment onCreateFragment(int position);


}
