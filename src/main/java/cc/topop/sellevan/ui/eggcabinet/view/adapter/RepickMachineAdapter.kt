/*
 * Binds each product to a grid cell in the repick picker, putting its title into repick_name and
 * loading its image into iv_cover. The adapter starts with an empty list and gets its data later
 * through setNewData.
 */
package cc.topop.sellevan.ui.eggcabinet.view.adapter

import android.widget.ImageView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean
import cc.topop.sellevan.common.utils.LoadImageUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RepickMachineAdapter : BaseQuickAdapter<EggCabinetResponseBean.ProductsBean, BaseViewHolder>(
    R.layout.item_repick_machine,
    ArrayList()
) {

    override fun convert(helper: BaseViewHolder?, bean: EggCabinetResponseBean.ProductsBean?) {
        helper?.setText(R.id.repick_name, bean!!.title)
        helper?.getView<ImageView>(R.id.iv_cover)?.let {
            LoadImageUtils.loadImage(it, bean!!.image)

        }
    }
}
