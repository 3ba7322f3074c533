/*
 * Shows one yifan box's detail screen and runs its purchase flow. The box id comes from the
 * intent, and detail plus play config are reloaded through YiFanDetailViewModel on every resume.
 * Each detail response is bound into the header, price, progress, bottom lottery bar and four tab
 * fragments, which share one swipe refresh layout. A bottom-bar click passes login, sold-out,
 * level and all-lottery checks, opens YiFanBuyPop, then plays a sound, shows an animation layer
 * and calls PayViewModel.toBuyYiFan. Buy results that arrive while that layer is visible wait in
 * pendingAction until the animation ends.
 */
package cc.topop.sellevan.ui.yifan.view.activity

import android.animation.Animator
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.OqiDetailLotteryType
import cc.topop.sellevan.bean.local.enumtype.OqiDetailTabType
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.responsebean.FloatIcon
import cc.topop.sellevan.bean.responsebean.OuQiClassifyBox
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.bean.responsebean.YifanCouponResBean
import cc.topop.sellevan.bean.responsebean.newres.AppConfigRes
import cc.topop.sellevan.common.ext.getYiFanPlayLearnDesc
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.toLongSafe
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.isVisible
import cc.topop.sellevan.common.ext.viewExt.setPaddingTop
import cc.topop.sellevan.common.ext.viewExt.setTopMarginCon
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.AudioUtils
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.FragmentUtils
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.SystemBarUtils
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.databinding.FragmentOqiDetail2Binding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.main.model.PayViewModel
import cc.topop.sellevan.ui.pop.TipsPop
import cc.topop.sellevan.ui.pop.YiFanBuyPop
import cc.topop.sellevan.ui.widget.guide.YiFanGuideStepOneDialogFragment
import cc.topop.sellevan.ui.yifan.model.YiFanDetailViewModel
import cc.topop.sellevan.ui.yifan.view.NewYiFanBuyResultDialog
import cc.topop.sellevan.ui.yifan.view.fragment.YiFanDetailFragment

import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

import cc.topop.sellevan.account.UserSession

import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 一番详情 2
 *
 */
