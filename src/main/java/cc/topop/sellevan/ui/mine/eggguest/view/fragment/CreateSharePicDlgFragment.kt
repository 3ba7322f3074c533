/*
 * Dialog fragment that only supplies its layout; initView is empty, so nothing is bound.
 */
package cc.topop.sellevan.ui.mine.eggguest.view.fragment

import cc.topop.sellevan.R
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment

class CreateSharePicDlgFragment : BaseDialogFragment() {
    override fun getLayout(): Int = R.layout.create_share_pic_dlg_layout
    override fun initView() {

    }

}
