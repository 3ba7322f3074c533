/*
 * Stand-in for the photo picker SDK's title actions (zj.SelectedAction): what the title bar's done
 * and back buttons ask the picker to do.
 */
package zj

interface SelectedAction {
    fun onDone()

    fun onBack()
}
