/*
 * Another bottom sheet dialog subtype that passes null and 0 and adds nothing.
 */
package cc.topop.sellevan.ui.playegg.view.widget

import cc.topop.sellevan.ui.widget.GachaBottomSheetDialog

class MachineDetailBottomDialog protected constructor() :GachaBottomSheetDialog(null, 0) {
}
