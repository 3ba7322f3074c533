/*
 * A tap toggle that flips isLock each time it is clicked. Each tap shows a toast, swaps in the
 * matching lock or unlock icon, then reports the new state to mOnProtectListener. isLock starts
 * true, but the icon comes from the inflated layout until a tap or setLockState sets it.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.viewExt.fbi
import cc.topop.sellevan.common.utils.ToastUtils

class ProtectButton(context:Context,attrs: AttributeSet?): FrameLayout(context,attrs) {
    private lateinit var iv_lock_button: ImageView

    var mOnProtectListener : ProtectButtonListener? = null

    var isLock = true

    init {
        val card = LayoutInflater.from(context).inflate(R.layout.item_protect_button,this)
        iv_lock_button = card.fbi(R.id.iv_lock_button)
        setOnClickListener {
            if (isLock){
                ToastUtils.showShortToast(context.getString(R.string.no_protect_msg))
                setUnLock()
            }else{
               ToastUtils.showShortToast(context.getString(R.string.protect_msg))
                setLock()
            }
            // This runs after the flip, so the listener gets the new state. When no listener is
            // set, nothing is reported.
            mOnProtectListener?.onProtectSuccess(isLock)
        }
    }

    private fun setUnLock(){
        isLock = false
        iv_lock_button.setImageResource(R.mipmap.gacha_icon_unlock)
    }

    /**
     * Sets the state and icon with no toast and no listener call.
     */
    fun setLockState(protect:Boolean){
        if(protect){
            setLock()
        }else{
            setUnLock()
        }
    }

    private fun setLock(){
        isLock = true
        iv_lock_button.setImageResource(R.mipmap.gacha_icon_lock)
    }
}
