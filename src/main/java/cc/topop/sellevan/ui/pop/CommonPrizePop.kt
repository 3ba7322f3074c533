/*
 * Shows a full-screen popup listing the prizes in a ReceiveBean. onCreate binds the inflated
 * layout, fills the title and the prize list, and wires clicks so both the confirm button and taps
 * on the root outside the content area dismiss the popup.
 */
package cc.topop.sellevan.ui.pop

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.databinding.PopCommonPrizeBinding
import cc.topop.sellevan.ui.mine.mecoupon.adapter.PrizeListAdapter
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * 展示获得奖品列表的全屏弹窗
 */
class CommonPrizePop constructor(val contex: Context, val receiveBean: BaseBeanNoData.ReceiveBean) : FullScreenPopupView(contex) {

    /**
     * Assigned in onCreate from popupImplView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PopCommonPrizeBinding

    override fun getImplLayoutId(): Int = R.layout.pop_common_prize

    override fun onCreate() {
        super.onCreate()
        binding = PopCommonPrizeBinding.bind(popupImplView)

        // A null title falls back to the fixed heading.
        binding.tvTipTitle.text = receiveBean.title ?: "恭喜获得"
        binding.prizeRecy.layoutManager = LinearLayoutManager(context)
        // A null items list becomes an empty list, so the adapter shows no rows.
        binding.prizeRecy.adapter = PrizeListAdapter(receiveBean.items ?: arrayListOf())

        // 存在 type 为 1 的奖品时显示提示
        binding.tip.visibleOrGone(receiveBean.items?.firstOrNull { it.type == 1 } != null)
        // 拦截内容区域点击，避免触发根布局的关闭
        binding.conInnerContent.setOnClickListener {}

        // Only taps outside conInnerContent reach here, since that view consumes its own clicks.
        binding.root.setOnClickListener {
            onRootClick(it)
        }

        binding.confirmBtnView.setOnClickListener {
            onConfirmClick(it)
        }

    }

    private fun onRootClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        dismiss()
    }

}
