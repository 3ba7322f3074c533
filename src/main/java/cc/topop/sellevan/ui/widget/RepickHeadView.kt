/*
 * Header for the repick package screen: it shows the user's repick card count, and tapping
 * iv_see_card opens the cabinet repick package activity with false. The listener is set once in
 * the constructor, and setData only rewrites the count text.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.RepickResponse
import cc.topop.sellevan.common.utils.DIntent

class RepickHeadView : FrameLayout {
    constructor(context : Context,attributeSet: AttributeSet? = null) : super(context,attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.item_repick_head,this)
        val listener = OnClickListener {
            DIntent.showCabinetRepickPackageActivity(context, false)
        }
        findViewById<ImageView>(R.id.iv_see_card)?.setOnClickListener(listener)
    }

    fun setData(mRepickResponse: RepickResponse) {
        mRepickResponse.let {
             // Builds the label by concatenation, so each call replaces the previous count.
             findViewById<TextView>(R.id.tv_card_number)?.text = "我的重抽卡："+it.re_pick?.quantity
        }
    }



}
