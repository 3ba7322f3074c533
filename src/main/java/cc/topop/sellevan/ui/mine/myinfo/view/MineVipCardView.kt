/*
 * Shows up to two VIP entrance cards side by side, in a layout inflated into this frame at
 * construction. setData takes the first card for the left slot and the second for the right and
 * hides a slot whose card is absent. It shows a slot's tip text only for activated cards, loads
 * the entrance image and sets a click that opens the card's target_uri through RouterUtils. With
 * no cards the whole view is hidden. The constructor takes an AttributeSet, so the view is built
 * from XML.
 */
package cc.topop.sellevan.ui.mine.myinfo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.VipCardStatus
import cc.topop.sellevan.bean.responsebean.VipCard
import cc.topop.sellevan.bean.responsebean.VipCardResponse
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.ui.widget.RoundImageView

class MineVipCardView(context: Context, attributeSet: AttributeSet) : FrameLayout(context,attributeSet){
    init {
        LayoutInflater.from(context).inflate(R.layout.item_mind_vip_card ,this,true)
    }
    /**
     * Routes only when target_uri is present; otherwise the tap does nothing.
     */
    private fun onLeftCardClick(vipCardInfo:VipCard,self:MineVipCardView, v: View) {
        if (vipCardInfo.target_uri != null) RouterUtils.startActivity(self.context,vipCardInfo.target_uri!!)
    }
    /**
     * Same as the left handler, but it also accepts a null card.
     */
    private fun onRightCardClick(vipCardInfo:VipCard?, self:MineVipCardView, v: View) {
        if (vipCardInfo != null && vipCardInfo.target_uri != null) RouterUtils.startActivity(self.context,vipCardInfo.target_uri!!)
    }
    fun setData(vipCardResponse: VipCardResponse){
        // A null or empty cards list counts as zero, hides the view and skips all binding.
        if((vipCardResponse.cards?.size ?: 0) <= 0) {
            visibility = View.GONE
            return
        }else{
            visibility = View.VISIBLE
        }
        TLog.d("vipCardResponse","VipCardResponse =$vipCardResponse")
        // get throws for an index past the end, and the catch turns that into null. So a one-card
        // response leaves the right slot empty, and any third card is ignored.
        val leftCardInfo = try {
            vipCardResponse.cards?.get(0)
        }catch (e:Throwable){
            null
        }
        val rightCardInfo = try {
            vipCardResponse.cards?.get(1)
        }catch (e:Throwable){
            null
        }
        // Each slot is bound only when its image view exists in the inflated layout. An absent
        // card uses INVISIBLE rather than GONE, so the slot keeps its space.
        if (findViewById<RoundImageView>(R.id.rv_card_left) != null){
            if (leftCardInfo == null){
                findViewById<TextView>(R.id.tv_vip_open_tip_left)?.visibility = INVISIBLE
                findViewById<RoundImageView>(R.id.rv_card_left)?.visibility = INVISIBLE
            }else{
                findViewById<RoundImageView>(R.id.rv_card_left)?.visibility = VISIBLE
                // The tip text shows only for StatusCardActivate; every other status hides it.
                if (leftCardInfo.status == VipCardStatus.StatusCardActivate){
                    findViewById<TextView>(R.id.tv_vip_open_tip_left)?.visibility = VISIBLE
                }else{
                    findViewById<TextView>(R.id.tv_vip_open_tip_left)?.visibility = INVISIBLE
                }
                LoadImageUtils.loadImage(findViewById<RoundImageView>(R.id.rv_card_left)!!, leftCardInfo?.card_entrance_image)
                // setOnClickListener replaces the earlier listener, so each setData call binds the
                // click to the current card.
                findViewById<RoundImageView>(R.id.rv_card_left)?.setOnClickListener(){
                    onLeftCardClick(leftCardInfo,this@MineVipCardView, it)}
            }
        }
        // The right slot mirrors the left one, using the second card.
        if (findViewById<RoundImageView>(R.id.rv_card_right) != null){
            if (rightCardInfo == null){
                findViewById<TextView>(R.id.tv_vip_open_tip_right)?.visibility = INVISIBLE
                findViewById<RoundImageView>(R.id.rv_card_right)?.visibility = INVISIBLE
            }else{
                findViewById<RoundImageView>(R.id.rv_card_right)?.visibility = VISIBLE
                if (rightCardInfo?.status == VipCardStatus.StatusCardActivate){
                    findViewById<TextView>(R.id.tv_vip_open_tip_right)?.visibility = VISIBLE
                }else{
                    findViewById<TextView>(R.id.tv_vip_open_tip_right)?.visibility = INVISIBLE
                }
                LoadImageUtils.loadImage(findViewById<RoundImageView>(R.id.rv_card_right)!!, rightCardInfo?.card_entrance_image)
                findViewById<RoundImageView>(R.id.rv_card_right)?.setOnClickListener(){onRightCardClick(rightCardInfo,this@MineVipCardView,it)}
            }
        }
    }
}
