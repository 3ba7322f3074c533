/*
 * Shows a full-screen popup with the products from one purchase result and the energy ("luck")
 * change for that purchase. onCreate binds the layout and runs initView, which starts the
 * background spin, fills the tips, and calls setupResultList. setupResultList folds repeated
 * product ids into idCounts and allProducts, then picks a grid shape from the number of distinct
 * products. bindRecyData renders each cell and reads idCounts for the "X n" badges, so the folding
 * must happen before any cell binds. onShow places the first-run guide over the two action
 * buttons, and a tap on a cell opens the full-screen image watcher.
 */
package cc.topop.sellevan.ui.yifan.view

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.bean.responsebean.setText
import cc.topop.sellevan.common.ext.toArrayList
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.setBottomMarginCon
import cc.topop.sellevan.common.ext.viewExt.setLeftMarginCon
import cc.topop.sellevan.common.ext.viewExt.setRightMarginCon
import cc.topop.sellevan.common.ext.viewExt.setTopMarginCon
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.ext.viewExt.visibleOrInvisible
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.LayoutYifanbuyResultDialogBinding
import cc.topop.sellevan.ui.playegg.view.GachaponActivity2
import cc.topop.sellevan.ui.widget.GachaImageWatcherDialog
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.freddy.silhouette.widget.button.SleTextButton
import com.lxj.xpopup.impl.FullScreenPopupView

