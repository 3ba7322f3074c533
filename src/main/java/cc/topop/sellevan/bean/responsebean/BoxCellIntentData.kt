/*
 * A Serializable bundle of machine, box and cell ids with image, name and expiry. Payment data and
 * the tip rule default to null and isLastBox to false, and both nested types must also be
 * serializable when set.
 */
package cc.topop.sellevan.bean.responsebean

import androidx.annotation.Keep

import cc.topop.sellevan.ui.machinebox.view.MachinePayDataForBox

import java.io.Serializable

@Keep
data class BoxCellIntentData(val manghe_machine_id: Long?,
                             val image: String?,
                             val name: String?,
                             val box_id: Long?,
                             val cell_id: Long?,
                             val expire_time: Long?,
                             val mMachinePayData:MachinePayDataForBox? = null,
                             val isLastBox:Boolean = false,
                             val boxTipsRule:IntentBoxTipRule? = null
              ) : Serializable
