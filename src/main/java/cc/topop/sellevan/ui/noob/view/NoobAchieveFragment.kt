/*
 * A lazily loaded fragment that only supplies its layout, while onDestroyView just defers to its
 * base class.
 */
package cc.topop.sellevan.ui.noob.view

import cc.topop.sellevan.R
import cc.topop.sellevan.ui.base.view.fragment.core.BaseLazyFragment

class NoobAchieveFragment : BaseLazyFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_noob_achieve
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }
}
