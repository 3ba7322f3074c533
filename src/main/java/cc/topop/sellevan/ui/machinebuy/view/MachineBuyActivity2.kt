/*
 * Shows one direct-buy machine's detail page, with a banner, price range, favorite count, product
 * strip, description, detail photos and a buy button, above a two-column grid of recommended
 * machines. Every onResume calls refreshData, which asks MachineDetailViewModel for the detail and
 * for the recommendations. The LiveData observers in registerObserver then route the results into
 * bindDetail, updateRecommend and the collect-success handlers. collectPosition is shared between
 * the tap that starts a favorite request and the observer that applies its result. Buying always
 * passes through tryBuy's checks before showBuySelectPop opens the selection pop, and several open
 * methods let subclasses change the layout, button colour, price rule and buy flow.
 */
package cc.topop.sellevan.ui.machinebuy.view

import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.BizerBannerBean
import cc.topop.sellevan.bean.local.enumtype.OqsCommonBtnType
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.bean.responsebean.Machine
import cc.topop.sellevan.bean.responsebean.MachineContainer
import cc.topop.sellevan.common.ext.favorite
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.showTipsPop
import cc.topop.sellevan.common.ext.splitPrice
import cc.topop.sellevan.common.ext.toArrayList
import cc.topop.sellevan.common.ext.unFavorite
import cc.topop.sellevan.common.ext.viewExt.fbi
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.ActivityMachineBuy2Binding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.home.adapter.GachaCommonAdapter
import cc.topop.sellevan.ui.machinebuy.model.MachineDetailViewModel
import cc.topop.sellevan.ui.pop.ShopBuySelectPop
import cc.topop.sellevan.ui.widget.ImageWatcherDialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

import cc.topop.sellevan.account.UserSession


import com.bumptech.glide.request.target.SimpleTarget

import com.bumptech.glide.request.transition.Transition

@QAPMInstrumented
open class MachineBuyActivity2(private val layoutId: Int = R.layout.activity_machine_buy2) : NewBaseVMActivity<MachineDetailViewModel, ActivityMachineBuy2Binding>() {
    override fun getLayoutId() = layoutId


    /**
     * The last detail response. It stays null until the first shopDetailRes arrives, so until then
     * share clicks do nothing and the collect icons treat the item as not favorited.
     */
    private var eggDetail: EggDetailResponseBean? = null
    // -1 表示当前详情商品，否则为推荐列表中的位置
    private var collectPosition: Int = 0
    /**
     * Read from the intent as an Int and widened to Long in initView, so a missing extra gives -1.
     */
    private var machineId = -1L
    private val recommendAdapter = GachaCommonAdapter()
    /**
     * Reused across detail loads. bindBanner clears it first so that repeated refreshes do not
     * stack duplicate images.
     */
    private val bannerList = ArrayList<BizerBannerBean>()

    override fun titleInit() {
        initTitle(false, R.color.white)
        // Stores false under "machineAgree" every time this screen initialises its title, so code
        // reading that key sees it reset on each entry.
        SPUtils.getInstance().putBoolean("machineAgree", false)
    }

    override fun initView() {
        machineId = intent.getIntExtra("JUMP_MACHINE_ID", -1).toLong()
        initRecommendList()
        mBinding().ivBack.setOnClickListener { finish() }
        mBinding().ivToysCabinet.setOnClickListener {
            DIntent.showEggCabinetActivity(this@MachineBuyActivity2)
        }
        mBinding().ivShare.setOnClickListener {
            // Sharing needs a login. When the detail or its share_data is still null, nothing
            // happens.
            if (UserSession.isLogin()) {
                eggDetail?.machine?.share_data?.let {
                    WeChatUtils.shareWechatMiniProject(
                        this@MachineBuyActivity2,
                        it
                    )
                }
            } else {
                DIntent.showGuideLoginActivity(this@MachineBuyActivity2)
            }
        }
        mBinding().ivKefu.setOnClickListener {
            DIntent.showCustServiceActivity(this@MachineBuyActivity2, null)
        }
        mBinding().balanceView.useGrayBg(true)
        // Load-more is disabled, so pull-to-refresh is the only gesture, and it reruns the same
        // refreshData used by onResume.
        mBinding().swipeRefreshLayout.setEnableLoadMore(false)
        mBinding().swipeRefreshLayout.setOnRefreshListener {
            refreshData()
        }
    }

