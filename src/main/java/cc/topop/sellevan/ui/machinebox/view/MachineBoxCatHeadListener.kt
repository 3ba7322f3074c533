package cc.topop.sellevan.ui.machinebox.view

import cc.topop.sellevan.bean.responsebean.BoxCell
import cc.topop.sellevan.bean.responsebean.MangHeBoxDetailResponse

/** Taps on the machine box view: a free cell, or the box head. */
interface MachineBoxCatHeadListener {

    fun onCellItemClick(mMangHeBoxDetailResponse: MangHeBoxDetailResponse, selectCell: BoxCell)

    fun onClick()
}
