/*
 * Shows the noob gacha machine with a pig image that can jump and a play button. On construction
 * it inflates the layout, measures the pig's jump distance once the layout has been done, and
 * wires the play button to restart the current animation, run a click animation and notify
 * mPlayListener. playJumpAnimation moves the pig by the measured distance, reinserts it in the
 * view order and then calls the caller back. setData hands the click listener and the free machine
 * data to the nested info layout.
 */
package cc.topop.sellevan.ui.noob.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.NoobMachine
import cc.topop.sellevan.ui.helper.AnimController
import cc.topop.sellevan.ui.helper.AnimUtils
import cc.topop.sellevan.common.callback.ImageClickListener

class NoobGachaMachineLayout(context: Context, attributeSet:AttributeSet?): FrameLayout(context,attributeSet){

    val animUtils=AnimUtils()
    var mPigView:ImageView?=null
    /**
     * The difference between the tops of two marker views, set after the first layout pass; it
     * stays 0 until then.
     */
    var transYDistance=0
    var mPlayListener:PlayListener?=null
    var mIImageListClickListener:ImageClickListener?=null
    init {
        LayoutInflater.from(context).inflate(R.layout.noob_gacha_machine, this)

        mPigView=findViewById<ImageView>(R.id.iv_pig)
        // Posted so the marker views have positions; tops read during init would still be 0.
        post {
            measurePigOffset(this)
        }

        findViewById<ImageView>(R.id.iv_play_btn)!!.setOnClickListener {
            AnimController.restart(AnimController.current())
            animUtils.animateClick(findViewById<ImageView>(R.id.iv_play_btn)!!){}
            mPlayListener?.onPlay()
        }

    }

    /**
     * Removes the pig and adds it back at child index 0 of center_rootView, the position drawn
     * first among its siblings.
     */
    fun bringPigToFront(bringToFront: Boolean) {
        findViewById<ConstraintLayout>(R.id.center_rootView)!!.removeView(mPigView)
        findViewById<ConstraintLayout>(R.id.center_rootView)!!.addView(mPigView,0)
    }

    private fun measurePigOffset(propertyView: NoobGachaMachineLayout) {
        // For example, marker tops of 400 px and 100 px give a distance of 300 px.
        transYDistance=(propertyView.findViewById<View>(R.id.view_rotate_pig_last_bottom)!!.top -propertyView.findViewById<View>(R.id.view_rotate_pig_before_top)!!.top)
    }

    fun playJumpAnimation(jumpResult:()->Unit){
        // When the jump ends, the pig is reinserted before the caller's callback runs, so the
        // callback sees the final view order.
        animUtils.jump(mPigView!!,transYDistance){
            bringPigToFront(true)
            jumpResult()
        }
    }

    fun setData(mNoobMachine: NoobMachine){
        // Nothing is bound when free_machine is null, so the info panel keeps whatever it showed
        // before.
        if (mNoobMachine.free_machine!=null){
            // The listener is copied across before bindMachine, because the info layout reads it
            // while building its image adapter.
            findViewById<NoobGachaMachineInfoLayout>(R.id.machine_layout_info)!!.mIImageListClickListener=this.mIImageListClickListener
            findViewById<NoobGachaMachineInfoLayout>(R.id.machine_layout_info)!!.bindMachine(mNoobMachine.free_machine!!)
        }
    }
}
