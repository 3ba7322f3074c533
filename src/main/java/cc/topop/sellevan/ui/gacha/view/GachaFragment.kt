/*
 * Shows a gacha screen whose layout id is a constructor argument, defaulting to
 * layout_gacha_fragment; initData is empty, so all content comes from the nested fragment.
 */
package cc.topop.sellevan.ui.gacha.view

import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.FragmentUtils
import cc.topop.sellevan.databinding.LayoutGachaFragmentBinding
import cc.topop.sellevan.ui.base.view.fragment.core.NewBaseVmFragment
import cc.topop.sellevan.ui.home.model.GachaViewModel

/**
 * 扭蛋机
 * */
class GachaFragment(private val layoutId:Int = R.layout.layout_gacha_fragment): NewBaseVmFragment<GachaViewModel, LayoutGachaFragmentBinding>(){
    override fun getLayoutId() = layoutId

    override fun initData(mViewModel: GachaViewModel) {

    }

    override fun initView(mViewBinding: LayoutGachaFragmentBinding) {
        // The child fragment manager ties the nested fragment's lifecycle to this fragment.
        FragmentUtils.initFragment(childFragmentManager, R.id.gachaContent, GachaRecomdFragment())
    }
}
