/*
 * ProtectButton calls this after each tap, passing its new lock state.
 */
package cc.topop.sellevan.ui.widget

interface ProtectButtonListener {
    fun onProtectSuccess(isProtect:Boolean)
}
