/*
 * Inflates a layout that holds a SimpleStrokeTextView, and shows or hides itself depending on
 * whether a number is given.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.viewExt.fbi

class GachaCatPawImageView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    private var catPawImg : SimpleStrokeTextView

    init {

        LayoutInflater.from(context).inflate(R.layout.item_gacha_cat_paw_image, this).run {
            catPawImg = fbi(R.id.pawTv)
        }
    }

    /**
     * Null sets GONE so that the view takes no layout space; otherwise the view is shown with the
     * number as decimal text.
     */
    fun setDataRaw(textStr : Int?){
        if (textStr == null) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            catPawImg.text = textStr.toString()
        }
    }
}
