/*
 * A bottom button for the cabinet dialog that inflates item_cabinet_bottom_button into itself.
 * setData stores a CabinetTabButtonData and then calls init, which copies the icon and text into
 * the child views. init also sets the enabled state from the data and shows the v_forground
 * overlay only while the button is disabled. While enabled, onTouchEvent shows iv_background on
 * press and hides it on release, on cancel, or when a drag leaves the bounds.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.CabinetTabButtonData
import cc.topop.sellevan.common.utils.TLog

class CabinetDialogBottomButtonView :FrameLayout {
    var mCabinetTabButtonData:CabinetTabButtonData? = null
    constructor(context: Context,attributeSet: AttributeSet?): super(context, attributeSet){
        LayoutInflater.from(context).inflate(R.layout.item_cabinet_bottom_button,this)
    }

    /**
     * Does nothing while mCabinetTabButtonData is null, so a call before setData leaves the
     * inflated layout unchanged.
     */
    fun init(){
        mCabinetTabButtonData?.let {data->
            findViewById<ImageView>(R.id.iv_cabinet_action)?.let {
                it.setImageResource(data.resId)
            }
            findViewById<TextView>(R.id.tv_cabinet_action)?.let {
                it.text = data.text
            }
            // A null enable value counts as disabled.
            isEnabled = mCabinetTabButtonData?.enable ?: false
            if (isEnabled){
                findViewById<View>(R.id.v_forground)?.let {
                    it.visibility = View.GONE
                }
            }
            else{
                findViewById<View>(R.id.v_forground)?.let {
                    it.visibility = View.VISIBLE
                }
            }
        }

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        TLog.d("touch__","x = ${event.x} y = ${event.y}")
        if(isEnabled){
            when(event.action){
                MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> {
                    findViewById<RoundImageView>(R.id.iv_background)?.visibility = View.GONE
                }
                MotionEvent.ACTION_MOVE ->{
                    // Event coordinates are local to this view. For example, x = -3, or a y
                    // greater than height, means the finger has left the button, so the press
                    // highlight is dropped; a move that stays inside keeps it.
                    if (event.x < 0 || event.y < 0 || event.x > this@CabinetDialogBottomButtonView.width
                            || event.y > this@CabinetDialogBottomButtonView.height){
                        findViewById<RoundImageView>(R.id.iv_background)?.visibility = View.GONE
                    }
                }
                MotionEvent.ACTION_DOWN -> {
                    findViewById<RoundImageView>(R.id.iv_background)?.visibility = View.VISIBLE
                }
                else -> {

                }
            }
        }
        // The super call runs whether or not the view is enabled, so FrameLayout still decides
        // whether the event is consumed and whether a click fires.
        return super.onTouchEvent(event)
    }

    fun setData(mCabinetTabButtonData: CabinetTabButtonData){
        this.mCabinetTabButtonData = mCabinetTabButtonData
        init()
    }
}
