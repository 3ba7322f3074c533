/*
 * Two bonus source kinds, each carrying a fixed integer code.
 */
package cc.topop.sellevan.ui.playegg.view.widget

enum class CollectedBonusSourceType(val type:Int) {
    Type_Default(1),
    Type_MangHe(2)
}
