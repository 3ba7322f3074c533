package cc.topop.sellevan.ui.eggcabinet.view

import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean

/** The commit button of CabinetRepickDialogFragment: use the repick card on [product]. */
interface CommitClickListener {
    fun onCommitClick(product: EggCabinetResponseBean.ProductsBean?)
}
