/*
 * Shows a full-screen result popup after a purchase or draw, listing the returned products once
 * per id with an X count and laying them out in a grid shape chosen by how many distinct products
 * there are, plus per-item and total energy values. onCreate binds the layout and runs initView,
 * which fills texts, starts the background rotation and then calls setupResultList and
 * updateLuckNum on the constructor's result bean. setupResultList runs dedupeProducts first,
 * filling idCountMap and resultProducts, which the adapters built by setupGridRecycler read when
 * binding and clicking. onShow then positions a guide overlay over the real buttons, governed by a
 * saved flag per screen.
 */
package cc.topop.sellevan.ui.yifan.view

import android.content.Context
import android.graphics.Color
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.setText
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.common.ext.toArrayList
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.ext.viewExt.visibleOrInvisible
import cc.topop.sellevan.common.ext.viewExt.setTopMarginCon
import cc.topop.sellevan.common.ext.viewExt.setLeftMarginCon
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.LayoutNewYifanbuyResultDialogBinding
import cc.topop.sellevan.ui.machinebuy.view.MachineBuyCommitActivity
import cc.topop.sellevan.ui.playegg.view.GachaponActivity2
import cc.topop.sellevan.ui.widget.GachaImageWatcherDialog
import cc.topop.sellevan.ui.widget.RewardTextView
import cc.topop.sellevan.ui.yifan.view.activity.YiFanDetailActivity2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * isgacha turns on rarity labels and the large icon variant for a single product, isEnergy turns
 * on the energy labels, and isEnergyPlay only changes which tip and guide texts initView picks.
 */
