/*
 * Shows a won-prize dialog. setAward stores the award, then initView sets the title, clears the
 * base container and fills it with the award's cover and name.
 */
package cc.topop.sellevan.ui.raffle

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.RaffleAward
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.ui.widget.AlertDialogFragment2

class RaffleBoxResultDialogFragment : AlertDialogFragment2() {

    private var award: RaffleAward? = null

    /**
     * Returns this so calls can chain. Call it before initView runs, because award is read only
     * there.
     */
    fun setAward(award: RaffleAward?): RaffleBoxResultDialogFragment {
        this.award = award
        return this
    }

    override fun initView() {
        setTitleTxt("恭喜中奖")
        super.initView()
        mLinearLayoutContainer?.removeAllViews()
        // With a null award nothing is added, so the container stays empty after the clear.
        award?.run {
            val root = LayoutInflater.from(context).inflate(R.layout.item_raffle_box,mLinearLayoutContainer,false)
            val tvName = root.findViewById<TextView>(R.id.tv_name)
            val ivCover = root.findViewById<ImageView>(R.id.iv_cover)
            ivCover?.run { LoadImageUtils.loadImage(this,award?.image) }
            tvName?.run {
                this.text = award?.name
            }
            mLinearLayoutContainer?.addView(root)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }




}
