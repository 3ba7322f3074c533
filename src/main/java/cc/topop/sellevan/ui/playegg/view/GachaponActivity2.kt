/*
 * Shows one gacha machine's detail screen: its products grouped into rows by rarity type, its
 * description and photos, a grid of recommended machines, and the buttons to favourite, share and
 * buy. onResume and pull-to-refresh call loadGachaData, and the GachaDetailViewModel results come
 * back through the observers in registerObserver. Those observers then drive bindEggDetail, which
 * fills the header via bindMachineInfo, bindDescription and bindPhotos. A purchase goes from a buy
 * button through processGachaponViewClick and GachaBuyPop to startBuyAnimation and then
 * startBuyGacha on PayViewModel. Its success or failure waits in pendingAction until the opening
 * animation ends. clickedPosition tells a favourite result for the header (-1) apart from one for
 * a row in the recommended grid.
 */
package cc.topop.sellevan.ui.playegg.view

import android.animation.Animator
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.GachaBuyType
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.bean.responsebean.Machine
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.bean.responsebean.newres.AppConfigRes
import cc.topop.sellevan.common.ext.favorite
import cc.topop.sellevan.common.ext.getGachaponRulePage
import cc.topop.sellevan.common.ext.setDynamicContent
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.showTipsPop
import cc.topop.sellevan.common.ext.toArrayList
import cc.topop.sellevan.common.ext.unFavorite
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.isVisible
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.ext.viewExt.visibleOrInvisible
import cc.topop.sellevan.common.utils.AudioUtils
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.common.utils.decoration.CommonLinearDecoration
import cc.topop.sellevan.databinding.ActivityGachaponBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.home.adapter.GachaCommonAdapter
import cc.topop.sellevan.ui.main.model.PayViewModel
import cc.topop.sellevan.ui.playegg.model.GachaDetailViewModel
import cc.topop.sellevan.ui.pop.GachaBuyPop
import cc.topop.sellevan.ui.pop.TipsPop
import cc.topop.sellevan.ui.widget.GachaImageWatcherDialog
import cc.topop.sellevan.ui.widget.ImageWatcherDialog
import cc.topop.sellevan.ui.yifan.view.YiFanBuyResultDialog
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.freddy.silhouette.widget.button.SleTextButton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import cc.topop.sellevan.account.UserSession

