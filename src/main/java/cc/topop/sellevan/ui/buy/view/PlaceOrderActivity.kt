/*
 * Hands the selected items to an order-commit screen. onOkClick wraps the current selection in an
 * EggCabinetResponseBean, saves it as Gson JSON in SPUtils under JUMP_KEY_COMMITORDER, and then
 * opens the commit screen. initView hides the price widgets and listens for COMMIT_CABINET_ORDER
 * events. Each event removes the products that are selected at that moment from the list.
 */
package cc.topop.sellevan.ui.buy.view

import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.utils.Constants
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.databinding.ActivityBaseBuyBinding
import cc.topop.sellevan.ui.eggcabinet.view.fragment.EggCabinetViewModel

import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

@QAPMInstrumented
class PlaceOrderActivity : BaseBuyActivity<EggCabinetViewModel,ActivityBaseBuyBinding>() {

    /**
     * Reads the selection when the event arrives, not when the order was started, and removes
     * those ids through removeProducts.
     */
    private fun collectSelectedIds(from: String) {
        val selectedIds = ArrayList<Long>()
        for (product in getSelectData()) {
            selectedIds.add(product.id)
        }
        removeProducts(selectedIds)
    }
    override fun initView() {
        super.initView()
        mBinding().iBottom.tvPriceLabel.gone()
        mBinding().iBottom.tvTotalPrice.gone()
        mBinding().iBottom.tvAllCompute.gone()
        LiveEventBus.get<String>("COMMIT_CABINET_ORDER").observe(this@PlaceOrderActivity){ from ->
            collectSelectedIds((from as String))
        }
    }

    override fun onOkClick() {
        val responseBean = EggCabinetResponseBean()
        responseBean.products = getSelectData()
        // Written before navigating so the commit screen can read the products from this key.
        SPUtils.getInstance().putString("JUMP_KEY_COMMITORDER", Constants.GLOBAL_GSON.toJson(responseBean))
        DIntent.showCommitOrderActivity(this)
    }
}
