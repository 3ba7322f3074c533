/*
 * Binds top shop entries into a looping banner. Each page shows the item image, a GachaCatPawView
 * fed with free_shipping_quantity, and a status label chosen by bindStatus. getItemCount inflates
 * the page count and getRealPosition folds positions back into the list with a modulo, so the
 * banner can scroll endlessly in both directions.
 */
package cc.topop.sellevan.ui.mine_energy

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.EnergyShopBean
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.ui.widget.GachaCatPawView
import com.chad.library.adapter.base.BaseViewHolder
import com.youth.banner.adapter.BannerAdapter

class EnergyBannerAdapter(topDatas: ArrayList<EnergyShopBean.Top>) :
    BannerAdapter<EnergyShopBean.Top, BaseViewHolder>(topDatas) {
    /**
     * This is the same list object handed to the base adapter; the item count and the real
     * position both depend on its size.
     */
    private val datas = topDatas
    fun getDatas(): ArrayList<EnergyShopBean.Top> {
        return datas
    }


    override fun onBindView(holder: BaseViewHolder, data: EnergyShopBean.Top, position: Int, size: Int) {
        //设置数据
        val img = holder.getView<ImageView>(R.id.topBannerIv)
        LoadImageUtils.loadImage(img, data.item.image)
        val gachaCatPawView = holder.getView<GachaCatPawView>(R.id.catView)
        gachaCatPawView.setTextColor(Color.parseColor("#FCA043"))
        gachaCatPawView.setDataForBigDrawable(data.item.free_shipping_quantity)
        // The cat view's visibility is toggled by whether item_type equals 1, independently of the
        // image and the status label.
        holder.setGone(R.id.catView, data.item_type == 1)

        val tvStatus = holder.getView<TextView>(R.id.energyShopStatus)
        bindStatus(tvStatus, data)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemV = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_energy_top_banner, parent, false)
        // Replacing the inflated params with MATCH_PARENT in both directions makes each page fill
        // the banner.
        itemV.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return BaseViewHolder(itemV)
    }

    /**
     * 动态设置按钮
     */
    fun bindStatus(btn: TextView, top: EnergyShopBean.Top) {
        // Branches are checked in order, so an unopened item shows its open time even when
        // quantity is 0. The label is made visible first because a recycled page may have been
        // hidden earlier.
        btn.visible()
        //未开启
        if (top.isUnOpen()) {
            // open_time goes through a seconds-based formatter, so it is expected in seconds.
            btn.text = "${TimeUtils.getMonthDayHourMinTimeBySecond(top.open_time)}开启"
        }
        //已结束
        else if (top.isClose()) {
            btn.text = "已结束"
        }
        //已售馨
        else if (top.quantity == 0) {
            btn.text = "已售罄"
        }
        //已兑换/继续兑换
        else {
            btn.gone()
        }
    }

    /**
     * @return 获取图片数量
     */
    override fun getItemCount(): Int {
        return if (datas.size > 1) {
            //为了实现无限轮播（前后的效果），这里数量设置得足够大即可
            datas.size * 100000
        } else {
            //数量为1时，不需要添加
            datas.size
        }
    }

    /***
     * 本方法非必须实现，只是为了解决
     * 当轮播图不止一张时，如何正确跳到真正的第一张
     * @param position  Banner当前序号
     * @return
     */
    override fun getRealPosition(position: Int): Int {
        Log.e("energy", "realPostion====" + position % datas.size)
        // With 3 entries getItemCount reports 300000 positions, and position 7 maps to 7 % 3 = 1,
        // the second entry.
        return position % datas.size
    }
}
