/*
 * Base screen for a blind-box machine: it reads the machine id from the intent, builds the
 * collection and progress presenters, and has them load the box detail and collection progress.
 * The presenters call back into onDetailLoaded, onGetMangheProgressSuccess, onFavorite and
 * onUnfavorite, which fill the box view, favorite icon, discount banner and collected-progress
 * view. Subclasses choose which parts show and how cells react through the abstract is…/can…
 * hooks. init fixes the call order (intent, top views, view, presenters, first load, subclass
 * data), and onResume reloads on every later resume.
 */
package cc.topop.sellevan.ui.machinebox.view

import android.os.Bundle
import android.util.TypedValue
import android.view.View

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.MachineFavoriteEvent
import cc.topop.sellevan.bean.responsebean.BoxCell
import cc.topop.sellevan.bean.responsebean.ExchangePointDetailResponse
import cc.topop.sellevan.bean.responsebean.Machine
import cc.topop.sellevan.bean.responsebean.MangHeBoxDetailResponse
import cc.topop.sellevan.bean.responsebean.MangHeContainerResponse
import cc.topop.sellevan.common.ext.getMangHeRule
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.Constants
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.machinebox.MachineBoxDetailDialogFragment
import cc.topop.sellevan.ui.mine.collection.presenter.CollectionPresenter
import cc.topop.sellevan.ui.mine.collection.contract.CollectionView
import cc.topop.sellevan.ui.machinebox.contract.MachineProgressPresenter
import cc.topop.sellevan.ui.machinebox.contract.MachineBoxActionListener
import cc.topop.sellevan.ui.mine.collection.model.CollectionModel
import cc.topop.sellevan.ui.machinebox.model.MangHeProgressModel
import cc.topop.sellevan.ui.mine.collection.presenter.CollectionPresenterImpl
import cc.topop.sellevan.ui.machinebox.presenter.ProgressPresenterImpl
import cc.topop.sellevan.ui.playegg.view.widget.CollectedBonusSourceType

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_machine_box.*

/**
 * 盲盒机台页面基类
 */
abstract class MachineBoxBaseActivity : BaseActivity(), CollectionView, MachineBoxActionListener{

    // Overwritten in initIntent from the "machine_id" extra, which becomes 0 when the extra is
    // missing.
    var machineId: Long = 1L
    lateinit var mPresenter: CollectionPresenter
    lateinit var mProgressPresenter: MachineProgressPresenter
    // Null for the first load; once a detail arrives it holds that machine's box_id, so later
    // refreshData calls ask for the same box.
    var boxId: Long? = null
    var favoriteDisposable: Disposable? = null
    var progressDisposable: Disposable? = null
    // Assigned only in onDetailLoaded; the favorite toggle, target jump and detail dialog all read
    // this cached copy and do nothing useful before the first load.
    var detailResponse: MangHeBoxDetailResponse? = null
        private set

    private var isFirstResume = true

    abstract fun initData()  // 初始化数据

    abstract fun initBottomBar()

    abstract fun initTopBar()

    // Keeps the icon and the cached flag in step so the next tap on the favorite button cancels,
    // and broadcasts the change with the machine id, or 0 if no detail is cached.
    override fun onFavorite(response: Int?) {
        updateFavoriteIcon(true)
        detailResponse?.machine?.is_favorite = true
        RxBus.getDefault()?.post(MachineFavoriteEvent(true, detailResponse?.machine?.id ?: 0))
    }

    override fun onUnfavorite(response: Int?) {
        updateFavoriteIcon(false)
        detailResponse?.machine?.is_favorite = false
        RxBus.getDefault()?.post(MachineFavoriteEvent(false, detailResponse?.machine?.id ?: 0))
    }

