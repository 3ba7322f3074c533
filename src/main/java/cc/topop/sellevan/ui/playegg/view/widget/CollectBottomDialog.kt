/*
 * An empty bottom sheet dialog subtype that passes null and 0 upward.
 */
package cc.topop.sellevan.ui.playegg.view.widget

import cc.topop.sellevan.ui.widget.GachaBottomSheetDialog

class CollectBottomDialog protected constructor() :
    GachaBottomSheetDialog(null, 0)
