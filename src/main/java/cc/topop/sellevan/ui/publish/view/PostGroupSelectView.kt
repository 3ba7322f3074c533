/*
 * Two-choice selector between a post group and a trade group, each a TextView styled as selected
 * or unselected. A tap on either option sets both back to the unselected drawable and color, then
 * gives the tapped one the selected style. It also records the choice in mGroupType, which callers
 * read. The post option starts highlighted, matching the POST_DEFAULT initial value.
 */
package cc.topop.sellevan.ui.publish.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.PostGroupType

class PostGroupSelectView(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    var mSelectDrawable: Drawable? = null
    var mUnSelectDrawable: Drawable? = null
    var mSelectTextColor = Color.BLACK
    var mUnSelectTextColor = Color.BLACK
    /**
     * Assigning this directly does not move the highlight; only the click handlers update the
     * style and the value together.
     */
    var mGroupType: PostGroupType? = PostGroupType.POST_DEFAULT
    /**
     * Must stay below the property declarations: Kotlin runs initializers and init blocks in
     * declaration order, so moving it up would let the initializers reset the drawables to null
     * and the colors to black after init() has run.
     */
    init {
        init()
    }

    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.item_post_group, this)
        // The styles are loaded before bindListeners because its first highlightGroup call reads
        // them.
        mSelectDrawable = ContextCompat.getDrawable(
            context, R.drawable.gacha_shap_round_product_select
        )
        mUnSelectDrawable = ContextCompat.getDrawable(
            context, R.drawable.gacha_shap_round_gray
        )
        mSelectTextColor = ContextCompat.getColor(context, R.color.line_border)
        mUnSelectTextColor = ContextCompat.getColor(context, R.color.gray_address)
        bindListeners()
    }

    private fun bindListeners() {
        highlightGroup(findViewById(R.id.tv_group_post))
        // The !! throws if item_post_group lacks either id; resetGroupStyles depends on the same
        // two ids.
        findViewById<TextView>(R.id.tv_group_post)!!
            .setOnClickListener { onPostClick(this, it) }
        findViewById<TextView>(R.id.tv_group_trade)!!
            .setOnClickListener { onTradeClick(this, it) }
    }

    private fun highlightGroup(view: TextView?) {
        // Resetting both options before styling the chosen one keeps only one of them looking
        // selected.
        resetGroupStyles()
        view?.background = mSelectDrawable
        view?.setTextColor(mSelectTextColor)
    }

    private fun resetGroupStyles() {
        findViewById<TextView>(R.id.tv_group_post)!!.background = mUnSelectDrawable
        findViewById<TextView>(R.id.tv_group_trade)!!.background = mUnSelectDrawable
        findViewById<TextView>(R.id.tv_group_post)!!.setTextColor(mUnSelectTextColor)
        findViewById<TextView>(R.id.tv_group_trade)!!.setTextColor(mUnSelectTextColor)
    }

    companion object {
        private fun onPostClick(postGroupSelectView: PostGroupSelectView, view: View) {
            postGroupSelectView.highlightGroup(postGroupSelectView.findViewById(R.id.tv_group_post))
            postGroupSelectView.mGroupType = PostGroupType.POST_DEFAULT
        }

        private fun onTradeClick(postGroupSelectView: PostGroupSelectView, view: View) {
            postGroupSelectView.highlightGroup(postGroupSelectView.findViewById(R.id.tv_group_trade))
            postGroupSelectView.mGroupType = PostGroupType.POST_TRADE
        }
    }

}