    // Binds a freshly loaded detail: the subclass may reshape it through processDetail before the
    // box view gets it, then the name, collected view, favorite icon, reserve tip, discount, scale
    // and scroll state are refreshed from it.
    override fun onDetailLoaded(response: MangHeBoxDetailResponse) {
        detailResponse = response
        boxId = response.machine?.box_id
        mbcv_box_cat?.bindData(processDetail(response), isSellAllMode())
        mbcv_box_cat?.resetScroll()
        tv_machine_name?.text = detailResponse?.machine?.name

        // 更新收藏信息
        collected_view?.bind(
            response.machine?.collect != null,
            response.machine?.collect?.url,
            machineId,
            CollectedBonusSourceType.Type_MangHe
        )

        updateFavoriteIcon(response.machine?.is_favorite)

        val cellNums = response.machine?.cell?.size?.minus(1) ?: -1
        if (cellNums >= 0) {
            var ids = ""
            for (index in 0..cellNums) {
                val cell = response.machine?.cell?.get(index)
                if (index == 0) {
                    ids += cell?.id
                } else {
                    ids += "${'_'}${cell?.id}"
                }
            }
        }

        // Only runs when the response carries a machine, so the reserve tip and discount banner
        // keep their old state otherwise.
        response.machine?.let { mMachine ->
            machine_reserve_tip?.showReserveTip(
                mMachine.is_reserve == true, mMachine.is_box,
                mMachine.is_share, mMachine.is_bag, mMachine.predict_info, true
            )
            updateDiscountDesc(mMachine.sell_rate)
        }

        TLog.d(
            "support", "support->" + DensityUtil.px2dip(
                this,
                DensityUtil.getScreenH(this).toFloat()
            )
        )
        // True when there are more than 12 cells and the screen height, in dp, is at most
        // Constants.Support_Screen_Height_Max; with 20 or more cells the box is shrunk even on
        // taller screens.
        val machineWidth = (response.machine?.cell?.size ?: 0) > 12 && DensityUtil.px2dip(
            this,
            DensityUtil.getScreenH(this).toFloat()
        ) <= Constants.Support_Screen_Height_Max.toInt()
        if ((response.machine?.cell?.size ?: 0) >= 20 || machineWidth) {
            mbcv_box_cat?.scaleX = 0.9f
            mbcv_box_cat?.scaleY = 0.9f
        }
        kotlin.runCatching {
            // Posted so the heights are read after layout. vH is the background height minus the
            // dp_62 dimension; cH is the unscaled box height. E.g. vH 1000, cH 900 gives 0.9, so
            // the box is rescaled to 0.8·1000/900 ≈ 0.89 and fills 80% of vH, replacing the
            // earlier 0.9. A ratio under 0.7 keeps the scale and only switches the count text to
            // the larger title font.
            mbcv_box_cat?.post {
                // 按底部背景的可用高度调整盒子缩放和剩余盒数字号
                val vH = v_bg.height - resources.getDimension(R.dimen.dp_62)
                val cH = mbcv_box_cat.height
                val scale = cH / vH
                if (scale < 0.7) {
                    tv_left_box?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.gacha_font_title))
                } else {
                    if (scale > 0.8) {
                        mbcv_box_cat?.scaleX = 0.8f * vH / cH
                        mbcv_box_cat?.scaleY = 0.8f * vH / cH
                        tv_left_box?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.gacha_font_title_1))
                    } else {
                        tv_left_box?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.gacha_font_title_1))
                    }
                }
            }
        }
        // Reserve mode always hides the target button; otherwise it shows only when the machine
        // has a target_machine, overriding the default set in initView.
        if (isReserveMode()) {
            iv_box_target?.visibility = View.GONE
        } else {
            if (response.machine?.target_machine == null) {
                iv_box_target?.visibility = View.GONE
            } else {
                iv_box_target?.visibility = View.VISIBLE
            }
        }

        // The big-image sell-all layout hides the remaining-box count and locks scrolling no
        // matter what canScroll returns.
        if (response.machine?.isSellAllBigBox() == true) {
            //售尽赏是大图
            tv_left_box?.visibility = View.GONE
            mbcv_box_cat?.setCanScroll(false)   // 不让滚动
        } else {
            tv_left_box?.visibility = View.VISIBLE
            updateScrollEnabled()
        }
    }

    private fun updateScrollEnabled() {
        mbcv_box_cat?.setCanScroll(canScroll())
    }

    abstract fun canScroll(): Boolean

    abstract fun processDetail(response: MangHeBoxDetailResponse): MangHeBoxDetailResponse

    abstract fun updateCollectedView()

    abstract fun isRechargeHidden(): Boolean

    abstract fun isReserveMode(): Boolean

    abstract fun isDiscountHidden(): Boolean

    abstract fun isCatExpanded(): Boolean

    abstract fun isSellAllMode(): Boolean

    abstract fun isCollectedHidden(): Boolean

    override fun onContainerLoaded(
        container: MangHeContainerResponse,
        isFirst: Boolean
    ) {
        super.onContainerLoaded(container, isFirst)
    }

    override fun onLoadError() {
        super.onLoadError()
        mbcv_box_cat?.showLoading()
    }

    // Progress is the number of products with exist set over all products; a null product list
    // shows 0 of 0.
    override fun onGetMangheProgressSuccess(mMangHeBoxDetailProducts: ExchangePointDetailResponse) {
        val collect = mMangHeBoxDetailProducts.products?.filter {
            it.exist
        }?.size
        val sum = mMangHeBoxDetailProducts.products?.size
        collected_view?.updateProgress(collect ?: 0, sum ?: 0)
    }

    // Order matters: machineId must be read before any load, and the presenters are lateinit, so
    // initTopBar and initBottomBar (called from initTopViews) and initView run before they exist
    // and must not touch mPresenter directly; their listeners only reach the presenters later,
    // when clicked.
    override fun init(savedInstanceState: Bundle?) {
        initIntent()
        initTopViews()
        initView()
        initPresenters()
        refreshData()
        initData()
    }

    override val isImmersionBarEnabled: Boolean
        get() = super.isImmersionBarEnabled

    override fun getNavigationBottomColor(): Int? {
        return R.color.oqs_color_white
    }

    private fun initPresenters() {
        this.mPresenter = CollectionPresenterImpl(this, CollectionModel())
        mProgressPresenter = ProgressPresenterImpl(this, MangHeProgressModel())
    }

    // The back button finishes the activity through AppActivityManager rather than calling finish
    // on this instance.
    private fun initTopViews() {
        iv_back?.setOnClickListener {
            AppActivityManager.getAppManager().finishActivity()
        }
        iv_coll_list?.visibility = View.GONE
        view_yifan_detail_bottome_ge?.visibility = View.GONE
        initTopBar()
        initBottomBar()
        if (isRechargeHidden()) {
            inclu_recharge?.visibility = View.GONE
        } else {
            inclu_recharge?.visibility = View.VISIBLE
        }
    }

    // In reserve mode the rule, favorite, target and reserve-tip views stay hidden and get no
    // click listeners; the other branch wires all three buttons.
    private fun initView() {
        if (isReserveMode()) {
            iv_box_rule?.visibility = View.GONE
            iv_box_favorite?.visibility = View.GONE
            iv_box_target?.visibility = View.GONE
            machine_reserve_tip?.visibility = View.GONE
        } else {
            iv_box_rule?.visibility = View.VISIBLE
            iv_box_favorite?.visibility = View.VISIBLE
            iv_box_target?.visibility = View.VISIBLE
            machine_reserve_tip?.visibility = View.VISIBLE
            iv_box_favorite?.setOnClickListener {
                onFavoriteClick(this,it)
            }
            iv_box_rule?.setOnClickListener {
                onRuleClick(this,it)
            }
            iv_box_target?.setOnClickListener {
                onTargetClick(this, it)
            }
        }
        updateCollectedView()
        if (isCollectedHidden()) {
            collected_view?.visibility = View.GONE
        } else {
            collected_view?.visibility = View.VISIBLE
        }
        if (isCatExpanded()) {
            mbcv_box_cat?.hideTryButton()
        } else {
            mbcv_box_cat?.showTryButton()
            mbcv_box_cat?.bindTryButton()
        }
        updateScrollEnabled()
        // 底部点击打开盒子详情弹窗
        cl_bottom_layout.setOnClickListener {
            onBottomClick(this,it)
        }

        // Pull-to-refresh in the box view reloads both the detail and the progress, the same as a
        // later resume.
        mbcv_box_cat?.setMachineBoxRefreshListener(object : MachineBoxRefreshListener {
            override fun onRefresh() {
                refreshData()
            }
        })

        mbcv_box_cat?.mOnCatHeadClickListener = object : MachineBoxCatHeadListener {
            override fun onCellItemClick(
                mMangHeBoxDetailResponse: MangHeBoxDetailResponse,
                selectCell: BoxCell
            ) {
                onCellClick(mMangHeBoxDetailResponse, selectCell)
            }

            override fun onClick() {
               showDetailDialog()
            }
        }
        // Only onLoadMore does work: it asks the presenter for the machine detail again by
        // machineId.
        mbcv_box_cat?.mLeftScrollListener = object : BoxScrollListener {
            override fun onScrollStart() {
            }

            override fun onLoadMore() {
                TLog.d("TAG", "loading start")
                requestMachineDetail()
            }

            override fun onScrollEnd() {
            }

            override fun onScrollCancel() {
            }
        }
    }

    abstract fun onCellClick(mMangHeBoxDetailResponse: MangHeBoxDetailResponse, selectCell: BoxCell)

    private fun initIntent() {
        machineId = intent.getIntExtra("machine_id", 0).toLong()
    }

    // Used by the first load, the refresh listener and later resumes; it issues the detail and
    // progress requests together, and either may answer first.
    protected fun refreshData() {
        mPresenter.loadBoxDetail(machineId, boxId)
        mProgressPresenter.getMangheProgress(machineId)
    }

    private fun requestMachineDetail() {
        mPresenter.requestMachineDetail(machineId)
    }


    //更新收藏ICON
    private fun updateFavoriteIcon(isFavorite:Boolean?){
        if (true == isFavorite){
            iv_box_favorite?.setImageResource(R.mipmap.gacha_icon_machine_collected)
        } else {
            iv_box_favorite?.setImageResource(R.mipmap.gacha_icon_machine_collect)
        }
    }

    private fun showDetailDialog() {
        val fragment= MachineBoxDetailDialogFragment().apply {
            setDetailResponse(this@MachineBoxBaseActivity.detailResponse)
        }
        fragment.showDialogFragment(this)
    }

    private fun onBottomClick(activity: MachineBoxBaseActivity, view: View) {
        activity.showDetailDialog()
    }

    // Opens the target machine in the gacha screen or the direct-buy screen according to its
    // source_type; any other type shows a toast. With no cached detail or no target it does
    // nothing.
    private fun onTargetClick(activity: MachineBoxBaseActivity, view: View) {
        activity.detailResponse?.let {
            it.machine?.target_machine?.let{
                when(it.source_type){
                    Machine.SOURCE_TYPE_DEFAULT -> DIntent.showGachaponActivity(activity,it.id)
                    Machine.SOURCE_TYPE_SHOP -> DIntent.showDirectBuyActivity(activity,it.id)
                    else -> ToastUtils.show(activity, "没有目标端盒")
                }
            }
        }
    }

    private fun onRuleClick(activity: MachineBoxBaseActivity, view: View) {
        RouterUtils.startActivity(activity, getMangHeRule())
    }

    // Chooses add or cancel from the cached is_favorite, so before any detail has loaded a tap
    // always adds.
    private fun onFavoriteClick(activity: MachineBoxBaseActivity, view: View) {
        if (activity.detailResponse?.machine?.is_favorite == true){
            //取消收藏
            activity.mPresenter.cancelFavorite(activity.machineId)
        } else {
            //添加收藏
            activity.mPresenter.addFavorite(activity.machineId)
        }
    }

    // sell_rate 0 hides the banner, 100 shows the original-price label without a number, and any
    // other value shows the formatted rate followed by the discount suffix.
    private fun updateDiscountDesc(sell_rate: Int) {
        if (isDiscountHidden()) {
            cl_discount_desc?.visibility = View.GONE
            return
        }
        when (sell_rate) {
            0 -> {
                // 没有数值，表示不打折
                cl_discount_desc?.visibility = View.GONE
            }
            100 -> {
                // 卖原价
                cl_discount_desc?.visibility = View.VISIBLE
                tv_discount_value?.visibility = View.GONE
                tv_discount_desc?.text = "原价变卖"
            }
            else -> {
                cl_discount_desc?.visibility = View.VISIBLE
                cl_discount_desc?.visibility = View.VISIBLE
                tv_discount_value?.visibility = View.VISIBLE
                tv_discount_value?.text = formatSellRate(sell_rate)
                tv_discount_desc?.text = "折变卖"
            }
        }
    }

    // Turns a percentage into the one-decimal discount figure: 85 gives "8.5", 80 gives "8", 5
    // gives "0.5".
    private fun formatSellRate(sellRate: Int): String {
        val shang = sellRate / 10
        val yushu = sellRate % 10
        if (yushu == 0) {
            return "$shang"
        }
        return "$shang.$yushu"
    }

    private fun refreshRechargeLayout() {
        if (isRechargeHidden()) {
            return
        }
        inclu_recharge.refreshBalance()
    }

    override fun setLayout(): Int {
        return R.layout.activity_machine_box
    }

    // The first resume skips reloading because init has just issued the same requests; every later
    // resume refreshes the detail and progress, and the balance is refreshed each time unless
    // recharge is hidden.
    override fun onResume() {
        super.onResume()
        refreshRechargeLayout()
        if (!isFirstResume) {
            refreshData()
        } else {
            isFirstResume = false
        }
    }

    // Disposes whichever favorite and progress subscriptions have been stored in these fields.
    override fun onDestroy() {
        super.onDestroy()
        this.favoriteDisposable?.dispose()
        this.progressDisposable?.dispose()
    }
}
