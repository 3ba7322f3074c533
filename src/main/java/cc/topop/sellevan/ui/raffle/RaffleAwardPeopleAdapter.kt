/*
 * Binds each User into an item_award_people row by loading the user's image and showing the
 * nickname.
 */
package cc.topop.sellevan.ui.raffle

import android.widget.ImageView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.User
import cc.topop.sellevan.common.utils.LoadImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RaffleAwardPeopleAdapter : BaseQuickAdapter<User, BaseViewHolder>(R.layout.item_award_people) {
    override fun convert(holder: BaseViewHolder?, item: User?) {
        val image :ImageView? = holder?.getView(R.id.iv_image)
        // The view lookup can yield null, and a null item passes null for both the image and the
        // nickname.
        if (image!=null){
            LoadImageUtils.loadImage(image,item?.image)
        }
        holder?.setText(R.id.tv_nickname,item?.nickname)
    }
}