@QAPMInstrumented
class YiFanDetailActivity2(
    private val layoutId : Int = R.layout.fragment_oqi_detail2
) : NewBaseVMActivity<YiFanDetailViewModel, FragmentOqiDetail2Binding>() {

    /**
     * Box id used by every load and buy request. It is 0 when the intent extra is absent or
     * toLongSafe gives null, and it is replaced by the returned box id on the "latest" redirect
     * path.
     */
    private var yifanId = 0L

    /**
     * Last detail response. It is null until the first one arrives, and the buy checks, share,
     * like and new-round handlers read it.
     */
    private var detailBox: OuQiClassifyBox? = null
    /**
     * Set from the intent. While true, the first detail response is used only to learn the real
     * box id and is not bound.
     */
    private var fromLatestRedirect = false
    /**
     * Index into fragments for the visible tab. It is 0 to 3 in the order reward, probability,
     * record, ranks, and it must match the order of the fragments list.
     */
    private var tabIndex = 0
    private var couponRes: YifanCouponResBean? = null
    private var appConfig: AppConfigRes? = null
    /**
     * Buy result or failure handler deferred while the animation layer is shown. It is run and
     * cleared in onAnimationEnd, and a later result overwrites an earlier one that has not run
     * yet.
     */
    private var pendingAction: (() -> Unit)? = null
    /**
     * Created directly with this activity rather than through mModel. It carries the buy request
     * and its success and failure results.
     */
    private val payViewModel = PayViewModel(this)
    /**
     * Makes the record list request fire only once per activity, on the first detail response that
     * passes the login and redirect checks.
     */
    private var needRecordLoad = true

    /**
     * Derived from the play config's has_deposit. It decides, together with coin play, whether the
     * first-charge tip may appear, and it is also passed to YiFanBuyPop.
     */
    private var noDeposit = false

    /**
     * One fragment per tab type. initView gives each the box id and the shared refresh layout, and
     * bindFragments fills them from each detail response.
     */
    private var rewardFragment = YiFanDetailFragment(tabType = OqiDetailTabType.REWARD)
    private var probabilityFragment = YiFanDetailFragment(tabType = OqiDetailTabType.PROBABILITY)
    private var recordFragment = YiFanDetailFragment(tabType = OqiDetailTabType.RECORD)
    private var ranksFragment = YiFanDetailFragment(tabType = OqiDetailTabType.RANKS)

    /**
     * The list order defines tabIndex. Reordering it changes which fragment each tab selection and
     * each refresh targets.
     */
    private val fragments = arrayListOf(
        rewardFragment,
        probabilityFragment,
        recordFragment,
        ranksFragment
    )

    /**
     * The layout defaults to fragment_oqi_detail2 through the constructor parameter.
     */
    override fun getLayoutId(): Int = layoutId

    /**
     * Wires fragments, title, tabs, bottom bar, refresh, animation and action buttons. Data
     * loading itself starts in onResume.
     */
    override fun initView() {
        // The intent carries the id as a string extra under "JUMP_YIFAN_ID".
        yifanId = intent.getStringExtra("JUMP_YIFAN_ID")?.toLongSafe() ?: 0L
        fromLatestRedirect = intent.getStringExtra("redirect") == "latest"
        // All fragments share one SwipeRefreshLayout, so the refresh and load-more callbacks below
        // act on whichever fragment tabIndex points at.
        for (fragment in fragments) {
            fragment.run {
                setYifanId(yifanId)
                setRefreshLayout(mBinding().swipeRefreshLayout)
            }
        }
        mBinding().run {
            // Pushes the title content below the status bar. The measured title height read later
            // therefore includes this padding.
            titleLayout.setPaddingTop(SystemBarUtils.getStatusBarHeight(this@YiFanDetailActivity2))
            // Posted because measuredHeight is only valid after the title has been laid out; the
            // refresh layout's top margin is then set to that height.
            titleLayout.post { updateSwipeTopMargin() }
            backImg.setOnClickListener(::onBackClickInternal)
            cabinetImg.setOnClickListener(::onCabinetClick)
            custServiceImg.setOnClickListener(::onServiceClick)
            // Maps the selected tab to tabIndex and swaps in its fragment. Load more is enabled
            // only for the record and ranks tabs.
            oqiDetailTabView.mOnTabSelectListener = { tab ->
                var needLoadMore = false
                if (tab == OqiDetailTabType.REWARD) {
                    tabIndex = 0
                } else if (tab == OqiDetailTabType.PROBABILITY) {
                    tabIndex = 1
                } else if (tab == OqiDetailTabType.RECORD) {
                    tabIndex = 2
                    needLoadMore = true
                } else if (tab == OqiDetailTabType.RANKS) {
                    tabIndex = 3
                    needLoadMore = true
                }
                swipeRefreshLayout.setEnableLoadMore(needLoadMore)
                FragmentUtils.replaceFragment(
                    supportFragmentManager,
                    R.id.yifanDetailVp,
                    fragments[tabIndex]
                )
            }
            ivRefresh.setOnClickListener(::onRefreshClick)
            // Each purchase check returns early on failure, in this order: login, sold out, level
            // limit, then all-lottery protection.
            oqiDetailBottomView.mOnItemClickListener = setMOnItemClickListener@{
                if (!UserSession.isLogin()) {
                    DIntent.showGuideLoginActivity(this@YiFanDetailActivity2)
                    return@setMOnItemClickListener
                }

                val lotteryType = it

                // A box that has ended only shows the sold-out tip and never opens the buy pop.
                if (detailBox?.isEnd == true) {
                    showOqsPop(
                        TipsPop(this@YiFanDetailActivity2, centerMsg = "该场次已售罄", cancelText = "")
                    )
                    return@setMOnItemClickListener
                }

                val box = detailBox

                if (box != null) {
                    if (box.level_limit > 0) {
                        // A missing user or level counts as level 0. So any level_limit above 0
                        // blocks a user whose info is not loaded.
                        val user = UserSession.getUserInfo().value

                        if ((user?.level
                                ?: 0) < box.level_limit
                        ) {
                            showOqsPop(
                                TipsPop(
                                    this@YiFanDetailActivity2,
                                    centerMsg = "您的等级不足，Lv.${box.level_limit}才可抽取本场次，快去其他场次升级吧!",
                                    cancelText = ""
                                )
                            )
                            return@setMOnItemClickListener
                        }
                    }

                    // The lottery type with num 0 is locked until all_lottery_count reaches
                    // all_lottery_protect. For example, protect 50 and count 30 give a toast
                    // saying 20 more draws are needed.
                    if (lotteryType.num == 0 && box.all_lottery_protect > 0 && box.all_lottery_count < box.all_lottery_protect) {
                        ToastUtils.showCenter(
                            this@YiFanDetailActivity2,
                            "还差${box.all_lottery_protect - box.all_lottery_count}抽才可解锁全收功能哦",
                            false
                        )
                        return@setMOnItemClickListener
                    }

                    // The pop's callback receives the chosen coupon id and pay type. Every branch
                    // below ends in onRequestBuy, except the tip's cancel button.
                    showOqsPop(YiFanBuyPop(
                        this@YiFanDetailActivity2,
                        { _, couponid, payType ->
                            fun onRequestBuy() {
                                onBuyRequested(couponid, payType, lotteryType)
                            }

                            // Balance payments never see the first-charge tip.
                            if (payType == PayType.Balance) {
                                onRequestBuy()
                                return@YiFanBuyPop
                            }


                            // The shown-once flag is stored per user, keyed by user id plus
                            // "NoobTips".
                            val hasTips = SPUtils.getInstance()
                                .getBoolean(UserSession.getUserId().toString() + "NoobTips", false)

                            if (hasTips) {
                                onRequestBuy()
                                return@YiFanBuyPop
                            }


                            // Only coin-play boxes with no deposit show the tip. The flag is
                            // written before the tip is shown, so it appears at most once per
                            // user. Cancel opens the noob route without buying, confirm continues
                            // the purchase, and touching outside does not dismiss it.
                            if (detailBox!!.isCoinPlay() && noDeposit) {
                                SPUtils.getInstance()
                                    .putBoolean(UserSession.getUserId().toString() + "NoobTips", true)

                                showOqsPop(
                                    TipsPop(
                                        this@YiFanDetailActivity2,
                                        centerMsg = "恭喜你获得隐藏福利！新人首充活动已开启，快来看看吧～",
                                        confirmText = "继续购买",
                                        cancelText = "我去看看",
                                        cancelLis = {
                                            RouterUtils.startActivity(this@YiFanDetailActivity2 , RouterUtils.ROUTER_NOOB)
                                        },
                                        confirmLis = {
                                            onRequestBuy()
                                        }
                                    ), dismissOnTouchOutside = false)

                            } else {
                                onRequestBuy()
                            }


                        }).setData(
                        detailBox,
                        lotteryType,
                        appConfig,
                        noDeposit
                    )
                    )
                }
            }
            // Load more starts off, which matches the default reward tab at index 0.
            swipeRefreshLayout.setEnableLoadMore(false)
            swipeRefreshLayout.setOnRefreshListener(::onRefresh)
            swipeRefreshLayout.setOnLoadMoreListener(::onLoadMore)

            // Only the end event matters. It hides the animation layer and then runs any buy
            // result or failure that arrived during the animation.
            animationView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    animLayout.gone()
                    pendingAction?.invoke()
                    pendingAction = null
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })


            // Image assets for the animation are read from this folder inside the app's assets.
            animationView.setImageAssetsFolder("yifananim/images")
            btnToNew.setTextColor(Color.WHITE)
            btnToNew.setTextSize(
                DensityUtil.dip2px(this@YiFanDetailActivity2, 16f).toFloat()
            )

            // Only visible for ended boxes, as set in onDetailLoaded.
            btnToNew.setOnClickListener(::onNewRoundClick)
            //添加这个判断是为了解决当版本低于23时，对控件进行设置属性会出错的问题
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Scrolling the content fades the title background in through onScrollChanged.
                yifanDetailContent.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    onScrollChanged(
                        v,
                        scrollX,
                        scrollY,
                        oldScrollX,
                        oldScrollY
                    )
                })
            }
            detailActions.ivShare.setOnClickListener(::onShareClick)
            // The music icon is selected when sound is on. onMusicClick keeps it in sync after
            // each toggle.
            detailActions.ivDetailMusic.setSelected(!AudioUtils.isNoSound())
            detailActions.ivDetailMusic.setOnClickListener(::onMusicClick)
            detailActions.ivDetailLike.setOnClickListener(::onLikeClick)
            detailActions.ivPlayExplain.setOnClickListener(::onExplainClick)
        }
    }

    /**
     * The QAPM tracing calls wrap the superclass lifecycle calls, with begin markers before super
     * and end markers after.
     */
    override fun onCreate(bundle: Bundle?) {
        QAPMTraceEngine.startTracing(javaClass.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }

    /**
     * loadData runs on every resume. This covers both the first load and the refresh after
     * returning from another screen.
     */
    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        loadData()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun registerObserver() {
        // Play config sets noDeposit and the floating icon. Only the first float icon is used.
        mModel().playConfigRes.observe(this) {

            noDeposit = !it.has_deposit

            // When there are no icons, a placeholder FloatIcon with isRemove set is passed instead
            // of an empty list.
            val icons = if (it.float_icons.isEmpty()) {
                FloatIcon().apply { isRemove = true }
            } else {
                it.float_icons.first()
            }

            icons.icon_flag = "yifanDetail"

            mBinding().yifanFloatLayout.addFloatButtons(arrayListOf(icons))
        }

        mModel().couponListRes.observe(this) {
            couponRes = it
        }

        // App config is requested here and stored for the buy pop.
        globalViewModel.getAppConfig()

        globalViewModel.configRes.observe(this) {
            appConfig = it
        }

        // Each detail response stops the manual refresh animation and the pull-to-refresh
        // indicator before binding.
        mModel().detailRes.observe(this) {
            mBinding().ivRefresh.clearAnimator()
            mBinding().swipeRefreshLayout.finishRefresh()
            // The record list is fetched only once per activity, after the first detail response
            // that is bound, and only when logged in. Its result decides whether the record tab shows.
            if (needRecordLoad && !fromLatestRedirect && UserSession.isLogin()) {
                mModel().getYiFanRecordList(yifanId, 0)
                needRecordLoad = false
            }
            onDetailLoaded(it)
        }

        // Ignored until a detail is known. For hidden boxes the record tab shows only when records
        // exist; otherwise it always shows.
        mModel().recordListRes.observe(this) { res ->
            val detailBox = detailBox ?: return@observe

            if (detailBox.isHidden()) {
                mBinding().oqiDetailTabView.setRecordVisable(res.yifan_records.isNotEmpty())
            } else {
                mBinding().oqiDetailTabView.setRecordVisable(true)
            }

        }

        // Favorite changes update the cached box and the like icon locally, so onLikeClick picks
        // the opposite action next time.
        mModel().addYifanCollect.observe(this) {
            detailBox?.is_favorite = true
            mBinding().detailActions.ivDetailLike.setSelected(true)
        }

        mModel().deleteYifanCollect.observe(this) {
            detailBox?.is_favorite = false
            mBinding().detailActions.ivDetailLike.setSelected(false)
        }

        // If the buy animation layer is still visible, the result dialog is deferred until the
        // animation ends.
        payViewModel.yifanBuyRes.observe(this) {
            if (mBinding().animLayout.isVisible()) {
                pendingAction = {
                    showBuyResult(it)
                }
            } else {
                showBuyResult(it)
            }
        }

        // Failures follow the same deferral rule as successes, so a failure tip never appears over
        // the animation.
        payViewModel.buyFaileRes.observe(this) {
            if (mBinding().animLayout.isVisible()) {
                pendingAction = {
                    tipsPopCheck((it))
                }
            } else {
                tipsPopCheck((it))
            }
        }

        // The bus key is "BUY_AGAIN" followed by this class's simple name. Each posted value
        // triggers retryBuy, which repeats the last purchase with the stored lottery type, coupon
        // and pay type.
        LiveEventBus.get<Boolean>("BUY_AGAIN" + this@YiFanDetailActivity2.javaClass.simpleName)
            .observe(this) {
                retryBuy(it)
            }


    }

    /**
     * The title comes from the layout's own titleLayout, so the base title has no line.
     */
    override fun titleInit() {
        initTitle(false, isShowLine = false)
    }

    /**
     * Caches the box, then either follows the redirect or binds the screen and toggles between the
     * buy bar and the new-round layout.
     */
    private fun onDetailLoaded(ouQiDetailInfo: OuQiClassifyBox) {
        detailBox = ouQiDetailInfo

        // On the redirect path nothing is bound; yifanId is switched to the returned box id, passed
        // to the fragments, and the load runs again. The flag is cleared first, so the second
        // response binds normally.
        if (fromLatestRedirect) {
            // skip first time loading and wait for latest box id
            fromLatestRedirect = false
            yifanId = ouQiDetailInfo.id
            fragments.forEach { it.setYifanId(yifanId) }
            // Requests both detail and play config again, this time for the resolved box id.
            loadData()
            return
        }

        mBinding().run {
            detailActions.ivDetailLike.setSelected(ouQiDetailInfo.is_favorite)

            // Balance display depends on which of the three play kinds this box uses.
            oqiDetailBalanceView.initBalance(
                ouQiDetailInfo.isLuckPlay(),
                ouQiDetailInfo.isPointPlay(),
                ouQiDetailInfo.isCoinPlay()
            )

            bindDetail(ouQiDetailInfo)

            if (!ouQiDetailInfo.isEnd) {
                //加载抽奖类型
                oqiDetailBottomView.setYiFanType(ouQiDetailInfo.lottery_type_new!!.filterNotNull(), true)
                oqiDetailBottomView.setAllTips(
                    ouQiDetailInfo.all_lottery_protect,
                    ouQiDetailInfo.all_lottery_count,
                    ouQiDetailInfo.isDoNotStart()
                )
            }
            // The bottom buy bar and the new-round layout are mutually exclusive and both follow
            // isEnd.
            oqiDetailBottomView.visibility = if (ouQiDetailInfo.isEnd) {
                View.GONE
            } else {
                View.VISIBLE
            }
            newYifanLayout.visibility = if (ouQiDetailInfo.isEnd) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The guide flag is set only when the guide finishes. Until then, each detail load
            // shows loading, scrolls to the price after 400 ms and then opens the guide.
            if (!SPUtils.getInstance().getBoolean("first_launch_show_yifan_guide", false)) {
                showLoading()
                getRoot().postDelayed({ scrollToPrice() }, 400)
            }
        }
    }

    /**
     * Fetches detail and play config for the current yifanId. The record list is requested
     * separately and only once, in the detail observer.
     */
    private fun loadData() {
        mModel().run {
            getYiFanDetailInfo(yifanId)
            getNewYiFanPlayConfig(yifanId)
        }
    }

    /**
     * Fills the fragments first, then the header, price, progress, status mask, level tag and tab
     * visibility.
     */
    private fun bindDetail(ouQiDetailInfo: OuQiClassifyBox) {
        bindFragments(ouQiDetailInfo)

        mBinding().run {

            tvTitle.text = ouQiDetailInfo.name
            LoadImageUtils.loadImage(ivOqiHeadCenterImg, ouQiDetailInfo.cover)

            // 切割百分比
            oqiDetailProgressView.setCurProgress(
                ouQiDetailInfo.quantity.toFloat(),
                ouQiDetailInfo.amount.toFloat()
            )
            // 全百分比
            oqiDetailProgressSecond.setCurProgress(
                ouQiDetailInfo.quantity.toFloat(),
                ouQiDetailInfo.amount.toFloat()
            )

            // 状态遮罩显示
            if (ouQiDetailInfo.isEnd) {
                tvDetailMaskTip.visibility = View.VISIBLE
                tvDetailMaskTip.text = "已结束"
            } else if (ouQiDetailInfo.isDoNotStart()) {
                tvDetailMaskTip.visibility = View.VISIBLE
                // open_time is multiplied by 1000, turning seconds into milliseconds for
                // TimeUtils.
                tvDetailMaskTip.text = "开始时间: ${TimeUtils.getTime(ouQiDetailInfo.open_time * 1000L)}"
            } else {
                tvDetailMaskTip.visibility = View.GONE
            }

            // Non-coin boxes show a luck and point price without the label. Coin boxes show the
            // label and the price converted by ConvertUtil.
            if (!ouQiDetailInfo.isCoinPlay()) {
                tvPriceLabel.gone()
                tvPriceOnce.text = GachaSpannableStringBuilder.getOqiDetailPrice(
                    ouQiDetailInfo.luck,
                    ouQiDetailInfo.point
                )
            } else {
                tvPriceLabel.visible()
                tvPriceOnce.text = ConvertUtil.convertPrice(ouQiDetailInfo.price.toLong())
            }

            // Posted so that priceLayout's width is measured after the new price text is set.
            priceLayout.post {
                adjustProgressViews()
            }

            oqiDetailTabView.setRankVisible(ouQiDetailInfo.is_chongchong)
            detailLevelLimit.visibleOrGone(ouQiDetailInfo.level_limit > 0)
            // The text is set even when the tag is gone, so it is ready whenever level_limit
            // becomes positive.
            detailLevelLimit.text = "Lv.${ouQiDetailInfo.level_limit}可解锁"


            // oqiDetailTabView is marked ready only after the tab visibility flags above have been
            // set.
            oqiDetailTabView.setStatusOk()
        }

    }

    /**
     * Keeps one progress view, chosen by price width against 120dp. At density 3 the threshold is
     * 360px, so a 400px price row shows oqiDetailProgressSecond.
     */
    private fun adjustProgressViews() {
        if (mBinding().priceLayout.width > DensityUtil.dip2px(
                mBinding().priceLayout.context,
                120f
            )
        ) {
            mBinding().oqiDetailProgressView.gone()
            mBinding().oqiDetailProgressSecond.visible()
        } else {
            mBinding().oqiDetailProgressView.visible()
            mBinding().oqiDetailProgressSecond.gone()
        }
    }

    /**
     * Reapplies the current tab's fragment after refilling all fragments, so a reload keeps the
     * selected tab.
     */
    private fun bindFragments(box: OuQiClassifyBox) {

        rewardFragment.run {
            setSubtitle(box.ext_tip ?: "")
            showProductsFiltered(box)
        }
        probabilityFragment.showDetailProducts(box)
        recordFragment.run {
            showDetailHeader(box)
            // The purchase limit subtitle is set only for limited boxes.
            if (box.purchase_limit) {
                setSubtitle("注：本场为限购场次，每个用户限购${box.purchase_limit_number}次")
            }
        }

        FragmentUtils.replaceFragment(
            supportFragmentManager,
            R.id.yifanDetailVp,
            fragments[tabIndex]
        )

    }

    /**
     * On completion the guide flag is saved, the overlay hidden, and after 500 ms the content
     * scrolls back to the top.
     */
    private fun showGuideDialog() {
        mBinding().guidiLayout.visible()
        YiFanGuideStepOneDialogFragment(this)
            .showGuide {
                SPUtils.getInstance().putBoolean("first_launch_show_yifan_guide", true)
                mBinding().guidiLayout.gone()
                mBinding().root.postDelayed({
                    mBinding().yifanDetailContent.smoothScrollTo(0, 0)
                }, 500)

            }
    }

    /**
     * Stores the purchase parameters for retryBuy, with -1 standing for no coupon. It then plays
     * the opening sound and starts the buy after 300 ms.
     */
    private fun onBuyRequested(
        couponid: Long?,
        payType: PayType,
        lotteryType: OqiDetailLotteryType
    ) {
        this.payType = payType
        this.couponId = couponid ?: -1L
        this.lotteryType = lotteryType
        resetPayWarning()

        AudioUtils.playAudio(intArrayOf(R.raw.yifan_buy_opening))
        mBinding().root.postDelayed({ buyAfterAnimation(lotteryType, couponid, payType) }, 300)
    }

    /**
     * Last purchase parameters. They are written by onBuyRequested and read by retryBuy.
     */
    private var lotteryType = OqiDetailLotteryType.TYPE_1
    private var payType = PayType.getDefaultPayType()
    private var couponId = -1L


    /**
     * The Boolean from the event bus is not read. The request always uses the stored fields.
     */
    private fun retryBuy(buyAgain: Boolean?) {
        payViewModel.toBuyYiFan(yifanId, lotteryType.num, couponId, payType)
    }

    /**
     * The animation layer is made visible before the request is sent, so results arriving during
     * playback go to pendingAction.
     */
    private fun buyAfterAnimation(
        lotteryType: OqiDetailLotteryType,
        couponid: Long?,
        payType: PayType
    ) {
        mBinding().animLayout.visible()
        mBinding().animationView.playAnimation()

        payViewModel.toBuyYiFan(yifanId, lotteryType.num, couponid ?: -1L, payType)
    }


    //--------------------------------私有方法-----------------------------------------

    private fun updateSwipeTopMargin() {
        // The refresh layout starts below the title, using the height measured after status bar
        // padding.
        mBinding().swipeRefreshLayout.setTopMarginCon(mBinding().titleLayout.measuredHeight)
    }

    private fun onBackClickInternal(v: View) {
        finish()
    }

    private fun onCabinetClick(v: View) {
        DIntent.showEggCabinetActivity(this)
    }

    private fun onServiceClick(v: View) {
        DIntent.showCustServiceActivity(this, null)
    }

    /**
     * The rotating icon stops in the detail observer when the new detail arrives. The current tab
     * also refetches its first page.
     */
    private fun onRefreshClick(v: View) {
        mBinding().ivRefresh.startAnimator()
        loadData()
        fragments[tabIndex].fetchData(false)
    }

    private fun onShareClick(v: View) {
        if (!UserSession.isLogin()) {
            DIntent.showGuideLoginActivity(this)
            return
        }

        // Sharing happens only when the box has share_data.
        detailBox?.share_data?.apply {
            WeChatUtils.shareWechatMiniProject(this@YiFanDetailActivity2, this)
        }
    }

    /**
     * Toggles global sound and then reflects the new state on the icon.
     */
    private fun onMusicClick(v: View) {
        if (AudioUtils.isNoSound()) {
            AudioUtils.openSound()
        } else {
            AudioUtils.closeSound()
        }
        mBinding().detailActions.ivDetailMusic.setSelected(!AudioUtils.isNoSound())
    }

    private fun onLikeClick(v: View) {
        if (!UserSession.isLogin()) {
            DIntent.showGuideLoginActivity(this)
            return
        }

        // Passes true, meaning add, only when the cached box is not a favorite. With no box loaded
        // the comparison is false, so a delete request is sent.
        mModel().addOrDeleteYifanCollect(yifanId, detailBox?.is_favorite == false)

    }

    /**
     * Opens the box's jump_notice_url unless it is null or blank; otherwise it opens the default
     * play-learn page.
     */
    private fun onExplainClick(v: View) {
        RouterUtils.startActivity(
            this,
            detailBox?.jump_notice_url.takeIf { !(it.isNullOrBlank()) } ?: getYiFanPlayLearnDesc()
        )
    }

    /**
     * Pull-to-refresh reloads detail and config and also restarts the current tab's list.
     */
    private fun onRefresh(it: RefreshLayout) {
        loadData()
        fragments[tabIndex].fetchData(false)
    }

    /**
     * Load more is enabled only on the record and ranks tabs, so it only pages those fragments.
     */
    private fun onLoadMore(it: RefreshLayout) {
        fragments[tabIndex].fetchData(true)
    }

    /**
     * Opens the next round when next_box_id is positive. Otherwise a tip is shown whose confirm
     * button closes this screen.
     */
    private fun onNewRoundClick(v: View) {
        // 跳转下一期 | finish
        if (detailBox != null && detailBox!!.next_box_id > 0) {
            DIntent.showYiFanDetailActivity(this, detailBox!!.next_box_id, "")
        } else {
            showOqsPop(
                TipsPop(
                    this,
                    centerMsg = "抱歉，暂时没有新场次，去看看其他场次吧！",
                    cancelText = "",
                    confirmLis = { finish() }
                )
            )
        }
    }

    private fun onScrollChanged(
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // 设置 alpha
        var alpha = (scrollY / 500f)  //计算差值因子
        if (alpha < 0f) {
            alpha = 0f
        }

        if (alpha > 1f) {
            alpha = 1f
        }
        mBinding().titleLayout.setBackgroundColor(
            GlobalUtils.getColorWithAlpha(
                alpha,
                android.graphics.Color.WHITE
            )
        )
    }

    /**
     * Ends the loading shown by onDetailLoaded and scrolls the price row to the top of the
     * content, then opens the guide 300 ms later.
     */
    private fun scrollToPrice() {
        dismissLoading()
        val location = IntArray(2)
        mBinding().priceLayout.getLocationOnScreen(location)
        val contentLocation = IntArray(2)
        mBinding().yifanDetailContent.getLocationOnScreen(contentLocation)
        // Screen coordinates are turned into a content offset relative to the scroll view.
        mBinding().yifanDetailContent.smoothScrollTo(
            0,
            location[1] - contentLocation[1] + mBinding().yifanDetailContent.scrollY
        )
        mBinding().root.postDelayed({
            showGuideDialog()
        }, 300)
    }


    /**
     * Shared entry for popups, defaulting to dismiss on outside touch with no callback.
     */
    private fun showOqsPop(pop: BasePopupView, dismissOnTouchOutside: Boolean = true, dismissListener: (() -> Unit)? = null) =
        pop.showOqsPop(dismissOnTouchOut = dismissOnTouchOutside, dismissCallback = dismissListener)

    /**
     * Ends loading, plays the result sound and shows the result dialog. When the dialog is
     * dismissed, it refreshes user info, the current tab and the box detail.
     */
    private fun showBuyResult(playEggResponseBean: PlayEggResponseBean) {
        dismissLoading()
        AudioUtils.playAudio(intArrayOf(R.raw.yifan_buy_result))

        // mFromType is set to 2 before the bean is passed to the dialog.
        playEggResponseBean.mFromType = 2

        showOqsPop(
            NewYiFanBuyResultDialog(
                contex = this@YiFanDetailActivity2,
                buyResultRes = playEggResponseBean,
                isEnergy = detailBox?.is_lucky ?: false,
                isEnergyPlay = detailBox?.isLuckPlay() ?: false
            ), dismissListener = {
                globalViewModel.getMineInfo()
                fragments[tabIndex].fetchData(false)

                loadData()
            })
    }

}