    private fun initRecommendList() {
        val layoutManager = GridLayoutManager(this, 2)
        mBinding().recommendList.layoutManager = layoutManager
        // After the adapter is set, change animations are turned off, so the notifyDataSetChanged
        // and favorite updates below redraw items in place without the default cross-fade.
        mBinding().recommendList.adapter = recommendAdapter
        (mBinding().recommendList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        val itemDecoration = GridItemDecoration.Builder(this)
            .setHead(true)
            .setHor(true)
            .color(resources.getColor(R.color.oqs_page_bg_color))
            .size(resources.getDimension(R.dimen.dp_6).toInt())
            .build()
        mBinding().recommendList.addItemDecoration(itemDecoration)
        // runCatching swallows any exception from the index or the Machine cast, so a tap that
        // goes wrong does nothing instead of crashing.
        recommendAdapter.setOnItemClickListener { adapter, _, position ->
            runCatching {
                DIntent.showSwitchTwistEggDirectBuyActivity(
                    this,
                    adapter.data[position] as Machine
                )
            }
        }
        // A heart tap on a recommended item records its adapter position and requests the opposite
        // of its current is_favorite. The list is updated later, only when the add or delete
        // observer fires.
        recommendAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.like_layout -> {
                    if (!UserSession.isLogin()) {
                        DIntent.showGuideLoginActivity(this)
                    } else {
                        val machine = adapter.data[position] as Machine
                        collectPosition = position
                        mModel().addOrDeleteGachaCollect(
                            machine.id,
                            !machine.is_favorite
                        )
                    }
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // onResume also follows the first onCreate, so this is the initial load as well as a
        // reload after returning from login, purchase or other screens.
        refreshData()
    }

    /**
     * The detail is always refetched. Recommendations are fetched fresh only while the adapter is
     * empty. Otherwise just the machines currently visible in the grid are passed for refresh, so
     * the loaded list is kept.
     */
    fun refreshData() {
        mModel().getShopDetail(machineId)
        if (recommendAdapter.data.isNotEmpty()){
            mModel().refreshGachaList(recommendAdapter.getVisibleMachines(mBinding().recommendList))
        }else{
            mModel().getShopDetailRecommend(machineId,0)
        }
    }

    override fun registerObserver() {
        // All observers are bound to this activity's lifecycle, so results arriving after it is
        // destroyed are dropped.
        mModel().shopDetailRes.observe(this) { responseBean: EggDetailResponseBean ->
            bindDetail(
                responseBean
            )
        }
        mModel().shopDetailRecommendRes.observe(this) { machineContainer: MachineContainer ->
            updateRecommend(
                machineContainer
            )
        }
        // Neither the add nor the delete observer reads its payload; the target comes entirely
        // from collectPosition.
        mModel().addCollectRes.observe(this) {
            showCollectSuccess(
                collectPosition
            )
        }
        mModel().deleteCollectRes.observe(this) {
            showCancelCollectSuccess(
                collectPosition
            )
        }
        // The emitted value is not used. The adapter is only told to redraw its current data, and
        // the swipe indicator is stopped, as updateRecommend also does on the other path.
        mModel().refreshGachaList.observe(this){
            mBinding().swipeRefreshLayout.finishRefresh()
            recommendAdapter.notifyDataSetChanged()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * The swipe indicator is stopped either way. An empty or null result hides the title but
     * leaves any earlier items in the adapter.
     */
    private fun updateRecommend(machineContainer: MachineContainer) {
        mBinding().swipeRefreshLayout.finishRefresh()
        if (!machineContainer.machines.isNullOrEmpty()) {
            recommendAdapter.setNewData(machineContainer.machines)
            mBinding().recommendTitle.visible()
        } else {
            mBinding().recommendTitle.gone()
        }
    }

    /**
     * eggDetail is stored before the bind calls because bindPredictInfo and the collect click
     * listeners read eggDetail rather than the parameter.
     */
    private fun bindDetail(responseBean: EggDetailResponseBean) {
        eggDetail = responseBean
        bindBanner(responseBean)
        bindPrice(responseBean)
        bindFavorite(responseBean)
        bindPredictInfo()
        bindTitle(responseBean)
        bindProducts(responseBean)
        bindDescription(responseBean)
        bindDetailPhotos(responseBean)
        bindCommitButton(responseBean)

        // Rebound on every detail load, so the button always buys with the latest response.
        mBinding().includeBottom.oqsCommitView.setOnClickListener {
            tryBuy(responseBean)
        }
        // A null machine also counts as off-shelf here, since null != 1 is true. Because each
        // onResume reloads the detail, the tip reappears on every resume while the listing is off.
        if (responseBean.machine?.status != 1 || responseBean.machine?.isEndTimeLessThanNow() == true) {
            showTipsPop("该直购已下架")
        }
    }

    /**
     * Each product image URL becomes a banner entry with an empty second field, in list order.
     */
    fun bindBanner(responseBean: EggDetailResponseBean) {
        bannerList.clear()
        val machineBuyProductImgList = responseBean.machineBuyProductImgList.orEmpty()
        var i = 0
        val size = machineBuyProductImgList.size
        while (i < size) {
            bannerList.add(BizerBannerBean(machineBuyProductImgList[i],""))
            i++
        }
        mBinding().bannerHead.setBannerBeans(bannerList)
        //如果限定扭蛋等级则显示等级限制，否则隐藏
        mBinding().detailLevelLimit.visibleOrGone(responseBean.machine != null && responseBean.machine!!.level_limit > 0)
        // The text is set even when the label is hidden, so a null machine never shows its "null"
        // level.
        mBinding().detailLevelLimit.text = "Lv.${responseBean.machine?.level_limit}可解锁"
        // Opens the image viewer on a copy of the same URL list, starting at the tapped banner
        // index.
        mBinding().bannerHead.setOnBannerItemClickListener { position, _, _, _ ->
            ImageWatcherDialog(this).setImgDatas(ArrayList(machineBuyProductImgList), position).showOqsPop()
        }
    }

    /**
     * No products hides and disables the button. A sale that has not opened yet gets a gray button
     * that stays enabled, so a tap still reaches tryBuy, which shows the opening time. Otherwise
     * bindCommitButtonType picks the colour.
     */
    fun bindCommitButton(responseBean: EggDetailResponseBean) {
        mBinding().includeBottom.oqsCommitView.text = "立即购买"
        if (responseBean.products == null || responseBean.products!!.size <= 0) {
            mBinding().includeBottom.oqsCommitView.setUnable()
            mBinding().includeBottom.oqsCommitView.visibility = View.GONE
        } else {
            if (responseBean.machine?.isGoingSell == true) {
                mBinding().includeBottom.oqsCommitView.setCommonBtnType(
                    OqsCommonBtnType.TYPE_GRAY
                )
                mBinding().includeBottom.oqsCommitView.isEnabled = true
            } else {
                bindCommitButtonType(responseBean)
            }
        }
    }

    /**
     * Pink when machine.reserve is true, orange otherwise, including when machine is null. It is
     * open so subclasses can choose other colours.
     */
    open fun bindCommitButtonType(responseBean: EggDetailResponseBean) {
        if (responseBean.machine?.reserve == true) {
            mBinding().includeBottom.oqsCommitView.setCommonBtnType(
                OqsCommonBtnType.TYPE_PINK
            )
        } else {
            mBinding().includeBottom.oqsCommitView.setCommonBtnType(
                OqsCommonBtnType.TYPE_ORANGE
            )
        }
    }



    /**
     * A missing machine is shown as not favorited with a count of 0.
     */
    fun bindFavorite(responseBean: EggDetailResponseBean) {
        bindCollectState(
            responseBean.machine?.is_favorite ?: false,
            responseBean.machine?.favorite ?: 0
        )
    }

    /**
     * Both click listeners read eggDetail when clicked rather than the isCollect captured here, so
     * they follow any change made by showCollectSuccess or showCancelCollectSuccess.
     */
    fun bindCollectState(isCollect: Boolean, favoriteCount: Int) {
        mBinding().shopPriceLayout.tvCollectNumber.text = "${favoriteCount}人已收藏"
        mBinding().shopPriceLayout.tvCollectNumber.isSelected = isCollect
        if (isCollect) {
            mBinding().shopPriceLayout.ivCollect.setImageResource(R.mipmap.gacha_icon_machine_buy_like)
        } else {
            mBinding().shopPriceLayout.ivCollect.setImageResource(R.mipmap.gacha_icon_machine_buy_unlike)
        }
        mBinding().shopPriceLayout.ivCollect.setOnClickListener {
            toggleCollect(eggDetail?.machine?.is_favorite ?: false)
        }
        mBinding().shopPriceLayout.tvCollectNumber.setOnClickListener {
            toggleCollect(eggDetail?.machine?.is_favorite ?: false)
        }
    }

    /**
     * The request flag is isCollect == false. For example, false gives true, which adds the
     * favorite, and true gives false, which deletes it. A null argument would also send false.
     * collectPosition -1 routes the result to the main item.
     */
    fun toggleCollect(isCollect: Boolean?) {
        if (UserSession.isLogin()) {
            collectPosition = -1
            mModel().addOrDeleteGachaCollect(machineId,isCollect == false)
        } else {
            DIntent.showGuideLoginActivity(this)
        }
    }

    /**
     * For -1 the detail machine is updated through favorite(), then the count text is rebuilt from
     * its favorite field and the icon switches to liked. Any other value is a recommend-grid
     * position handled by the adapter extension.
     */
    private fun showCollectSuccess(position: Int) {
        if (position == -1) {
            eggDetail?.machine?.let {
                it.favorite()
            }
            mBinding().shopPriceLayout.tvCollectNumber.text =
                "${eggDetail?.machine?.favorite}人已收藏"
            mBinding().shopPriceLayout.tvCollectNumber.isSelected = true
            mBinding().shopPriceLayout.ivCollect.setImageResource(R.mipmap.gacha_icon_machine_buy_like)
            ToastUtils.show(this, getString(R.string.collection_success))
        } else {
            recommendAdapter.favorite(this, position)
        }
    }

    /**
     * This mirrors showCollectSuccess for removal: unFavorite() updates the machine, then the
     * count, icon and selected state are reset.
     */
    private fun showCancelCollectSuccess(position: Int) {
        if (position == -1) {
            eggDetail?.machine?.let {
                it.unFavorite()
            }
            mBinding().shopPriceLayout.tvCollectNumber.text =
                "${eggDetail?.machine?.favorite}人已收藏"
            mBinding().shopPriceLayout.ivCollect.setImageResource(R.mipmap.gacha_icon_machine_buy_unlike)
            mBinding().shopPriceLayout.tvCollectNumber.isSelected = false
            ToastUtils.show(this, getString(R.string.cancel_collection_success))
        } else {
            recommendAdapter.unFavorite(this, position)
        }
    }

    /**
     * Each product contributes price, except a product that is not a now-product and has status 1,
     * which contributes preorder_price. A lowPrice of 0 means "unset", so a later price always
     * replaces it. For example, prices 0 then 500 give low 500, and 3000 and 5000 give low 3000
     * and high 5000. Null or empty input returns 0 and 0 flagged as the same price.
     */
    open fun calcPriceRange(products: List<EggDetailResponseBean.ProductsBean>?): PriceRange {
        var lowPrice = 0
        var highPrice = 0
        if (products != null) {
            for (productsBean in products) {
                if (!productsBean.isNowProduct) {
                    if (productsBean.status == 1) {
                        if (lowPrice > productsBean.preorder_price || lowPrice == 0) {
                            lowPrice = productsBean.preorder_price
                        }
                        if (highPrice < productsBean.preorder_price) {
                            highPrice = productsBean.preorder_price
                        }
                    } else {
                        if (lowPrice > productsBean.price || lowPrice == 0) {
                            lowPrice = productsBean.price
                        }
                        if (highPrice < productsBean.price) {
                            highPrice = productsBean.price
                        }
                    }
                } else {
                    //现货计算所有
                    if (lowPrice > productsBean.price || lowPrice == 0) {
                        lowPrice = productsBean.price
                    }
                    if (highPrice < productsBean.price) {
                        highPrice = productsBean.price
                    }
                }
            }
        }
        // highPrice is passed first and lowPrice second, and isSamePrice is true when they match,
        // including when both are 0.
        return PriceRange(highPrice, lowPrice, highPrice == lowPrice)
    }

    /**
     * Null or blank image URLs are skipped; the rest keep product order.
     */
    fun collectProductImages(mProducts: List<EggDetailResponseBean.ProductsBean>?): ArrayList<String> {
        val imgList = ArrayList<String>()
        mProducts?.forEach {
            if (!it.image.isNullOrBlank()) {
                imgList.add(it.image!!)
            }
        }
        return imgList
    }

    /**
     * The label is the gacha_money_label string plus a space. With one price, the first part from
     * splitPrice is drawn at 24sp and the rest at 16sp. With a range, the text reads "low-high"
     * and each first part is 24sp. Spans are attached by matching these substrings in the built
     * text.
     */
    fun bindPrice(responseBean: EggDetailResponseBean) {
        if (responseBean.products != null && responseBean.products!!.isNotEmpty()) {
            val price = resources.getString(R.string.gacha_money_label) + " "
            // The pre-order note shows for either pre-order kind; its text is "预付款" only when
            // isPreOrder is true, otherwise "全款预售".
            mBinding().shopPriceLayout.tvPriceDes.visibleOrGone(
                (responseBean.isPreOrder() || responseBean.isPreAllOrder())
            )
            mBinding().shopPriceLayout.tvPriceDes.text =
                if (responseBean.isPreOrder()) "预付款" else "全款预售"
            val priceRange = calcPriceRange(responseBean.products)
            val priceBuilder: SpannableStringBuilder
            priceBuilder = if (priceRange.isSamePrice) {
                val singlePrice: String = ConvertUtil.convertPrice(priceRange.minPrice).toString()
                val lowPrice = singlePrice.splitPrice()
                GachaSpannableStringBuilder(price + lowPrice.first + lowPrice.second)
                    .setSpan(
                        AbsoluteSizeSpan(resources.getDimension(R.dimen.textsize_16sp).toInt()),
                        price
                    )
                    .setSpan(
                        AbsoluteSizeSpan(resources.getDimension(R.dimen.textsize_24sp).toInt()),
                        lowPrice.first
                    )
                    .setSpan(
                        AbsoluteSizeSpan(resources.getDimension(R.dimen.textsize_16sp).toInt()),
                        lowPrice.second
                    )
                    .build()
            } else {
                val lowPrice = ConvertUtil.convertPrice(priceRange.minPrice).splitPrice()
                val highPrice = ConvertUtil.convertPrice(priceRange.maxPrice).splitPrice()
                GachaSpannableStringBuilder(
                    price + lowPrice.first + lowPrice.second + "-" + highPrice.first + highPrice.second
                )
                    .setSpan(
                        AbsoluteSizeSpan(resources.getDimension(R.dimen.textsize_16sp).toInt()),
                        price
                    )
                    .setSpan(
                        AbsoluteSizeSpan(resources.getDimension(R.dimen.textsize_16sp).toInt()),
                        lowPrice.second
                    )
                    .setSpan(
                        AbsoluteSizeSpan(resources.getDimension(R.dimen.textsize_16sp).toInt()),
                        highPrice.second,
                        false
                    )
                    .setSpan(
                        AbsoluteSizeSpan(resources.getDimension(R.dimen.textsize_24sp).toInt()),
                        lowPrice.first
                    )
                    .setSpan(
                        AbsoluteSizeSpan(resources.getDimension(R.dimen.textsize_24sp).toInt()),
                        highPrice.first
                    )
                    .setSpan(
                        AbsoluteSizeSpan(resources.getDimension(R.dimen.textsize_16sp).toInt()),
                        "-"
                    )
                    .build()
            }
            mBinding().shopPriceLayout.tvPrice.text = priceBuilder
            // The bottom bar gets the plain text with every ".00" removed, so "12.00-15.00"
            // becomes "12-15".
            mBinding().includeBottom.tvPriceMachineBuyBottom.text =
                priceBuilder.toString().replace(".00", "")
        } else {
            // Only the top price is cleared; the bottom bar text is left unchanged.
            mBinding().shopPriceLayout.tvPrice.text = ""
        }
    }

    /**
     * A null title leaves the previous text in place.
     */
    fun bindTitle(responseBean: EggDetailResponseBean) {
        responseBean.machine?.title?.let {
            mBinding().shopPriceLayout.tvProductTitle.text = it
        }
    }

    /**
     * This reads eggDetail, so it gives the right result only after bindDetail has stored the
     * response. Only null hides the tip; an empty string still shows it.
     */
    fun bindPredictInfo() {
        val predictInfo =
            eggDetail?.machine?.predict_info
        if (predictInfo != null) {//有预测详情
            mBinding().shopPriceLayout.tipMsg.visible()
            mBinding().shopPriceLayout.tipMsg.text = predictInfo
        } else {
            mBinding().shopPriceLayout.tipMsg.gone()
        }
    }

    /**
     * When products is null the strip and its listener are left unchanged. Otherwise, tapping the
     * strip goes through tryBuy just like the buy button.
     */
    fun bindProducts(responseBean: EggDetailResponseBean) {
        if (responseBean.products != null) {
            val productsImages = collectProductImages(responseBean.products)
            showProductImages(productsImages)
            val listener = View.OnClickListener {
                tryBuy(responseBean)
            }
            mBinding().conMsgContainer.setOnClickListener(listener)
        }
    }


    /**
     * A null description leaves the view as it was; only an empty one hides it.
     */
    fun bindDescription(responseBean: EggDetailResponseBean) {
        val desc = responseBean.machine?.desc
        if (desc != null) {
            if (TextUtils.isEmpty(desc)) {
                mBinding().tvGoodDetailDescription.gone()
            } else {
                mBinding().tvGoodDetailDescription.visible()
                mBinding().tvGoodDetailDescription.text = desc
            }
        }
    }



    /**
     * Each detail load installs a new adapter and layout manager. With no other_images, the
     * previous adapter stays.
     */
    fun bindDetailPhotos(responseBean: EggDetailResponseBean) {
        val detailImgUrls =
            responseBean.machine?.other_images
        if (detailImgUrls != null && detailImgUrls.isNotEmpty()) {
            mBinding().llPhotos.layoutManager = LinearLayoutManager(this)
            mBinding().llPhotos.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.adapter_item_machine_detail_images,
                detailImgUrls
            ) {
                // A tap opens the viewer at the tapped index over a copy of this adapter's URL
                // list.
                init {
                    setOnItemClickListener { _, _, position ->
                        val dialog = ImageWatcherDialog(this@MachineBuyActivity2)
                        dialog.setImgDatas(
                            data.toArrayList(),
                            position
                        ).showOqsPop(false, false, false, false, true)
                    }
                }

                override fun convert(helper: BaseViewHolder, item: String) {
                    val imageView = helper.getView<ImageView>(R.id.detailImg)
                    LoadImageUtils.loadImageView(
                        imageView.context,
                        item,
                        object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap, transition: Transition<in Bitmap>?
                            ) {
                                // The image is stretched to screen width and its height is scaled
                                // to keep the aspect ratio. For example, a 750x1500 bitmap on a
                                // 1080-pixel-wide screen gets a height of 1080*1500/750 = 2160.
                                val originWidth = resource.width
                                val originHeight = resource.height
                                val screenWidth = DensityUtil.getScreenW(imageView.context)
                                imageView.layoutParams.width = screenWidth
                                imageView.layoutParams.height =
                                    screenWidth * originHeight / originWidth
                                imageView.setImageBitmap(resource)
                            }
                        })
                }
            }
        }
    }

    /**
     * An open hook, so subclasses can replace the selection pop that ends the buy flow.
     */
    open fun showBuySelectPop(responseBean: EggDetailResponseBean) {
        ShopBuySelectPop(this, responseBean).showOqsPop()
    }

    /**
     * Returns an ImageView that spans the parent's width, wraps its height and stretches its
     * bitmap with FIT_XY.
     */
    fun createImageView(): ImageView {
        val mIvDetail = ImageView(this)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        mIvDetail.scaleType = ImageView.ScaleType.FIT_XY
        mIvDetail.layoutParams = params
        return mIvDetail
    }

    /**
     * At most five slots are shown, and the fifth (index 4) hides its image in favour of the total
     * count. With 8 URLs, four thumbnails appear and then "共8种"; with exactly 5 URLs, the fifth
     * slot still shows "共5种".
     */
    fun showProductImages(imgList: List<String>) {
        val images = if (imgList.size > 5) {
            imgList.toArrayList().subList(0, 5)
        } else {
            imgList.toArrayList()
        }
        mBinding().llProductImage.removeAllViews()
        val margin = resources.getDimension(R.dimen.dp_8).toInt()
        for (index in images.indices) {
            // Inflated without a parent, so the LinearLayout params, vertical centering and the
            // dp_8 left margin (0 for the first item) are set by hand.
            val itemView = LayoutInflater.from(this)
                .inflate(R.layout.item_image_product, null)
            val itemRoot = itemView as ConstraintLayout
            itemRoot.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            (itemRoot.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL
            if (index == 0) {
                (itemRoot.layoutParams as LinearLayout.LayoutParams).leftMargin = 0
            } else {
                (itemRoot.layoutParams as LinearLayout.LayoutParams).leftMargin = margin
            }
            // The image is loaded even for index 4, whose image view is hidden just below.
            LoadImageUtils.loadRoundImage(
                itemView.fbi(R.id.iv_image),
                images[index]
            )
            mBinding().llProductImage.addView(itemRoot)
            if (index == 4) {
                itemRoot.findViewById<View>(R.id.iv_image)?.gone()
                itemView.fbi<TextView>(R.id.tv_total_count).apply {
                    visible()
                    text = "共${imgList.size}种"
                }
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure: no products does nothing, then login,
     * off-shelf status, an unopened sale, and finally the level limit.
     */
    open fun tryBuy(responseBean: EggDetailResponseBean) {
        if (!responseBean.products.isNullOrEmpty()) {
            if (!UserSession.isLogin()) {
                DIntent.showGuideLoginActivity(this@MachineBuyActivity2)
                return
            }
            if (responseBean.machine?.status != 1 || responseBean.machine?.isEndTimeLessThanNow() == true) {
                showTipsPop("该直购已下架")
                return
            }
            if (responseBean.machine?.isGoingSell == true){
                // open_time is multiplied by 1000 before formatting, with a missing value treated
                // as 0.
                showTipsPop(
                    "开售时间：${TimeUtils.getTime((responseBean.machine?.open_time ?: 0) * 1000)}"
                )
                return
            }
            // A missing user level or limit counts as 0. For example, level 3 against a limit of 5
            // shows the tip, and a limit of 0 always passes.
            if ((UserSession.getUserInfo().value?.level?:0) < (responseBean.machine?.level_limit?: 0)){
                showTipsPop("您的等级不足，Lv${responseBean.machine?.level_limit}才可购买，快去场次升级吧！")
                return
            }
             showBuySelectPop(responseBean)
        }
    }

}
