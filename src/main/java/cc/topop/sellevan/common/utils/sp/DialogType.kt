/*
 * Lists the dialogs shown only once, each with its preference key.
 */
package cc.topop.sellevan.common.utils.sp

enum class DialogType(val key: String) {
    TypeSwapGuide("swap_guide");
}