@QAPMInstrumented
class GachaponActivity2(private val layoutId: Int = R.layout.activity_gachapon) :
    NewBaseVMActivity<GachaDetailViewModel, ActivityGachaponBinding>() {


    /**
     * Read from the "EGG_ID" intent extra in initView; stays 0 when the extra is absent, and every
     * detail, recommendation and buy request uses it.
     */
    private var eggId: Long = 0

    /**
     * Replaced on each detail response; its is_favorite flag is also changed locally by the
     * collect observers and read by onCollectClick to pick add or delete.
     */
    private var machine: Machine? = null

    /**
     * Null until the first detail response, so share, probability, record and the buy pop get
     * nothing or null before then.
     */
    private var eggDetail: EggDetailResponseBean? = null

    /**
     * Filled by the global config observer and handed to GachaBuyPop; still null if the user opens
     * the pop before the config arrives.
     */
    private var appConfig: AppConfigRes? = null

    private var clickedMachineId: Long = 0

    /**
     * Holds a buy result or failure that arrived while the opening animation was showing;
     * onAnimationEnd runs it once and clears it.
     */
    private var pendingAction: (() -> Unit)? = null

    /**
     * Height of the rarity-row list, measured after its first layout; the scroll-to-top button
     * appears once the page scrolls past it, so while it is still 0 any downward scroll shows the
     * button.
     */
    private var gachaListHeight = 0


    /**
     * Together with buyCount and payType, keeps the last purchase's choices so a BUY_AGAIN event
     * can repeat it.
     */
    private var couponId: Long? = null

    /**
     * Starts with no-data; every value other than TYPE_OPEN_BUY makes the buy buttons show the
     * sale-time tip instead of the buy pop, including before the detail has loaded.
     */
    private var buyType: GachaBuyType = GachaBuyType.TYPE_DEFALUT_NO_DATA

    private val gachaAdapter = GachaCommonAdapter()

    /**
     * -1 means a favourite request came from the header button; any other value is the
     * gachaAdapter row to toggle. It is reset to -1 only when an add or delete result arrives.
     */
    private var clickedPosition: Int = -1

    /**
     * Sends the buy request; its yifanBuyRes and buyFaileRes results are observed in
     * registerObserver.
     */
    private val payViewModel: PayViewModel = PayViewModel(this)

    /**
     * Each item pairs a rarity type with the products of that type, as built by groupBy in
     * bindEggDetail, and is drawn as a themed card holding a horizontal list of those products.
     */
    private val gachaGoodsAda =
        object :
            BaseQuickAdapter<Pair<Int, List<EggDetailResponseBean.ProductsBean>>, BaseViewHolder>(R.layout.item_gacha_recycleview) {
            override fun convert(
                helper: BaseViewHolder,
                item: Pair<Int, List<EggDetailResponseBean.ProductsBean>>
            ) {
                val bgColor: Int
                val btnColor: Int
                val tipResId: Int
                // Types 4, 3, 2 and 1 each get their own background, border colour and label icon;
                // any other type falls through to the grey theme.
                when (item.first) {
                    4 -> {
                        bgColor = Color.parseColor("#FFECEA")
                        btnColor = Color.parseColor("#FF264F")
                        tipResId = R.mipmap.icon_lable_gacha_shishi
                    }
                    3 -> {
                        bgColor = Color.parseColor("#FFF0E7")
                        btnColor = Color.parseColor("#EE4626")
                        tipResId = R.mipmap.icon_lable_gacha_chuanshuo
                    }
                    2 -> {
                        bgColor = Color.parseColor("#F2EAFF")
                        btnColor = Color.parseColor("#AB29F4")
                        tipResId = R.mipmap.icon_lable_gacha_zuanshi
                    }
                    1 -> {
                        tipResId = R.mipmap.icon_lable_gacha_bojin
                        btnColor = Color.parseColor("#27C1DE")
                        bgColor = Color.parseColor("#EEFDFF")
                    }
                    else -> {
                        bgColor = Color.parseColor("#F7F7F7")
                        btnColor = Color.parseColor("#333333")
                        tipResId = R.mipmap.icon_lable_gacha_heitie
                    }
                }
                // The count is the size of this group only, so a group of 5 products shows 共5款.
                helper.setText(R.id.tvcount, "共" + item.second.size + "款")
                val cvFontBg = helper.getView<SleTextButton>(R.id.v_content_bg)
                cvFontBg.setColor(bgColor)
                var gd =
                    cvFontBg.background
                // The cast throws if the button background is not a StateListDrawable; current is
                // the drawable for the present state, and the 2dp border is drawn only when that
                // is a GradientDrawable.
                gd = gd as StateListDrawable
                gd = gd.current
                if (gd is GradientDrawable) {
                    gd.setStroke(
                        DensityUtil.dip2px(this@GachaponActivity2, 2F),
                        btnColor
                    )
                }
                helper.getView<ImageView>(R.id.labeled)
                    .setImageResource(tipResId)
                val comContentRecy = helper.getView<View>(R.id.contentRecy)
                with(comContentRecy as RecyclerView) {
                    // A new layout manager and inner adapter are set on every bind, so a recycled
                    // row never keeps the previous group's products.
                    layoutManager =
                        LinearLayoutManager(
                            this@GachaponActivity2,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    // A rebound row drops its old decoration first, so it keeps one gap in this
                    // row's colour.
                    if (itemDecorationCount > 0) removeItemDecorationAt(0)
                    addItemDecoration(CommonLinearDecoration(this@GachaponActivity2, 0, 3, bgColor))
                    adapter = object :
                        BaseQuickAdapter<EggDetailResponseBean.ProductsBean, BaseViewHolder>(
                            R.layout.item_gacha_content_recy,
                            item.second
                        ) {
                        init {
                            // The image viewer gets this row's product list and opens at the
                            // tapped product.
                            setOnItemClickListener { _, _, position ->
                                GachaImageWatcherDialog(this@GachaponActivity2).setImgDatas(data as ArrayList<EggDetailResponseBean.ProductsBean>, position).showOqsPop()
                            }
                        }

                        override fun convert(
                            helper: BaseViewHolder,
                            item: EggDetailResponseBean.ProductsBean
                        ) {
                            val image = helper.getView<ImageView>(R.id.image)
                            LoadImageUtils.loadRoundImage(
                                image,
                                item.image,
                                R.dimen.dp_6
                            )
                            helper.setText(R.id.nameTv, item.name)
                        }
                    }

                }
            }
        }

    private var payType: PayType = PayType.getDefaultPayType()

    private var buyCount: Int = -1


    /**
     * The detail is always refetched. If the recommended grid already has data, only the machines
     * currently visible in the footer grid are refreshed; otherwise the full recommendation list
     * is requested.
     */
    private fun loadGachaData() {
        mModel().getGachaDetail(eggId)
        if (!gachaAdapter.data.isNullOrEmpty()) {
            mModel().refreshGachaList(gachaAdapter.getVisibleMachines(mBinding().gachaDetailLayout.gachaFooterRecy))
        } else {
            mModel().getGachaRecommendList(eggId)
        }
    }

    private fun bindClickListeners() {
        // Only pull-to-refresh is used; load-more is switched off.
        mBinding().gachaRefLayout.setEnableLoadMore(false)
        mBinding().gachaRefLayout.setOnRefreshListener {
            loadGachaData()
        }
        mBinding().gachaImgBack.setOnClickListener(::onBackClick)

        mBinding().gachaImgKefu.setOnClickListener(::onKefuClick)

        mBinding().gachaImgRule.setOnClickListener(::onRuleClick)

        mBinding().gachaImgCabinet.setOnClickListener(::onCabinetClick)

        mBinding().coinBg2.setOnClickListener(::onRechargeClick)

        mBinding().imgGachaShare.setOnClickListener(::onShareClick)

        mBinding().imgGachaCollect.setOnClickListener(::onCollectClick)

        mBinding().imgGachaToping.setOnClickListener(::onScrollTopClick)

        mBinding().imgGachaMusic.setOnClickListener(::onMusicClick)
        mBinding().imgProBtn.setOnClickListener(::onProbabilityClick)
        // post runs after the first layout pass, so the measured height is the laid-out one and
        // not 0.
        mBinding().gachaGoodRecy.post(::onRecyLaidOut)
        // View.setOnScrollChangeListener needs API 23; below that, scrolling never updates the
        // scroll-to-top button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBinding().gachaDetailScroll.setOnScrollChangeListener(View.OnScrollChangeListener(::onDetailScrollChanged))
        }
        mBinding().gachaBtnOne.setOnClickListener(::onBuyOneClick)

        mBinding().gachaBtnThree.setOnClickListener(::onBuyThreeClick)

        mBinding().gachaBtnTen.setOnClickListener(::onBuyTenClick)

        mBinding().gahcaRecord.setOnClickListener(::onRecordClick)
    }

    /**
     * Logged-in users share the machine's share_data; nothing happens when the detail or its share
     * data has not loaded.
     */
    private fun onShareClick(view: View) {
        if (UserSession.isLogin()) {
            val shareData = eggDetail?.machine?.share_data
            shareData?.let { sd ->
                WeChatUtils.shareWechatMiniProject(this, sd)
            }
        } else {
            DIntent.showGuideLoginActivity(this)
        }
    }

    private fun onCollectClick(view: View) {
        if (UserSession.isLogin()) {
            // The flag is true only when a machine is loaded and not yet favourited;
            // clickedPosition stays -1 here, so the result observers update the header icon.
            mModel().addOrDeleteGachaCollect(eggId, machine?.is_favorite == false)
        } else {
            DIntent.showGuideLoginActivity(this)
        }
    }

    private fun onScrollTopClick(view: View) {
        mBinding().gachaDetailScroll.smoothScrollTo(0, 0)
    }

    private fun onMusicClick(view: View) {

        if (AudioUtils.isGachaSound()) {
            AudioUtils.openGachaSound()
        } else {
            AudioUtils.closeGachaSound()
        }
        // The icon is picked from the sound state after the toggle, using the same mapping as
        // initView.
        mBinding().imgGachaMusic.setImageResource(
            if (AudioUtils.isGachaSound()) R.mipmap.oqs_icon_gacha_music_close else R.mipmap.oqs_icon_gacha_music_open
        )
    }

    private fun onProbabilityClick(view: View) {
        // Shows an empty dialog text when the machine has no probability text.
        GachaponProDialog(this).setText(eggDetail?.machine?.probability ?: "").showOqsPop()
    }

    private fun onRecyLaidOut() {
        gachaListHeight = mBinding().gachaGoodRecy.height
    }

    private fun onDetailScrollChanged(
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Uses invisible rather than gone, so the button keeps its space while hidden.
        mBinding().imgGachaToping.visibleOrInvisible(scrollY > gachaListHeight)
    }

    private fun onBuyOneClick(view: View) {
        processGachaponViewClick(1)
    }

    private fun onBuyThreeClick(view: View) {
        processGachaponViewClick(3)
    }

    /**
     * The checks run in order: login, then open-for-sale state, then the machine tips. Non-blank
     * tips replace the buy pop entirely. A machine not open shows its open_time, given in seconds
     * and multiplied by 1000 for TimeUtils. The pop's callback may return a different count than
     * the button's, and that count is the one bought.
     */
    private fun processGachaponViewClick(buycount: Int) {
        if (UserSession.isLogin()) {
            if (buyType == GachaBuyType.TYPE_OPEN_BUY) {
                resetPayWarning()
                if (eggDetail?.machine?.tips == null || eggDetail?.machine?.tips.isNullOrBlank()) {
                    GachaBuyPop(this, buycount, eggDetail, appConfig) { count, coupoid, paytype ->
                        startBuyAnimation(count, coupoid, paytype)
                    }.showOqsPop()
                } else {
                    showTipsPop(eggDetail?.machine?.tips!!)
                }
            } else {
                showTipsPop("开售时间：" + TimeUtils.getTime((machine?.open_time ?: 0L) * 1000))
            }
        } else {
            DIntent.showGuideLoginActivity(this)
        }
    }

    private fun onBuyTenClick(view: View) {
        processGachaponViewClick(10)
    }

    private fun onRecordClick(view: View) {
        eggDetail?.let {
            // Opens the record dialog for the loaded machine's id, or 0 when the machine is
            // missing.
            GachaponRecordDialog(this).setGachaId(it.machine?.id ?: 0L).showOqsPop()
        }
    }

    /**
     * 返回事件
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 客服事件
     */
    private fun onKefuClick(view: View) {
        DIntent.showCustServiceActivity(this, null)
    }

    /**
     * 规则事件
     */
    private fun onRuleClick(view: View) {
        RouterUtils.startActivity(this, getGachaponRulePage())
    }

    /**
     * 跳转到我的蛋柜
     */
    private fun onCabinetClick(view: View) {
        DIntent.showEggCabinetActivity(this)
    }

    /**
     * 进入充值
     */
    private fun onRechargeClick(view: View) {
        DIntent.showRechargeActivity(this)
    }

    /**
     * 收藏扭蛋
     */
    private fun onLikeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only taps on like_layout are handled; the row index is kept so the result observer can
        // toggle that same row.
        if (view.id == R.id.like_layout) {
            if (UserSession.isLogin()) {
                clickedPosition = position
                adapter.data[position].let { machine ->
                    machine as Machine
                    clickedMachineId = machine.id
                    // The request flips the row's current state: a favourited machine is removed,
                    // any other is added.
                    mModel().addOrDeleteGachaCollect(machine.id, !machine.is_favorite)
                }
            } else {
                DIntent.showGuideLoginActivity(this)
            }
        }
    }


    /**
     * 详情
     */
    private fun onMachineItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        adapter.data[position].let { machine ->
            machine as Machine
            // Tapping a recommended machine opens its own buy screen.
            DIntent.showSwitchTwistEggDirectBuyActivity(this, machine)
        }
    }

    /**
     * Marks the result with mFromType 1 before showing it. Closing the result dialog refreshes the
     * user's info and reloads the detail and the grid, so stock and list state match the purchase.
     */
    private fun showBuyResult(playEggResponseBean: PlayEggResponseBean) {
        dismissLoading()
        AudioUtils.playAudio(intArrayOf(R.raw.gacha_buy_result), true)
        playEggResponseBean.mFromType = 1
        YiFanBuyResultDialog(this, playEggResponseBean, false, true).showOqsPop(dismissCallback = {
            globalViewModel.getMineInfo()
            loadGachaData()
        })
    }

    /**
     * 绑定蛋信息
     */
    private fun bindEggDetail(responseBean: EggDetailResponseBean) {
        // The refresh spinner stops on every detail response, whether it came from a pull, a
        // resume or a purchase.
        mBinding().gachaRefLayout.finishRefresh()
        eggDetail = responseBean
        // groupBy keeps the order in which types first appear: types [3, 1, 3] for products a, b,
        // c give rows (3, [a, c]) and (1, [b]). A product without rarity throws here, and a null
        // product list leaves the old rows in place.
        responseBean.products?.groupBy {
            it.rarity!!.type // 分组
        }?.toList()?.let { gachaGoodsAda.setNewData(it) }
        //背景图
        responseBean.products?.firstOrNull()?.let {
            LoadImageUtils.loadRoundImage(mBinding().gachabgImg, it.image)
        }
        responseBean.machine?.let { machine ->
            this.machine = responseBean.machine
            if (machine.is_favorite) {
                mBinding().imgGachaCollect.setImageResource(R.mipmap.oqs_icon_gacha_collect_selected)
            } else {
                mBinding().imgGachaCollect.setImageResource(R.mipmap.oqs_icon_gacha_collect_normal)
            }
            // When isOpenMoreNow() returns true the buttons are put in the not-open state;
            // otherwise buying is allowed.
            buyType =
                if (machine.isOpenMoreNow()) GachaBuyType.TYPE_NOT_OPEN_BUY else GachaBuyType.TYPE_OPEN_BUY
            // Runs after eggDetail is assigned above, because bindMachineInfo reads the product
            // count from it.
            bindMachineInfo(machine)
            bindDescription(machine)
            // For an ended machine only the ended popup is shown; the automatic probability dialog
            // and the probability button's visibility are skipped.
            if (machine.isEndTimeLessThanNow()) {
                TipsPop(this, title = "该蛋机已下架", centerMsg = "", cancelText = "").showOqsPop()
            } else {//蛋机未下架
                // bindEggDetail runs on every resume and refresh. The flag under this key is
                // written only when the probability dialog is dismissed, so the dialog keeps
                // reappearing on each load until the user closes it once for this key.
                val key = TimeUtils.getTodayTime() + machine.id
                if (!SPUtils.getInstance().getBoolean(key, false)) {//本地存储没有对应蛋池的累计
                    if (!machine.probability.isNullOrBlank()) {//概率内容不为空
                        //弹窗提示
                        GachaponProDialog(this@GachaponActivity2).setText(machine.probability)
                            .showOqsPop(dismissCallback = {
                                SPUtils.getInstance().putBoolean(key, true)
                            })
                    }
                }

                //是否显示概率
                with(machine.probability) {
                    // The probability button is hidden when there is no probability text.
                    mBinding().imgProBtn.visibleOrGone(!this.isNullOrBlank())
                }

            }

        }

    }

    fun bindPhotos(machine: Machine) {

        // Null or empty photo lists leave the current photos as they are; the safe cast does
        // nothing if the adapter from initView is not set.
        machine.other_images?.takeIf { it.isNotEmpty() }?.let {
            (mBinding().gachaDetailLayout.llPhotos.adapter as? BaseQuickAdapter<String, BaseViewHolder>)?.setNewData(
                it
            )
        }
    }

    /**
     * Stores the chosen values in fields so BUY_AGAIN can repeat them, plays the opening sound,
     * and starts the purchase 300 ms later.
     */
    private fun startBuyAnimation(count: Int, coupoid: Long?, paytype: PayType) {
        payType = paytype
        buyCount = count
        couponId = coupoid
        AudioUtils.playAudio(intArrayOf(R.raw.gacha_buy_opening), true)
        mBinding().root.postDelayed({
            // The fields are read when the delayed block runs, so a second call within the 300 ms
            // makes both blocks use the latest values.
            startBuyGacha(buyCount, couponId, payType)
        }, 300)
    }

    fun bindDescription(machine: Machine) {

        val desc = machine.desc
        // Visibility follows the text; the text is set even when it is hidden.
        mBinding().gachaDetailLayout.tvGoodDetailDescription.visibleOrGone(!desc.isNullOrBlank())
        mBinding().gachaDetailLayout.tvGoodDetailDescription.text = desc
        bindPhotos(machine)
    }


    fun bindMachineInfo(machine: Machine) {

        // Reads the product count from eggDetail, which bindEggDetail sets first; for title X with
        // 12 products the text is "X 共12款".
        mBinding().gachaGoodName.text =
            machine.title + " " + "共" + eggDetail?.products?.size + "款"
        mBinding().gachaGoodPrice.text =
            resources.getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(machine.price) + "/次 "
        with(mBinding().gachaGoodNum) {
            // Stock is hidden when residue_quantity_v2 is null, and the text is only rewritten
            // when a value is present.
            visibleOrGone(machine.residue_quantity_v2 != null)
            if (machine.residue_quantity_v2 != null) {
                text = "库存" + machine.residue_quantity_v2
            }
        }
    }

    /**
     * The animation layout is shown before the request is sent. Its visibility is what the result
     * observers check to hold a result in pendingAction until onAnimationEnd hides it.
     */
    fun startBuyGacha(count: Int, coupoid: Long?, paytype: PayType) {
        mBinding().gachaAnimLayout.visible()
        mBinding().gachaAnimView.playAnimation()
        payViewModel.toBuyGacha(eggId, count, coupoid, paytype)
    }


    /**
     * Returns null until the first detail response arrives.
     */
    fun getProducts(): List<EggDetailResponseBean.ProductsBean>? {
        return eggDetail?.products
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {

        // The extra is read as an Int and widened, so it is 0 when the extra is absent.
        eggId = intent.getIntExtra("EGG_ID", 0).toLong()

        bindClickListeners()

        // Vertical list of rarity cards with 10dp transparent gaps.
        mBinding().gachaGoodRecy.layoutManager = LinearLayoutManager(this)
        mBinding().gachaGoodRecy.addItemDecoration(
            GridItemDecoration.Builder(this).color(Color.TRANSPARENT)
                .size(DensityUtil.dip2px(this, 10F)).build()
        )
        mBinding().gachaGoodRecy.adapter = gachaGoodsAda

        // Recommended machines are shown in two columns with 6dp transparent gaps.
        mBinding().gachaDetailLayout.gachaFooterRecy.layoutManager = GridLayoutManager(this, 2)
        mBinding().gachaDetailLayout.gachaFooterRecy.addItemDecoration(
            GridItemDecoration.Builder(this).color(Color.TRANSPARENT)
                .size(DensityUtil.dip2px(this, 6F)).build()
        )
        // Child clicks handle the like button and item clicks open a machine; both assume the
        // adapter's data are Machine objects.
        gachaAdapter.setOnItemChildClickListener(::onLikeItemClick)
        gachaAdapter.setOnItemClickListener(::onMachineItemClick)
        mBinding().gachaDetailLayout.gachaFooterRecy.adapter = gachaAdapter

        mBinding().imgGachaMusic.setImageResource(
            if (AudioUtils.isGachaSound()) R.mipmap.oqs_icon_gacha_music_close else R.mipmap.oqs_icon_gacha_music_open
        )
        // The coin text follows the user LiveData, showing the not-logged-in text when the user is
        // null.
        UserSession.userLiveData().observe(this) {
            if (it == null) {
                mBinding().gachaCoinNum.text = "未登录"
            } else {
                mBinding().gachaCoinNum.setDynamicContent("${ConvertUtil.convertPrice(it.gold)}")
            }
        }

        mBinding().gachaAnimView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // Hides the animation and runs any result that arrived meanwhile exactly once; a
            // result that arrives later finds the layout gone and is shown at once.
            override fun onAnimationEnd(animation: Animator) {
                mBinding().gachaAnimLayout.gone()
                pendingAction?.invoke()
                pendingAction = null
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        // Folder from which the animation view loads its image assets.
        mBinding().gachaAnimView.setImageAssetsFolder("gachaanim/images")

        mBinding().gachaDetailLayout.llPhotos.layoutManager = LinearLayoutManager(this)
        with(mBinding().gachaDetailLayout.llPhotos) {
            adapter = object :
                BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_item_machine_detail_images, ArrayList()) {
                init {
                    // The viewer gets a copy of all detail image URLs and opens at the tapped one.
                    setOnItemClickListener { _, _, position ->
                        ImageWatcherDialog(
                            this@GachaponActivity2
                        ).setImgDatas(mData.toArrayList(), position)
                            .showOqsPop(false, false, false, false, true)
                    }
                }

                override fun convert(helper: BaseViewHolder, item: String) {
                    val detailImg = helper.getView<ImageView>(R.id.detailImg)
                    LoadImageUtils.loadImageView(detailImg.context, item, object :
                        SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // The image is scaled to the screen width with its aspect ratio kept:
                            // an 800×1200 bitmap on a 1080px-wide screen gets height 1080*1200/800
                            // = 1620.
                            val bitmapWidth = resource.width;   // 拿到bitmap 的宽度
                            val bitmapHeight = resource.height // 拿到bitmap 的高度
                            val windowWidth = DensityUtil.getScreenW(detailImg.context) // 拿到屏幕宽度

                            val width = windowWidth
                            // 按图片比例缩放
                            detailImg.layoutParams.width = width
                            detailImg.layoutParams.height =
                                windowWidth * bitmapHeight / bitmapWidth
                            detailImg.setImageBitmap(resource)
                        }

                    })
                }

            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate, so the time spent building the screen is included.
        QAPMTraceEngine.startTracing(GachaponActivity2::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(this.javaClass.name)
        super.onResume()
        // Reloading on every resume brings the detail and the grid up to date after returning from
        // recharge, the cabinet or another machine.
        loadGachaData()

        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, GachaponActivity2::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(GachaponActivity2::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(GachaponActivity2::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(GachaponActivity2::class.java.name)
        super.onStop()
    }

    override fun registerObserver() {
        // Requests the config first, then observes it; appConfig is only set once the response
        // arrives.
        globalViewModel.getAppConfig()
        globalViewModel.configRes.observe(this) {
            appConfig = it
        }
        mModel().gachaDetailRes.observe(this) {
            // A null detail emission throws here.
            bindEggDetail(it!!)
        }
        mModel().recommendGachaRes.observe(this) {
            // Each recommendation response replaces the whole grid.
            gachaAdapter.setNewData(it.getAllMachineList())
        }

        mModel().addCollectRes.observe(this) {
            // -1 updates the header machine and icon; any other value toggles that grid row and
            // resets the index. deleteCollectRes below follows the same rule.
            if (clickedPosition == -1) {
                machine?.is_favorite = true
                mBinding().imgGachaCollect.setImageResource(R.mipmap.oqs_icon_gacha_collect_selected)
            } else {
                gachaAdapter.favorite(this, clickedPosition)
                clickedPosition = -1
            }
        }
        mModel().deleteCollectRes.observe(this) {
            if (clickedPosition == -1) {
                machine?.is_favorite = false
                mBinding().imgGachaCollect.setImageResource(R.mipmap.oqs_icon_gacha_collect_normal)
            } else {
                gachaAdapter.unFavorite(this, clickedPosition)
                clickedPosition = -1
            }
        }


        // A partial refresh redraws the whole grid, since only notifyDataSetChanged is called.
        mModel().refreshGachaList.observe(this) { gachaAdapter.notifyDataSetChanged() }
        payViewModel.yifanBuyRes.observe(this) {
            // While the opening animation is visible, the result is held until onAnimationEnd;
            // otherwise it is shown at once. buyFaileRes below is handled the same way.
            if (mBinding().gachaAnimLayout.isVisible()) {
                pendingAction = {
                    showBuyResult(it)
                }
            } else {
                showBuyResult(it!!)
            }
        }

        payViewModel.buyFaileRes.observe(this) {
            if (mBinding().gachaAnimLayout.isVisible()) {
                pendingAction = {
                    tipsPopCheck(it)
                }
            } else {
                tipsPopCheck(it!!)
            }
        }

        // The event key is "BUY_AGAIN" plus this class's simple name. Each event repeats the last
        // purchase with the stored count, coupon and pay type; before any purchase buyCount is
        // still -1.
        LiveEventBus.get<Boolean>("BUY_AGAIN" + GachaponActivity2::class.java.simpleName)
            .observe(this) {
                startBuyAnimation(buyCount, couponId, payType)
            }
    }

    /**
     * 初始化Title
     */
    override fun titleInit() {
        initTitle(false, isShowLine = false)
    }
}
