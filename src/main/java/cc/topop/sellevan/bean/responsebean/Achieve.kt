/*
 * Holds one achievement record and turns its fields into display resources. Progress is judged by
 * comparing complete against condition, and the type together with the level picks a badge
 * drawable.
 */
package cc.topop.sellevan.bean.responsebean

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.Keep

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.AchieveType

@Keep
data class Achieve(val id: Long? = null,
                   val title: String? = null,
                   val description: String? = null,
                   val image: String? = null,
                   val type: AchieveType? = null,
                   val level: Int? = null,
                   val condition: Int = 0,
                   val complete: Int = 0,
                   val prizes: List<Prize>? = null
)
{
    /**
     * This relies on isUnderWay. With condition 5 and complete 3 it returns the underway image,
     * and once complete reaches 5 it returns the finish image.
     */
    fun getShowIsUnderWay():Int{
        if (isUnderWay()){
            return R.mipmap.gacha_prize_underway
        }else{
            return R.mipmap.gacha_prize_finish
        }
    }
    /**
     * The bar is gray while complete is 0 or below and turns green from the first completed step,
     * whatever condition is.
     */
    fun getShowProgressDrawable():Int{
        if (!isStart()){
            return R.drawable.gacha_progress_gray
        }else{
            return R.drawable.gacha_progress_green
        }
    }
    /**
     * Within each of the three types, level 1 picks blue art, level 2 yellow and level 3 red.
     */
    fun getShowTypeDrawable(context:Context):Drawable{
        if (type == AchieveType.MACHINE){
            if (level == 3){
                return context.resources.getDrawable(R.mipmap.gacha_prize_toy_red)
            }else if (level == 1){
                return context.resources.getDrawable(R.mipmap.gacha_prize_toy_blue)
            }else if (level ==2){
                return context.resources.getDrawable(R.mipmap.gacha_prize_toy_yellow)
            }
        }else if (type == AchieveType.COMMENT){
            if (level == 3){
                return context.resources.getDrawable(R.mipmap.gacha_prize_comment_red)
            }else if (level == 1){
                return context.resources.getDrawable(R.mipmap.gacha_prize_comment_blue)
            }else if (level ==2){
                return context.resources.getDrawable(R.mipmap.gacha_prize_comment_yellow)
            }
        }else if (type == AchieveType.SELL){
            if (level == 3){
                return context.resources.getDrawable(R.mipmap.gacha_prize_sell_red)
            }else if (level == 1){
                return context.resources.getDrawable(R.mipmap.gacha_prize_sell_blue)
            }else if (level ==2){
                return context.resources.getDrawable(R.mipmap.gacha_prize_sell_yellow)
            }
        }
        // This fallback is reached for a null or other type, or for a level outside 1 to 3; for
        // example, SELL at level 4 gets the yellow toy badge.
        return context.resources.getDrawable(R.mipmap.gacha_prize_toy_yellow)
    }
    fun isStart():Boolean = (complete>0)

    fun isUnderWay():Boolean = (condition>complete)
}
