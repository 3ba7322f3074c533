/*
 * Builds styled DanmakuEntity objects for scrolling comments. createOneSystemDanmu sets the shared
 * base layout: display type 1, priority 50, a 30dp margin, 14sp text and a random color.
 * createOneSystemDanMuForGacha builds on that base and restyles the entry by rarity, and
 * buildDanumList maps each server comment through it using the application's base context.
 * createOneUserDanmu repeats the same base layout with white text and a from-user flag. The object
 * keeps no state, and each random color comes from a fresh Random.
 */
package cc.topop.sellevan.common.utils

import android.content.Context
import android.graphics.Color
import cc.topop.sellevan.OQiApplication
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.DanmakuEntity
import cc.topop.sellevan.bean.local.enumtype.RarityType
import cc.topop.sellevan.bean.responsebean.MachineComment
import cc.topop.sellevan.common.danmuku.model.utils.DimensionUtil
import cc.topop.sellevan.common.utils.drawable.SimpleDrawable
import java.util.Random

object DanmuConfigUtil {


    /**
     * 将服务端返回的字符串数组转化成弹幕数组
     */
    @JvmStatic
    fun buildDanumList(danmuStrList: ArrayList<MachineComment>): ArrayList<DanmakuEntity> {
        val list = arrayListOf<DanmakuEntity>()
        danmuStrList.forEach {
            // The !! throws a NullPointerException if the application instance is null, and an
            // empty input gives an empty list.
            list.add(createOneSystemDanMuForGacha(OQiApplication.getInstance()!!.baseContext, it))
        }
        return list
    }

    @JvmStatic
    fun createOneSystemDanMuForGacha(context: Context, danmu: MachineComment): DanmakuEntity {
        // A null content becomes empty text instead of failing.
        val danmuBean = createOneSystemDanmu(context, danmu.content ?: "")
        danmuBean.commentType = danmu.rarity

        // A null rarity and Ordinary take the same plain path, with random text color and no
        // background; every other rarity gets the avatar and badge styling below.
        if (danmuBean.commentType == null) {
            danmuBean.textColor = getRandomColor()
            danmuBean.textBackground = null
        } else {
            if (danmu.rarity == RarityType.Ordinary) {
                danmuBean.textColor = getRandomColor()
                danmuBean.textBackground = null
            } else {
                // All sizes are given in dp or sp and converted to pixels for this context's
                // display density.
                danmuBean.textBackgroundPaddingLeft = DimensionUtil.dpToPx(context, 31)
                danmuBean.textBackgroundPaddingRight = DimensionUtil.dpToPx(context, 5)
                danmuBean.textBackgroundPaddingTop = DimensionUtil.dpToPx(context, 7)
                danmuBean.textBackgroundPaddingBottom = DimensionUtil.dpToPx(context, 7)
                danmuBean.avatarStrokeColor = context.resources.getColor(R.color.gacha_color_theme)
                danmuBean.avatarWidth = DimensionUtil.dpToPx(context, 24)
                danmuBean.avatarHeight = DimensionUtil.dpToPx(context, 24)

                danmuBean.textColor = Color.parseColor("#FFFFFF")
                // The Elvis operator falls back to a random color when the rarity chain yields
                // null.
                val bgColor = danmu.rarity?.getCommentDanMuBgColor() ?: getRandomColor()
                // An alpha of 0.5f becomes 127 (0x7F) in getColorWithAlpha, so the background is
                // about half transparent, with a 50dp corner radius.
                val alphaBgColor = SimpleDrawable().setSolid(getColorWithAlpha(0.5f, bgColor)).setCornerRadius(DimensionUtil.dpToPx(context, 50)).build()
                danmuBean.textBackground = alphaBgColor
                // When there is no user, the entry is not VIP and has a null avatar.
                danmuBean.isVip = danmu.user?.is_vip ?: false
                danmuBean.avatar = danmu.user?.image
            }
        }
        return danmuBean
    }

    @JvmStatic
    fun createOneSystemDanmu(context: Context, content: CharSequence): DanmakuEntity {
        val model = DanmakuEntity()
        model.setDisplayType(1)
        model.setPriority(50)
        //弹幕背景左边距
        model.marginLeft = DimensionUtil.dpToPx(context, 30)
        //文字大小
        model.textSize = DimensionUtil.spToPx(context, 14)

        // createOneSystemDanMuForGacha overwrites this color in every branch, so only direct
        // callers keep it.
        model.textColor = getRandomColor()

        //文字的左边距
        model.textMarginLeft = DimensionUtil .dpToPx(context, 5)
        model.text = content

        return model
    }

    @JvmStatic
    fun createOneUserDanmu(context: Context, content: CharSequence, isFromUser: Boolean): DanmakuEntity {
        val model = DanmakuEntity()
        model.setDisplayType(1)
        model.setPriority(50)
        //弹幕背景左边距
        model.marginLeft = DimensionUtil.dpToPx(context, 30)
        //文字大小
        model.textSize = DimensionUtil.spToPx(context, 14)
        //设置文字颜色
        model.textColor = context.resources.getColor(R.color.white)

        //文字的左边距
        model.textMarginLeft = DimensionUtil .dpToPx(context, 5)
        model.text = content

        model.setIsFromUser(isFromUser)

        return model
    }

    @JvmStatic
    fun getPreparedSystemDanmu(context: Context): ArrayList<DanmakuEntity> {

        // 系统弹幕
        val danmakuList = arrayListOf<DanmakuEntity>()

        // Builds six system entries with fixed numbered texts through the shared base builder.
        danmakuList.add(createOneSystemDanmu(context,"这是系统弹幕 1"))
        danmakuList.add(createOneSystemDanmu(context,"这是系统弹幕 2"))
        danmakuList.add(createOneSystemDanmu(context,"这是系统弹幕 3"))
        danmakuList.add(createOneSystemDanmu(context,"这是系统弹幕 4"))
        danmakuList.add(createOneSystemDanmu(context,"这是系统弹幕 5"))
        danmakuList.add(createOneSystemDanmu(context,"这是系统弹幕 6"))

        return danmakuList
    }


    private fun getRandomColor() : Int {
        val rnd = Random()
        // nextInt(256) gives each channel a value from 0 to 255, and Color.rgb makes the result
        // fully opaque.
        return Color.rgb(rnd.nextInt(256),rnd.nextInt(256),rnd.nextInt(256))
    }


    /**
     * 加一个透明度(已经有的颜色中)
     */
    fun getColorWithAlpha(alpha: Float, baseColor: Int): Int {
        // Scales alpha to 0–255 and clamps it: 0.5f gives 127, 1.5f gives 255 and -1f gives 0.
        val a = Math.min(255, Math.max(0, (alpha * 255).toInt()))
        // The infix calls run left to right, so the top byte becomes a and the RGB bits are kept,
        // e.g. a=127 with 0xFF336699 gives 0x7F336699.
        return a shl 24 or (baseColor and 0x00ffffff)
    }
}
