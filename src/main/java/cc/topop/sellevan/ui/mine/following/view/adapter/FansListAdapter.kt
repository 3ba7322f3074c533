/*
 * Binds each fan record into a PostItemTitleView row and styles the rows so the list reads as one
 * rounded white card. The first row gets a top margin and a top-rounded background, the last row a
 * bottom-rounded background, and middle rows a plain white fill. The click listener is copied into
 * each row's view on every bind, so it must be set before rows are bound to reach all of them.
 */
package cc.topop.sellevan.ui.mine.following.view.adapter

import android.graphics.drawable.ColorDrawable
import androidx.constraintlayout.widget.ConstraintLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.FansUser
import cc.topop.sellevan.ui.postnew.PostItemTitleView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import cc.topop.sellevan.account.UserManager
import cc.topop.sellevan.ui.postnew.OnPostItemChildViewClickListener

class FansListAdapter : BaseQuickAdapter<FansUser, BaseViewHolder>(R.layout.item_fans_list) {
    /**
     * Copied into a row's title view only during convert, so rows already on screen keep the old
     * value until they are rebound.
     */
    var mOnPostItemChildViewClickListener : OnPostItemChildViewClickListener?=null

    override fun convert(helper: BaseViewHolder, item: FansUser?) {

        helper.getView<PostItemTitleView>(R.id.insidefollowView)?.mOnPostItemChildViewClickListener=mOnPostItemChildViewClickListener

        // The first-row test runs before the last-row test, so a list with one fan (position 0,
        // size 1) gets only the top-rounded background and margin.
        when (helper!!.adapterPosition == 0) {
            true ->{
                helper.getView<PostItemTitleView>(R.id.insidefollowView).apply {
                    (layoutParams as ConstraintLayout.LayoutParams).topMargin = mContext!!.resources!!.getDimension(R.dimen.gacha_interval_medium).toInt()
                    background = mContext!!.resources!!.getDrawable(R.drawable.gacha_shap_round_white_top)
                }
            }

            else -> {
                // Margins are reset to 0 in this branch and the next because row views are
                // recycled, and a view that once held the first row would otherwise keep its top
                // margin.
                when(helper!!.adapterPosition == data.size-1){
                    true ->{
                        helper.getView<PostItemTitleView>(R.id.insidefollowView).apply {
                            (layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
                            background = mContext!!.resources!!.getDrawable(R.drawable.gacha_shap_round_white_bottom)
                        }
                    }

                    else -> {
                        helper.getView<PostItemTitleView>(R.id.insidefollowView).apply {
                            (layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
                            background = ColorDrawable(mContext!!.resources!!.getColor(R.color.oqs_color_white))
                        }
                    }
                }

            }
        }
        // The index passed is the position within the data, found by subtracting the header count
        // from the adapter position.
        helper.getView<PostItemTitleView>(R.id.insidefollowView)?.bindFans(item, helper.adapterPosition - this.headerLayoutCount)
        // The follow button shows unless the listed fan is the logged-in user (true shows it)
        helper.getView<PostItemTitleView>(R.id.insidefollowView)?.setGoneFollowButton(UserManager.instance?.getCurrentUser()?.id != item?.user?.id)

    }
}
