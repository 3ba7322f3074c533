/*
 * A card view that reads a cover image and a name from its styleable attributes when inflated. It
 * shows a count capped at "99+" and can swap the cover while toggling the name's stroke flag.
 */
package cc.topop.sellevan.ui.machinebox.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cc.topop.sellevan.R
import kotlinx.android.synthetic.main.item_machine_box_card_default.view.*

class MachineBoxCardView(context: Context,attributeSet: AttributeSet):FrameLayout(context,attributeSet){
    var mCardSrc=0
    var mCardName:String?=""
    init {
        LayoutInflater.from(context).inflate(R.layout.item_machine_box_card_default,this)
        val type=context.obtainStyledAttributes(attributeSet,R.styleable.MachineBoxCardView)
        // Index 1 is the cover resource, falling back to gacha_icon_box_show_card. Index 0 is the
        // name, which may be null.
        mCardSrc=type.getResourceId(1,R.mipmap.gacha_icon_box_show_card)
        mCardName=type.getString(0)
        type.recycle()
        iv_cover_image.setImageResource(mCardSrc)
        tv_card_name?.text=mCardName
    }

    fun setCardCount(count: Int?) {
        // A null count counts as 0. For example, 150 shows "99+" and 99 shows "99".
        if ((count ?: 0) > 99) {
            tv_card_number?.text = "99+"
        } else {
            tv_card_number?.text = (count ?: 0).toString()
        }
    }

    // setNoGray does the same but turns the flag on.
    fun setGray(resId: Int) {
        iv_cover_image.setImageResource(resId)
        tv_card_name?.setAddThirdStroke(false)
    }

    fun setNoGray(resId: Int) {
        iv_cover_image.setImageResource(resId)
        tv_card_name?.setAddThirdStroke(true)
    }
}