class NewYiFanBuyResultDialog(
    contex: Context,
    val buyResultRes: PlayEggResponseBean,
    val isgacha: Boolean = false,
    val isEnergy: Boolean = false,
    val isEnergyPlay: Boolean = false
) : FullScreenPopupView(contex) {
    /**
     * Assigned in onCreate before initView runs; onShow also reads it, so it relies on onCreate
     * having run first.
     */
    lateinit var binding: LayoutNewYifanbuyResultDialogBinding
    /**
     * Set in initView from the popup's own activity, not from AppActivityManager.currentActivity()
     * as the other screen checks here are.
     */
    var isInYiFanDetail: Boolean = false

    /**
     * The deduplicated list in first-seen order; showGachaImageWatcher walks it to build the image
     * pager list.
     */
    private val resultProducts = ArrayList<EggDetailResponseBean.ProductsBean>()
    /**
     * Maps product id to how many times it appeared in the result; adapters read it at bind time
     * to print the X count, so it must be filled before any list binds.
     */
    private val idCountMap = HashMap<Long, Int>()

    override fun getImplLayoutId(): Int {
        return R.layout.layout_new_yifanbuy_result_dialog
    }

    override fun onCreate() {
        super.onCreate()
        binding = LayoutNewYifanbuyResultDialogBinding.bind(popupImplView)
        initView()
    }

    override fun onShow() {
        super.onShow()
        // True when the current activity is neither the detail nor the commit screen; it picks
        // which preference key governs the guide.
        val isPostSale = if (AppActivityManager.currentActivity() is YiFanDetailActivity2 || AppActivityManager.currentActivity() is MachineBuyCommitActivity) false else true
        // Both keys default to true, so the guide shows until the user taps it away once for that
        // kind of screen.
        val shouldShowGuide = if (isPostSale){
            SPUtils.getInstance().getBoolean("PostSaleBuyResultGuide", true)
        }else{
            SPUtils.getInstance().getBoolean("NewYiFanBuyResultGuide", true)
        }
        if (shouldShowGuide) {
            binding.guideLayout.visible()
            // The guide's second button only appears on the detail or commit screens, and only
            // when the conflate feature is on.
            if (AppActivityManager.currentActivity() is YiFanDetailActivity2 || AppActivityManager.currentActivity() is MachineBuyCommitActivity){
                if (GlobalUtils.isShowConflate()){
                    binding.guideTogoTest.visible()
                }else{
                    binding.guideTogoTest.gone()
                }
            }else{
                binding.guideTogoTest.gone()
            }
            // The guide icons take the on-screen window position of the real buttons, so the
            // overlay sits exactly on top of them; the same array is reused, and the second call
            // overwrites the first reading.
            val location = intArrayOf(0, 0)
            binding.ivTogoToy.getLocationInWindow(location)
            binding.guideTogoToy.setTopMarginCon(location[1])
            binding.guideTogoToy.setLeftMarginCon(location[0])
            binding.ivTogoTest.getLocationInWindow(location)
            binding.guideTogoTest.setTopMarginCon(location[1])
            binding.guideTogoTest.setLeftMarginCon(location[0])
            // Tapping the guide hides it and stores false under the same key the read above chose,
            // using the same screen test, so each kind of screen shows the guide only until that
            // tap.
            binding.resultGuideLayout.setOnClickListener {
                binding.guideLayout.gone()
                binding.guideTogoTest.gone()
                if (AppActivityManager.currentActivity() is YiFanDetailActivity2 || AppActivityManager.currentActivity() is MachineBuyCommitActivity){
                    SPUtils.getInstance().putBoolean("NewYiFanBuyResultGuide", false)
                }else{
                    SPUtils.getInstance().putBoolean("PostSaleBuyResultGuide", false)
                }
            }
        }
    }

    private fun initView() {
        // activity here is the popup's host activity; later texts use this flag together with
        // isEnergyPlay.
        isInYiFanDetail = activity is YiFanDetailActivity2
        LoadImageUtils.loadImageAPng(binding.buyResultStarBg, R.drawable.oqs_yifan_buy_result_bg_star, null)
        startRotateAnimation()
        buyResultRes.apply {
            // A null simple_tips becomes an empty string so the label is cleared rather than
            // keeping old text.
            binding.toToyTips.setText(simple_tips ?: "")
            binding.resultTips.setText(tips)
            // List setup must precede nothing else here, but both calls read the same bean:
            // setupResultList uses deduplicated items, while updateLuckNum sums luck over every
            // raw result, duplicates included.
            setupResultList(this)
            updateLuckNum(this)
        }
        binding.toGoBuy.setOnClickListener {
            dismiss()
        }

        binding.ivTogoToy.setOnClickListener { DIntent.showEggCabinetActivity(it.context) }
        // The test block follows the same rule as the guide's test button: detail or commit screen
        // plus the conflate feature enabled.
        if ((AppActivityManager.currentActivity() is YiFanDetailActivity2 || AppActivityManager.currentActivity() is MachineBuyCommitActivity) && GlobalUtils.isShowConflate()){
            binding.glTest.visible()
            binding.ivTestView.setImageResource(R.mipmap.icon_conflateresult_test)
        }else{
            binding.glTest.gone()
        }

        binding.ivTogoTest.setOnClickListener { DIntent.showConflateListActi(it.context) }

        // The longer tip is used when the popup's activity is the detail screen or this is an
        // energy play; otherwise the shorter tip.
        binding.toTestTips.setText(if(isInYiFanDetail || isEnergyPlay){
            "商品已存入玩具柜，点击去合成，批量将小赏无痛升级为限定模型等高级商品"
        }else{
            "商品已存入玩具柜，进入合成专区查看小赏如何无痛升级"
        })
        binding.ivTogoTest.setImageResource(R.mipmap.icon_conflateresult_btn)

        if (!(AppActivityManager.currentActivity() is YiFanDetailActivity2 || AppActivityManager.currentActivity() is MachineBuyCommitActivity)) {
            binding.guideTogoTest.gone()
        }
        // The text naming both buttons is used when conflate is enabled and either the current
        // activity is detail or commit, or the popup's activity is detail without an energy play;
        // every other case names only the toy cabinet button.
        binding.guideDesc.setText(
            if (AppActivityManager.currentActivity() is YiFanDetailActivity2 || AppActivityManager.currentActivity() is MachineBuyCommitActivity)
                if (GlobalUtils.isShowConflate()){
                    "主人，点击“去玩具柜”、“去合成”可对获得的\n商品进行相关操作"
                }else{
                    "主人，点击“去玩具柜”可对获得的\n商品进行相关操作"
                }
            else if (isInYiFanDetail && !isEnergyPlay)
                if (GlobalUtils.isShowConflate()){
                    "主人，点击“去玩具柜”、“去合成”可对获得的\n商品进行相关操作"
                }else{
                    "主人，点击“去玩具柜”可对获得的\n商品进行相关操作"
                }
            else "主人，点击“去玩具柜”可对获得的\n商品进行相关操作"
        )
        binding.guideTogoTest.setImageResource(R.mipmap.icon_conflateresult_btn)
        // Touches whose y lies between the result list's top and bottom are handed to the list and
        // consumed, so the list receives them; all others return false and stay with the scroll
        // view.
        binding.resultScrollView.setOnTouchListener { _, event ->
            if (event.y > binding.buyResultContent.top && event.y < binding.buyResultContent.bottom) {
                binding.buyResultContent.onTouchEvent(event)
                true
            } else {
                false
            }
        }
    }


    fun setupResultList(playEggResponseBean: PlayEggResponseBean) {
        val results = playEggResponseBean.result
        // A null or empty result leaves the list unset and resultProducts keeps whatever it held.
        if (results.isNullOrEmpty()) return

        val tempList = dedupeProducts(results)
        resultProducts.clear()
        resultProducts.addAll(tempList)

        // Distinct-product count picks the shape: 1 uses one big column, 2 or 3 sit in one row, 4
        // form a 2x2 grid, and more are split into rows of a nested list.
        when (tempList.size) {
            0 -> return

            1 -> {
                val itemDecoration = GridItemDecoration.Builder(context).color(0x00000000).size(
                    DensityUtil.dip2px(context, 0f)
                ).setBorder(true).build()
                // Only this branch passes isgacha as isBig, so the large rarity icons appear only
                // for a single product.
                setupGridRecycler(
                    binding.buyResultContent,
                    itemDecoration,
                    1,
                    R.layout.layout_yifan_buy_result_item_1,
                    tempList,
                    isgacha
                )
            }

            2, 3 -> {
                val itemDecoration = GridItemDecoration.Builder(context).color(0x00000000).size(
                    DensityUtil.dip2px(context, 6f)
                ).setBorder(true).build()
                // The span count equals the item count, so 2 or 3 products fill a single row.
                setupGridRecycler(
                    binding.buyResultContent,
                    itemDecoration,
                    tempList.size,
                    R.layout.layout_yifan_buy_result_item_2or3,
                    tempList
                )
            }

            4 -> {
                val itemDecoration = GridItemDecoration.Builder(context).color(0x00000000).size(
                    DensityUtil.dip2px(context, 4f)
                ).setBorder(true).build()
                setupGridRecycler(
                    binding.buyResultContent,
                    itemDecoration,
                    2,
                    R.layout.layout_yifan_buy_result_item_45orn,
                    tempList
                )
            }

            else -> {
                // Row width grows with the count; for example 7 products give rows of 4 and 3, and
                // 12 give rows of 5, 5 and 2.
                val lineCount = when (tempList.size) {
                    5, 6 -> 3
                    7, 8 -> 4
                    else -> 5
                }
                // Split the products into rows of lineCount items each
                var rows: ArrayList<ProductRow> = ArrayList()
                var currentRow = ProductRow()
                rows.add(currentRow)
                // A fresh row is opened as soon as the current one fills, so when the count is an
                // exact multiple of lineCount (8 products at 4 per row) a trailing empty row is
                // left behind.
                tempList.forEach {
                    if (currentRow.products.size != lineCount) {
                        currentRow.products.add(it)
                    }
                    if (currentRow.products.size == lineCount) {
                        currentRow = ProductRow()
                        rows.add(currentRow)
                    }
                }
                // Drops that trailing empty row so the outer list never binds a row with no
                // products.
                rows = rows.filter { it.products.size != 0 }.toArrayList()
                binding.buyResultContent.layoutManager = LinearLayoutManager(context)
                binding.buyResultContent.adapter = object :
                    BaseQuickAdapter<ProductRow, BaseViewHolder>(
                        R.layout.layout_yifan_buy_result_item_muilt,
                        rows
                    ) {
                    override fun convert(holder: BaseViewHolder, item: ProductRow) {
                        val itemDecoration = GridItemDecoration.Builder(context).color(0x00000000)
                            .size(
                                DensityUtil.dip2px(context, 4f)
                            ).setBorder(true).build()
                        // Each row's inner grid uses its own size as span count, so a short last
                        // row spreads its items across fewer columns.
                        setupGridRecycler(
                            holder.getView(R.id.muiltRecy),
                            itemDecoration,
                            item.products.size,
                            R.layout.layout_yifan_buy_result_item_45orn,
                            item.products.toList()
                        )

                    }
                }
            }
        }

    }


    fun setupGridRecycler(
        listView: RecyclerView,
        itemDecor: GridItemDecoration,
        count: Int,
        layoutId: Int,
        result: List<EggDetailResponseBean.ProductsBean>,
        isBig: Boolean = false
    ) {
        // Row views are recycled by the outer list and rebound, so adding a decoration only when
        // none exists keeps spacing from stacking on each bind.
        if (listView.itemDecorationCount == 0) {
            listView.addItemDecoration(itemDecor)
        }

        listView.layoutManager = GridLayoutManager(context, count, RecyclerView.VERTICAL, false)
        listView.adapter =
            object : BaseQuickAdapter<EggDetailResponseBean.ProductsBean, BaseViewHolder>(
                layoutId,
                result
            ) {
                init {
                    // The click uses the adapter position to look up the product in the list this
                    // adapter was built with.
                    setOnItemClickListener { _, _, position ->
                        showGachaImageWatcher(
                            result[position]
                        )
                    }
                }

                override fun convert(holder: BaseViewHolder, item: EggDetailResponseBean.ProductsBean) {
                    // The rarity label visibility is set from isgacha, then for gacha results
                    // reset by whether the rarity type is non-zero; a null rarity counts as type
                    // 0.
                    holder.setGone(R.id.gachaLableImg, isgacha).setGone(R.id.levelTitle, false)
                        .setGone(R.id.newBuyResultImg, true).setGone(R.id.canBianMai, false)
                    if (isgacha){
                        holder.getView<ImageView>(R.id.gachaLableImg).setImageResource(getGachaIconRes(isBig, item.rarity?.type ?: 0))
                        holder.setGone(R.id.gachaLableImg, item.rarity?.type != 0)
                    }
                    // Looks up the duplicate count for this id; with ids 7, 7, 9 the first card
                    // shows X2 and the second X1.
                    holder.setText(R.id.buyReslutNum, "X".plus(idCountMap[item.id]))
                    holder.setText(R.id.buyResultName, item.name)
                    val levelTitle = holder.getView<RewardTextView>(R.id.resultRewardText)
                    // The reward text is only set when both level name and colour are present; the
                    // last argument is true only for a single-column grid.
                    if (!item.level_name.isNullOrBlank() && !item.level_color.isNullOrBlank()){
                        levelTitle.setRewardText(item.level_name, item.level_color, item.level_transparency_rate, count == 1)
                    }
                    // Visibility follows the same name-and-colour check that sets the text.
                    levelTitle.visibleOrGone(!item.level_name.isNullOrBlank() && !item.level_color.isNullOrBlank())
                    LoadImageUtils.loadRoundImage(
                        holder.getView(R.id.newBuyResultImg),
                        item.image,
                        R.dimen.dp_6
                    )
                    val itemLuckNum = holder.getView<TextView>(R.id.itemLuckNum)
                    val itemLuckNum1 = holder.getView<TextView>(R.id.itemLuckNum1)
                    val itemLuckNum2 = holder.getView<TextView>(R.id.itemLuckNum2)
                    // The three luck views always get the same text and shadow: zero and positive
                    // values get a leading plus and a red shadow, negatives show their own minus
                    // and a green shadow.
                    if (item.luck >=0){
                        itemLuckNum.setText(" +".plus(item.luck).plus(" "))
                        itemLuckNum1.setText(" +".plus(item.luck).plus(" "))
                        itemLuckNum2.setText(" +".plus(item.luck).plus(" "))
                        setRedShadow(itemLuckNum)
                        setRedShadow(itemLuckNum1)
                        setRedShadow(itemLuckNum2)
                    }else{
                        itemLuckNum.setText(" ".plus(item.luck).plus(" "))
                        itemLuckNum1.setText(" ".plus(item.luck).plus(" "))
                        itemLuckNum2.setText(" ".plus(item.luck).plus(" "))
                        setGreenShadow(itemLuckNum)
                        setGreenShadow(itemLuckNum1)
                        setGreenShadow(itemLuckNum2)
                    }
                    // Per-item luck shows only in energy mode and only for non-zero values.
                    itemLuckNum.visibleOrInvisible(isEnergy && item.luck != 0)
                    itemLuckNum1.visibleOrInvisible(isEnergy && item.luck != 0)
                    itemLuckNum2.visibleOrInvisible(isEnergy && item.luck != 0)
                }
            }
    }

    fun getGachaIconRes(isBig: Boolean, rarityType: Int): Int {
        // Rarity types 1 to 4 map to their own icons; any other value, including 0, falls to the
        // last icon pair.
        return when (rarityType) {
            1 -> if (isBig) R.mipmap.oqs_icon_gacha_bojin_big else R.mipmap.oqs_icon_gahca_bojin
            2 -> if (isBig) R.mipmap.oqs_icon_gacha_zuanshi_big else R.mipmap.oqs_icon_gacha_zuanshi
            3 -> if (isBig) R.mipmap.oqs_icon_gacha_chuanshuo_big else R.mipmap.oqs_icon_gacha_chuanshuo
            4 -> if (isBig) R.mipmap.oqs_icon_gacha_shishi_big else R.mipmap.oqs_icon_gacha_shishi
            else -> if (isBig) R.mipmap.oqs_icon_gacha_heitie_big else R.mipmap.oqs_icon_gacha_heitie
        }
    }

    fun setGreenShadow(textView: TextView) {
        textView.setShadowLayer(6f, 1f, 1f, Color.GREEN)
    }

    fun setRedShadow(textView: TextView) {
        textView.setShadowLayer(6f, 1f, 1f, Color.RED)
    }

    // Counts the products per id and keeps the first product of each id
    fun dedupeProducts(tempList: List<EggDetailResponseBean.ProductsBean>): List<EggDetailResponseBean.ProductsBean> {
        // Cleared on each call, so counts describe only the latest result passed in.
        idCountMap.clear()
        val list = ArrayList<EggDetailResponseBean.ProductsBean>()
        tempList.forEach {
            if (idCountMap.containsKey(it.id)) {
                // A repeat only raises the count; the first product seen for an id is the one
                // kept, so ids 7, 7, 9 give two entries and counts 7 to 2, 9 to 1.
                idCountMap[it.id] = (idCountMap[it.id] ?: 0) + 1
            } else {
                idCountMap[it.id] = 1
                list.add(it)
            }
        }
        return list
    }

    fun startRotateAnimation() {
        // Rotates a full turn about the view's own centre.
        val anim = RotateAnimation(
            0.0f, 360f,
            Animation.RELATIVE_TO_SELF, .5f,
            Animation.RELATIVE_TO_SELF, .5f
        )
        anim.interpolator = LinearInterpolator()
        // One turn every 4000 ms at constant speed, repeating without end.
        anim.duration = 4000
        anim.repeatCount = Animation.INFINITE
        anim.fillAfter = true
        anim.startOffset = 10
        binding.buyResultBg.animation = anim
    }

    inner class ProductRow() {
        var products: ArrayList<EggDetailResponseBean.ProductsBean> = ArrayList()
        var count = products.size
    }

    fun showGachaImageWatcher(productsBean: EggDetailResponseBean.ProductsBean) {
        // Only the gacha activity can supply the full product data, so clicks elsewhere do
        // nothing.
        if (activity == null || activity !is GachaponActivity2) return
        var productsIndex = 0
        val products = ArrayList<EggDetailResponseBean.ProductsBean>()
        // Builds the pager list in result order from the activity's matching products; results
        // with no match are skipped, and the index is the clicked product's place in that list,
        // staying 0 if it has no match. For ids 5, 8, 9 where the activity knows 5 and 9, clicking
        // 9 gives index 1.
        resultProducts.forEach { bean ->
            (activity as GachaponActivity2).getProducts()?.find { bean.id == it.id }?.let {
                if (bean.id == productsBean.id) {
                    productsIndex = products.size
                }
                products.add(it)
            }
        }
        GachaImageWatcherDialog(activity as GachaponActivity2).setImgDatas(
            products,
            productsIndex
        ).showOqsPop()

    }

    fun updateLuckNum(playEggResponseBean: PlayEggResponseBean) {
        var luck = 0
        // Sums luck over every raw result, so duplicates count each time; a null result leaves the
        // total at 0.
        playEggResponseBean.result?.forEach {
            luck += it.luck
        }
        // Same sign rule as the item labels: values 3 and -5 total -2, which prints without a plus
        // and gets a green shadow.
        if (luck>=0){
            binding.curLuckNum.setText("本次能量值结算：+${luck}")
            binding.curLuckNum1.setText("本次能量值结算：+${luck}")
            binding.curLuckNum2.setText("本次能量值结算：+${luck}")
            setRedShadow(binding.curLuckNum)
            setRedShadow(binding.curLuckNum1)
            setRedShadow(binding.curLuckNum2)
        }else{
            binding.curLuckNum.setText("本次能量值结算：${luck}")
            binding.curLuckNum1.setText("本次能量值结算：${luck}")
            binding.curLuckNum2.setText("本次能量值结算：${luck}")
            setGreenShadow(binding.curLuckNum)
            setGreenShadow(binding.curLuckNum1)
            setGreenShadow(binding.curLuckNum2)
        }

        // The energy icon is given explicit 12dp bounds because setCompoundDrawables draws a
        // drawable with the bounds it already has.
        val energyIconSize = DensityUtil.dip2px(context, 12f)
        val energyIcon = binding.curLuckNum.context.getDrawable(R.mipmap.oqs_icon_energy)
        energyIcon?.setBounds(0,0,energyIconSize,energyIconSize)
        binding.curLuckNum.setCompoundDrawables(null,null,energyIcon,null)
        binding.curLuckNum1.setCompoundDrawables(null,null,energyIcon,null)
        binding.curLuckNum2.setCompoundDrawables(null,null,energyIcon,null)
        // The total shows only in energy mode and only when it is non-zero.
        binding.curLuckNum.visibleOrGone(isEnergy && luck != 0)
        binding.curLuckNum1.visibleOrGone(isEnergy && luck != 0)
        binding.curLuckNum2.visibleOrGone(isEnergy && luck != 0)
    }
}
