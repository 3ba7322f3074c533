/*
 * Inflates the refresh item layout into itself and forwards clicks on tv_refresh_button to
 * mMachineBoxRefreshListener, which is read at click time, so it can be set after construction;
 * with no listener set, a click does nothing.
 */
package cc.topop.sellevan.ui.machinebox.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import cc.topop.sellevan.R

class MachineBoxRefreshLayout
    constructor(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    var mMachineBoxRefreshListener: MachineBoxRefreshListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.item_machine_box_refresh_layout, this)
        findViewById<TextView>(R.id.tv_refresh_button)?.setOnClickListener {
            mMachineBoxRefreshListener?.onRefresh()
        }
    }
}
