package cc.topop.sellevan.ui.machinebox.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.MangHeBoxDetailResponse
import cc.topop.sellevan.common.utils.ConvertUtil

/**
 * Head of the machine box detail sheet: the machine's name and its price per box, above the
 * list of the machine's pictures.
 */
class MachineBoxHeaderView(context: Context) : LinearLayout(context) {

    private val nameView = TextView(context)

    private val priceView = TextView(context)

    init {
        orientation = VERTICAL
        addView(nameView)
        addView(priceView)
    }

    /** A null detail (or machine) leaves both lines empty. */
    fun setData(response: MangHeBoxDetailResponse?) {
        val machine = response?.machine
        nameView.text = machine?.name ?: ""
        priceView.text = if (machine == null) "" else
            resources.getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(machine.price)
    }
}
