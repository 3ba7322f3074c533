/*
 * Stand-in for the photo picker SDK's title-bar hook (zj.PickerTitle): the picker asks it for its
 * title bar and tells it the selection count text.
 */
package zj

import android.content.Context
import android.view.View

interface PickerTitle {
    fun setTitleCount(coutDes: String)

    fun titleLayout(context: Context, selectedAction: SelectedAction): View?
}