class YiFanBuyResultDialog(
    contex: Context,
    val buyResultRes: PlayEggResponseBean,
    val isEnergy: Boolean,
    val isgacha: Boolean = false,
    val isMachineBuy:Boolean = false
) :
    FullScreenPopupView(contex) {

    private lateinit var binding: LayoutYifanbuyResultDialogBinding
    private val allProducts = ArrayList<EggDetailResponseBean.ProductsBean>()

    /**
     * Maps rarity types 0 to 4 to their icons, using the large variant when isBig is set. Any
     * other type, including negatives, falls back to the type 0 icon.
     */
    fun getRarityIcon(isBig: Boolean, type: Int): Int = when (type) {
        0 -> if (isBig) R.mipmap.oqs_icon_gacha_heitie_big else R.mipmap.oqs_icon_gacha_heitie
        1 -> if (isBig) R.mipmap.oqs_icon_gacha_bojin_big else R.mipmap.oqs_icon_gahca_bojin
        2 -> if (isBig) R.mipmap.oqs_icon_gacha_zuanshi_big else R.mipmap.oqs_icon_gacha_zuanshi
        3 -> if (isBig) R.mipmap.oqs_icon_gacha_chuanshuo_big else R.mipmap.oqs_icon_gacha_chuanshuo
        4 -> if (isBig) R.mipmap.oqs_icon_gacha_shishi_big else R.mipmap.oqs_icon_gacha_shishi
        else -> if (isBig) R.mipmap.oqs_icon_gacha_heitie_big else R.mipmap.oqs_icon_gacha_heitie
    }


    /**
     * Runs once from onCreate, after binding exists; every view access here needs that order.
     */
    private fun initView() {
        LoadImageUtils.loadImageAPng(
            binding.buyResultStarBg,
            R.drawable.oqs_yifan_buy_result_bg_star,
            null
        )
        startBuyResultRotation()
        binding.toToyTips.text = buyResultRes.simple_tips ?: ""
        binding.resultTips.setText(buyResultRes.tips)
        setupResultList(buyResultRes)

        // Sums luck over the raw result list, before duplicates are folded, so each repeated draw
        // counts. For example, luck values 2, 2 and -1 give 3, which shows as "+3" with a red
        // shadow.
        val totalLuckNum: Int = buyResultRes.result?.sumOf { it.luck } ?: 0
        // Zero takes this branch and gets "+0", but the visibility lines below hide it. Negative
        // totals carry their own minus sign and get a green shadow.
        if(totalLuckNum >= 0) {
            binding.curLuckNum.text = "本次能量值结算：+${totalLuckNum}"
            binding.curLuckNum1.text = "本次能量值结算：+${totalLuckNum}"
            binding.curLuckNum2.text = "本次能量值结算：+${totalLuckNum}"
            setRedShadow(binding.curLuckNum)
            setRedShadow(binding.curLuckNum1)
            setRedShadow(binding.curLuckNum2)

        }else{
            binding.curLuckNum.text = "本次能量值结算：${totalLuckNum}"
            binding.curLuckNum1.text = "本次能量值结算：${totalLuckNum}"
            binding.curLuckNum2.text = "本次能量值结算：${totalLuckNum}"
            setGreenShadow(binding.curLuckNum)
            setGreenShadow(binding.curLuckNum1)
            setGreenShadow(binding.curLuckNum2)
        }
        // Each of the three total labels shows only in energy mode and only when the total is
        // non-zero.
        binding.curLuckNum.visibleOrGone(isEnergy && totalLuckNum != 0)
        binding.curLuckNum1.visibleOrGone(isEnergy && totalLuckNum != 0)
        binding.curLuckNum2.visibleOrGone(isEnergy && totalLuckNum != 0)

        // The gacha-specific "go buy" image is used only for a gacha purchase that is not a
        // machine buy. Every other combination gets the default image.
        binding.toGoBuy.setImageResource(if (isgacha && !isMachineBuy)R.mipmap.oqs_icon_gacha_buy_result_togobuy else R.mipmap.oqs_icon_yifan_buy_result_togobuy)
        binding.toGoBuy.setOnClickListener { dismiss() }
        binding.ivTogoToy.setOnClickListener {
            //去玩具柜
            DIntent.showEggCabinetActivity(context)
        }
        binding.ivTogoTest.setOnClickListener {
            //去合成
            DIntent.showConflateListActi(context)
        }
        // The conflate button and the guide wording both follow the same
        // GlobalUtils.isShowConflate() check, so the text never mentions a button that is hidden.
        binding.toToyIds.visibleOrGone(GlobalUtils.isShowConflate())
        binding.guideDesc.text =  if(GlobalUtils.isShowConflate()) "主人，点击“去玩具柜”、“去合成”可对获得的\n商品进行相关操作" else "主人，点击“去玩具柜”可对获得的\n商品进行相关操作"

        // Touches whose y lies between the list's top and bottom are handed to the list and
        // consumed. All other touches return false and stay with the scroll view.
        binding.resultScrollView.setOnTouchListener { _, event ->
            if (event.y > binding.buyResultContent.top && event.y < binding.buyResultContent.bottom) {
                binding.buyResultContent.onTouchEvent(event)
                true
            } else {
                false
            }
        }
    }


    /** 折叠重复id， 并统计每个id数量 */
    private val idCounts: HashMap<Long, Int> = HashMap()
    /**
     * Keeps the first bean for each id, in input order, and counts every occurrence in idCounts.
     * For example, ids 5, 7, 5, 5 return beans 5 and 7 and leave idCounts as {5: 3, 7: 1}.
     */
    private fun collapseDuplicates(tempList: List<EggDetailResponseBean.ProductsBean>): List<EggDetailResponseBean.ProductsBean> =
        ArrayList<EggDetailResponseBean.ProductsBean>().apply {
            tempList.forEach { bean ->
                if (idCounts.containsKey(bean.id)) {
                    idCounts[bean.id] = (idCounts[bean.id] ?: 0) + 1
                } else {
                    idCounts[bean.id] = 1
                    add(bean)
                }
            }
        }

    /**
     * Spins the background one full turn around its own centre every 4 seconds. The linear
     * interpolator keeps the speed constant, and a repeatCount of -1 repeats it without end.
     */
    private fun startBuyResultRotation() = RotateAnimation(0f, 360f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f).apply {
        interpolator = LinearInterpolator()
        duration = 4000            //设置动画持续周期
        repeatCount = -1
        fillAfter = true                //动画执行完毕后停留到结束画面
        startOffset = 10            //执行前的等待时间
    }.let { binding.buyResultBg.animation = it }

    /**
     * Turns listView into a vertical grid with count columns, whose cells show name, image, count
     * badge, level tag and per-item luck.
     */
    fun bindRecyData(
        listView: RecyclerView,
        itemDecor: GridItemDecoration,
        count: Int,
        layoutId: Int,
        result: List<EggDetailResponseBean.ProductsBean>,
        isBig: Boolean = false
    ) {
        // The decoration is added only when the list has none yet. Nested rows rebind the same
        // RecyclerView when recycled, so without this check the spacing would pile up.
        if (listView.itemDecorationCount == 0) {
            listView.addItemDecoration(itemDecor)
        }
        listView.layoutManager = GridLayoutManager(context, count, RecyclerView.VERTICAL, false)
        listView.adapter = object : BaseQuickAdapter<EggDetailResponseBean.ProductsBean, BaseViewHolder>(layoutId, result) {
            override fun convert(helper: BaseViewHolder, item: EggDetailResponseBean.ProductsBean) {
                // In gacha mode the second setGone call below replaces this one, keyed on whether
                // the rarity type differs from 0. A null rarity also differs from 0, yet it gets
                // the type-0 icon.
                helper.setGone(R.id.gachaLableImg, isgacha)
                if (isgacha) {
                    helper.getView<ImageView>(R.id.gachaLableImg).setImageResource(getRarityIcon(isBig, item.rarity?.type ?: 0))
                    val rarityType = item.rarity?.type
                    helper.setGone(R.id.gachaLableImg, rarityType != 0)
                }
                helper.setGone(R.id.buyResultImg, true)
                helper.setGone(R.id.newBuyResultImg, false)
                // Shows the folded count for the id, for example "X3" for an id drawn three times.
                helper.setText(R.id.buyReslutNum, "X${idCounts[item.id]}")

                helper.getView<View>(R.id.buyReslutNum).setRightMarginCon(0)
                helper.getView<View>(R.id.buyReslutNum).setBottomMarginCon(0)
                helper.setText(R.id.buyResultName, item.name)
                val levelTitle = helper.getView<SleTextButton>(R.id.levelTitle)
                if (!item.level_name.isNullOrBlank() && !item.level_color.isNullOrBlank()) {
                    levelTitle.text = item.level_name
                    // mutate() keeps the tint from reaching other views that share this
                    // background. runCatching swallows a failed cast or a colour string that
                    // Color.parseColor rejects, leaving the tag untinted.
                    kotlin.runCatching {
                        val stateDrawable = levelTitle.background.mutate() as StateListDrawable
                        stateDrawable.setColorFilter(PorterDuffColorFilter(
                            Color.parseColor(item.level_color.orEmpty()), PorterDuff.Mode.SRC_ATOP
                        ))
                        // level_transparency_rate scales full opacity. For example, 0.5 gives an
                        // alpha of 127.
                        stateDrawable.alpha = (255 * item.level_transparency_rate).toInt()
                    }
                }
                levelTitle.visibleOrGone(!item.level_name.isNullOrBlank() && !item.level_color.isNullOrBlank())
                Glide.with(context).load(item.image).into(helper.getView<ImageView>(R.id.buyResultImg))

                val itemLuckNum: TextView = helper.getView(R.id.itemLuckNum)
                val itemLuckNum1: TextView = helper.getView(R.id.itemLuckNum1)
                val itemLuckNum2: TextView = helper.getView(R.id.itemLuckNum2)
                // Per-item luck follows the same sign and shadow rule as the total.
                if(item.luck >= 0){
                    itemLuckNum.text = " +${item.luck} "
                    itemLuckNum1.text = " +${item.luck} "
                    itemLuckNum2.text = " +${item.luck} "
                    setRedShadow(itemLuckNum)
                    setRedShadow(itemLuckNum1)
                    setRedShadow(itemLuckNum2)
                }else{
                    itemLuckNum.text = " ${item.luck} "
                    itemLuckNum1.text = " ${item.luck} "
                    itemLuckNum2.text = " ${item.luck} "
                    setGreenShadow(itemLuckNum)
                    setGreenShadow(itemLuckNum1)
                    setGreenShadow(itemLuckNum2)
                }
                // The luck labels use "invisible" rather than "gone", so cells with zero luck keep
                // the same layout space as the others.
                itemLuckNum.visibleOrInvisible(isEnergy && item.luck != 0)
                itemLuckNum1.visibleOrInvisible(isEnergy && item.luck != 0)
                itemLuckNum2.visibleOrInvisible(isEnergy && item.luck != 0)
            }
        }.apply {
            // Position indexes the folded list given to this grid, so the watcher receives the
            // clicked distinct product.
            setOnItemClickListener { _, _, position ->
                openGachaWatcher(result[position])
            }
        }

    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView holds the layout named by getImplLayoutId. The binding has to exist before
        // initView touches any view.
        binding = LayoutYifanbuyResultDialogBinding.bind(popupImplView)
        initView()
    }

    override fun onShow() {
        super.onShow()
        // A single two-element array is reused for both buttons. Each guide marker is offset by
        // its button's window x and y, which are read only once the popup is showing.
        IntArray(2).apply {
            binding.ivTogoToy.getLocationInWindow(this)
            binding.guideTogoToy.setLeftMarginCon(this[0])
            binding.guideTogoToy.setTopMarginCon(this[1])

            binding.ivTogoTest.getLocationInWindow(this)
            binding.guideTogoTest.setLeftMarginCon(this[0])
            binding.guideTogoTest.setTopMarginCon(this[1])
        }
        // The guide appears while the stored flag is true, and it defaults to true. The first tap
        // hides it and stores false, so it never appears again.
        if (SPUtils.getInstance().getBoolean("YiFanBuyResultGuide", true)) {
            binding.guideLayout.visible()
            binding.guideTogoTest.visibleOrGone(GlobalUtils.isShowConflate())
            binding.resultGuideLayout.setOnClickListener {
                binding.guideLayout.gone()
                SPUtils.getInstance().putBoolean("YiFanBuyResultGuide", false)
            }
        }

    }

    override fun getImplLayoutId(): Int = R.layout.layout_yifanbuy_result_dialog

    /** 配置itemlist */
    fun setupResultList(playEggResponseBean: PlayEggResponseBean) {
        // A null result returns at once. Only distinct beans reach allProducts, which
        // openGachaWatcher later walks.
        val tempList = collapseDuplicates(playEggResponseBean.result ?: return)
        allProducts.addAll(tempList)
        // These three decorations give spacing of 0, 6 and 4 dp.
        val cell1Decor = GridItemDecoration.Builder(context).color(Color.TRANSPARENT).size(DensityUtil.dip2px(context, 0f)).setBorder(true).build()
        val cell23Decor = GridItemDecoration.Builder(context).color(Color.TRANSPARENT).size(DensityUtil.dip2px(context, 6f)).setBorder(true).build()
        val cell45Decor = GridItemDecoration.Builder(context).color(Color.TRANSPARENT).size(DensityUtil.dip2px(context, 4f)).setBorder(true).build()
        // One product uses a single column, with large rarity icons in gacha mode. Two or three
        // products sit in one row, and four form a 2×2 grid.
        when (tempList.size) {
            0 -> return
            1 -> bindRecyData(
                listView = binding.buyResultContent,
                itemDecor = cell1Decor,
                count = 1,
                layoutId = R.layout.layout_yifan_buy_result_item_1,
                result = tempList,
                isBig = isgacha
            )

            2, 3 -> bindRecyData(
                listView = binding.buyResultContent,
                itemDecor = cell23Decor,
                count = tempList.size,
                layoutId = R.layout.layout_yifan_buy_result_item_2or3,
                result = tempList
            )

            4 -> bindRecyData(
                listView = binding.buyResultContent,
                itemDecor = cell45Decor,
                count = 2,
                layoutId = R.layout.layout_yifan_buy_result_item_45orn,
                result = tempList
            )

            else -> {
                // Five or more products are split into rows. The rows hold 3 for five or six
                // products, 4 for seven or eight, and 5 beyond that. For example, seven products
                // become rows of 4 and 3.
                val list = tempList.run {
                    val count = when (this.size) {
                        5, 6 -> 3
                        7, 8 -> 4
                        else -> 5
                    }
                    val result = ArrayList<ProductRow>()
                    var ws = ProductRow().apply { result.add(this) }
                    // A new row is opened as soon as the current one fills. When the count divides
                    // evenly, a trailing empty row is left behind, and it is filtered out below.
                    forEach {
                        if (ws.items.size != count) {
                            ws.items.add(it)
                        }
                        if (ws.items.size == count) {
                            ws = ProductRow().apply { result.add(this) }
                        }
                    }
                    ArrayList<ProductRow>().apply {
                        result.forEach { if (it.items.size != 0) add(it) }
                    }.toArrayList()
                }
                binding.buyResultContent.layoutManager = LinearLayoutManager(context)
                binding.buyResultContent.adapter =
                    object : BaseQuickAdapter<ProductRow, BaseViewHolder>(R.layout.layout_yifan_buy_result_item_muilt, list) {
                        override fun convert(helper: BaseViewHolder, item: ProductRow) {
                            // A fresh decoration is built on every bind, but bindRecyData attaches
                            // it only to a nested list that has none.
                            val business = GridItemDecoration.Builder(context).color(Color.TRANSPARENT).size(DensityUtil.dip2px(context, 4f)).setBorder(true).build()
                            val listView = helper.getView<RecyclerView>(R.id.muiltRecy)
                            // Each row's inner grid has as many columns as the row has items. A
                            // short last row therefore spreads its cells across the full width.
                            bindRecyData(
                                listView = listView,
                                itemDecor = business,
                                count = item.items.size,
                                layoutId = R.layout.layout_yifan_buy_result_item_45orn,
                                result = item.items.toList()
                            )
                        }
                    }
            }
        }
    }

    /**
     * Marks negative luck text with a green glow, offset by 1 px and with a blur radius of 6.
     */
    fun setGreenShadow(textView: TextView) {
        textView.setShadowLayer(6f,1f,1f, Color.GREEN)
    }

    /**
     * Marks zero or positive luck text with a red glow, using the same offset and radius as the
     * green one.
     */
    fun setRedShadow(textView: TextView) {
        textView.setShadowLayer(6f,1f,1f, Color.RED)
    }

    /**
     * Holds one row of products for the multi-row layout, filled up to that layout's column count.
     */
    inner class ProductRow {
        var items: ArrayList<EggDetailResponseBean.ProductsBean> = arrayListOf()
        var count: Int = items.size
    }

    /**
     * 打开赏品全屏详情，点击赏品入口
     *
     * @param productsBean 用于定位，展示该赏品
     */
    fun openGachaWatcher(productsBean: EggDetailResponseBean.ProductsBean) {
        // Nothing happens unless the popup's activity is a GachaponActivity2, because the watcher
        // is given that activity's own product beans.
        val topActivity = getActivity()
        if (topActivity is GachaponActivity2) {
            val list = arrayListOf<EggDetailResponseBean.ProductsBean>()
            var select = 0
            // select is the clicked item's index in list. list only gains entries that the
            // activity's products contain, so select counts only those entries.
            allProducts.forEach { bean ->
                topActivity.getProducts()?.find { bean.id == it.id }?.let {
                    // If the clicked id has no match among the activity's products, select stays
                    // 0. For example, with allProducts ids 5, 7, 9 and an activity holding 5 and
                    // 9, clicking 9 gives the list [5, 9] and select 1.
                    if (bean.id == productsBean.id) {
                        select = list.size
                    }
                    list.add(it)
                }
            }
            GachaImageWatcherDialog(topActivity).setImgDatas(list, select).show()

        }

    }
}
