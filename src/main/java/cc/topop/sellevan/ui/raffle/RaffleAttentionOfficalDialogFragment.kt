/*
 * Shows a dialog whose body is replaced by one inflated item holding a fixed image resource, under
 * a fixed title.
 */
package cc.topop.sellevan.ui.raffle

import android.view.LayoutInflater
import android.widget.ImageView
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.ui.widget.AlertDialogFragment2

class RaffleAttentionOfficalDialogFragment :AlertDialogFragment2(){
    override fun initView() {
        setTitleTxt("关注公众号")
        super.initView()
        // The container is cleared first, so the item inflated with attachToRoot false and then
        // added through addView is its only child.
        mLinearLayoutContainer?.removeAllViews()
        val root = LayoutInflater.from(context).inflate(R.layout.item_offical_attention,mLinearLayoutContainer,false)
        val imageViewOffical:ImageView? = root.findViewById(R.id.iv_offical_image)
        imageViewOffical?.run {
            LoadImageUtils.loadImage(this,R.mipmap.gacha_icon_offical_code)
        }
        mLinearLayoutContainer?.addView(root)

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }




}
