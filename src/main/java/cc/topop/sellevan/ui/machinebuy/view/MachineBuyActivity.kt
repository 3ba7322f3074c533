/*
 * Shows a purchase page for one machine, picked by the JUMP_MACHINE_ID intent extra, and lets the
 * user favorite it, share it, open related posts and buy it. init builds the presenters and wires
 * the views. loadData then asks the presenters for the machine detail, a recommended machine list
 * and a float icon config. The results come back through the view callbacks; onEggDetailLoaded
 * stores the detail in eggDetail and spreads it over the header, banner, price, product row and
 * buy button. Favorite toggles use position -1 for the page's own machine and a list position for
 * a recommended row, and a bus subscription keeps row favorites in step with changes made
 * elsewhere.
 */
package cc.topop.sellevan.ui.machinebuy.view

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.UnderlineSpan
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import cc.topop.sellevan.R
import cc.topop.sellevan.account.UserManager
import cc.topop.sellevan.bean.local.BizerBannerBean
import cc.topop.sellevan.bean.local.MachineFavoriteEvent
import cc.topop.sellevan.bean.local.PostIntentParams
import cc.topop.sellevan.bean.local.enumtype.FunctionCardKind
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.bean.responsebean.GetCollectionResponseBean
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.bean.responsebean.LocalMachineList
import cc.topop.sellevan.bean.responsebean.NoobConfig
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.common.ext.favorite
import cc.topop.sellevan.common.ext.splitPrice
import cc.topop.sellevan.common.ext.unFavorite
import cc.topop.sellevan.common.ext.updateFavorite
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.DlgFragmentBuilder
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.common.utils.LabelClickableSpan
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.SimpleLoader
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.common.utils.mta.MtaProductType
import cc.topop.sellevan.common.utils.mta.MtaShareTpye
import cc.topop.sellevan.common.utils.mta.MtaTargetType
import cc.topop.sellevan.common.utils.mta.UMengStatistics
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.machinebuy.contract.MachineBuyPresenter
import cc.topop.sellevan.ui.machinebuy.contract.MachineBuyView
import cc.topop.sellevan.ui.machinebuy.model.MachineBuyModel
import cc.topop.sellevan.ui.machinebuy.presenter.MachineBuyPresenterImpl
import cc.topop.sellevan.ui.mine.collection.presenter.CollectionPresenter
import cc.topop.sellevan.ui.mine.collection.contract.CollectionView
import cc.topop.sellevan.ui.mine.collection.model.CollectionModel
import cc.topop.sellevan.ui.mine.collection.presenter.CollectionPresenterImpl
import cc.topop.sellevan.ui.noob.contract.NoobConfigPresenter
import cc.topop.sellevan.ui.noob.contract.NoobConfigView
import cc.topop.sellevan.ui.noob.presenter.NoobConfigPresenterImpl
import cc.topop.sellevan.ui.recomdClassify.view.adapter.ClassifyRecyAdapter
import cc.topop.sellevan.ui.widget.AlertDialogFragment2
import cc.topop.sellevan.ui.widget.GachaButtonView
import cc.topop.sellevan.ui.widget.RechargeAndPointsLayout
import cc.topop.sellevan.ui.widget.SuspendButton
import cc.topop.sellevan.ui.widget.imagewatcher.ImageWatcher
import cc.topop.sellevan.ui.widget.imagewatcher.ImageWatcherHelper
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Implements three view contracts, so this one activity receives callbacks from the machine,
 * collection and float icon presenters. It is open so that subclasses can change the buy button
 * text, the buy dialog and tryBuy.
 */
open class MachineBuyActivity : BaseActivity() , NoobConfigView, MachineBuyView, CollectionView {

    private lateinit var machineBuyPresenter: MachineBuyPresenter

    private lateinit var collectionPresenter: CollectionPresenter

    /**
     * Id of the machine shown, read once in init and -1 when the extra is absent. Subclasses can
     * read it but only this class sets it. Every detail load, list load, favorite call and post
     * link uses it.
     */
    protected var jumpMachineId : Long = -1
        private set

    /**
     * Wraps the header views. It is created in initHeaderListeners, and every later header update
     * reaches views only through it, so safe calls skip any update made before it exists.
     */
    protected var viewHolder : MachineBuyViewHolder ?= null
        private set

    override fun favorite(position: Int) {}

    override fun unFavorite(position: Int) {}

    /**
     * Reused for every banner update; updateBanner clears it before refilling, so a reload
     * replaces the pages instead of adding to them.
     */
    private var bannerBeans: ArrayList<BizerBannerBean> = ArrayList()

    lateinit var noobConfigPresenter: NoobConfigPresenter

    /**
     * Full-screen image viewer shared by the banner and the extra images; onBackPressed lets it
     * take back presses first.
     */
    private var imageWatcherHelper: ImageWatcherHelper? =null

    private var adapter:ClassifyRecyAdapter ?= null

    /**
     * Latest detail from onEggDetailLoaded, null until the first one arrives. Until then a
     * favorite tap treats the machine as not favorited, and the share and post taps do nothing.
     */
    private var eggDetail : EggDetailResponseBean ?= null

    /**
     * Holds the bus subscription so that onDestroy can dispose it.
     */
    private var favoriteEventDisposable: Disposable? = null

    override fun setLayout(): Int {
        return R.layout.activity_machine_buy
    }

    override fun getImmersionBarColor(): Int? {
        return R.color.oqs_color_white
    }

    override fun getNavigationBottomColor(): Int? {
        return R.color.gacha_interal_line
    }

    override fun init(savedInstanceState: Bundle?) {
        // The extra is read as an Int and widened, so only Int-range ids come through it; a
        // missing extra gives -1.
        this.jumpMachineId = intent.getIntExtra("JUMP_MACHINE_ID",-1).toLong()

        collectionPresenter = CollectionPresenterImpl(this, CollectionModel())
        machineBuyPresenter = MachineBuyPresenterImpl(this, MachineBuyModel())

        noobConfigPresenter = NoobConfigPresenterImpl(this)
        collectionPresenter = CollectionPresenterImpl(this, CollectionModel())
        // Order matters here: the image watcher must exist before initBannerListeners registers on
        // it, and the view holder must exist before initRecyclerView adds its header view to the
        // adapter. loadData runs after every presenter is built.
        initImageWatcher()
        initTopBarAndActions()
        initRefreshLayout()
        initHeaderListeners()
        initBannerListeners()
        initRecyclerView()
        loadData()
        // The Disposable is handed to onFavoriteEventSubscribed, which keeps it so that the
        // subscription is disposed in onDestroy.
        RxBus.getDefault()?.toObservable(MachineFavoriteEvent::class.java)
            ?.subscribe(object : Observer<MachineFavoriteEvent> {
                override fun onSubscribe(d: Disposable) {
                    onFavoriteEventSubscribed(d)
                }

                // Applies favorite changes posted on the bus to the matching recommended rows; any
                // exception from the update is caught and dropped.
                override fun onNext(bean: MachineFavoriteEvent) {
                    try{
                        this@MachineBuyActivity.adapter?.updateFavorite(bean)
                    }catch (e:Throwable){

                    }

                }

                override fun onError(e: Throwable) {}

                override fun onComplete() {}
            })

    }


    /** ImagerWatch加载图片  */
    private fun initImageWatcher() {
        imageWatcherHelper = ImageWatcherHelper.with(this, SimpleLoader())
        imageWatcherHelper?.setLoadMirrorImg(false)
    }


    private fun initTopBarAndActions() {
        findViewById<RechargeAndPointsLayout>(R.id.recharge_and_point_layout)?.hidePoint()
        findViewById<ConstraintLayout>(R.id.cl_customer)?.apply {
            visibility = View.VISIBLE
            setOnClickListener { DIntent.showCustServiceActivity(this@MachineBuyActivity,null) }
        }
        findViewById<ImageView>(R.id.iv_left)!!.apply {
            setImageResource(R.mipmap.gacha_nav_button_icon_back)
            setOnClickListener { AppActivityManager.getAppManager().finishActivity(this@MachineBuyActivity) }
        }
        // Opens related posts only when the id is nonzero and a detail title has loaded, so the
        // post page always gets a description.
        findViewById<LinearLayout>(R.id.ll_cust_show)!!.setOnClickListener {
            val id = jumpMachineId
            val postDesc = eggDetail?.machine?.title
            if (id != 0L && postDesc != null){
                    DIntent.showPostRelateActivity(
                        this@MachineBuyActivity,
                        PostIntentParams(
                            machineId = jumpMachineId,
                            img = eggDetail?.machine?.head,
                            posttype = eggDetail?.machine?.source_type,
                            postDesc = postDesc
                        )
                    )
            }
        }
        findViewById<LinearLayout>(R.id.ll_cabinet)!!.setOnClickListener { DIntent.showEggCabinetActivity(this@MachineBuyActivity) }
        findViewById<LinearLayout>(R.id.ll_share)!!.setOnClickListener {
            // Sharing needs a loaded machine; its share_data is passed on as it is, with the
            // common share type and the share tip text.
            eggDetail?.machine?.let { machine ->
                WeChatUtils.share(
                    this@MachineBuyActivity,
                    MtaShareTpye.Common,
                    getString(R.string.share_tip),
                    machine.share_data,
                    true
                )
            }
        }
    }


    private fun initHeaderListeners(){
        viewHolder = MachineBuyViewHolder()
        viewHolder?.initView(this)
        // One listener serves both the icon and the count. It reads eggDetail at click time, not
        // at setup, so it always toggles against the latest loaded state.
        val favoriteClick = View.OnClickListener {
            onFavoriteToggle(eggDetail?.machine?.is_favorite == true)
        }
        viewHolder?.favoriteIcon()?.setOnClickListener(favoriteClick)
        viewHolder?.favoriteCountText()?.setOnClickListener(favoriteClick)
    }

    private fun initBannerListeners() {
        // 初始化查看图片
        imageWatcherHelper?.setOnStateChangedListener(object : ImageWatcher.OnStateChangedListener {
            override fun onStateChangeUpdate(
                imageWatcher: ImageWatcher,
                clicked: ImageView,
                position: Int,
                uri: Uri,
                animatedValue: Float,
                state: Int
            ) {
                // Keeps the banner in step with the viewer: as the user pages through full-screen
                // images, the banner moves to the same index.
                viewHolder?.bannerLayout()?.setCurrentItem(position)
            }

            override fun onStateChanged(
                imageWatcher: ImageWatcher,
                position: Int,
                uri: Uri,
                state: Int
            ) {
            }
        })

        // banner的回调
        viewHolder?.bannerLayout()?.setOnBannerItemClickListener { curPosition: Int, view: ImageView, views: SparseArray<ImageView>, urls: List<String>?
            ->
            val newList: MutableList<Uri> = ArrayList()
            val array =
                SparseArray<ImageView>()
            // Query strings are stripped before parsing, so a url ending in img.jpg?w=300 becomes
            // img.jpg. Every index maps to the tapped banner view, so the viewer opens from that
            // one view whichever image is shown.
            for (j in 0 until urls!!.size) {
                val subItem: String = urls[j].substringBefore("?")
                TLog.e(TAG, "subItem= $subItem")
                newList.add(Uri.parse(subItem))
                array.put(j, view)
            }

            imageWatcherHelper?.show(view, array, newList, curPosition)
        }
    }

    private fun initRecyclerView(){
        adapter = ClassifyRecyAdapter()
        // Two columns of recommended machines below the header.
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.isAutoMeasureEnabled = true
        findViewById<RecyclerView>(R.id.recy_data)!!.layoutManager = layoutManager
        // Change animations are turned off next, so a favorite update on a row redraws in place
        // without a cross-fade.
        findViewById<RecyclerView>(R.id.recy_data)!!.adapter = adapter
        (findViewById<RecyclerView>(R.id.recy_data)!!.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        // Spacing only: the decoration adds gaps of the medium interval size and draws them
        // transparent.
        val dividerRight = GridItemDecoration.Builder(this)
            .setHead(true)
            .setHor(true)
            .color(resources.getColor(R.color.transparent))
            .size(resources.getDimension(R.dimen.gacha_interval_medium).toInt())
            .build()
        findViewById<RecyclerView>(R.id.recy_data)!!.addItemDecoration(dividerRight)
        // The header is added before any data arrives, which is why initHeaderListeners must run
        // before this method.
        adapter?.addHeaderView(viewHolder?.headerView())
        adapter?.setOnItemClickListener(object :
            BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // A bad position, or a row that is not a LocalMachine, throws on the cast; the
                // exception is swallowed and the tap does nothing.
                try {
                    val entity = adapter.data[position] as LocalMachine
                    UMengStatistics.eventProductDetail(
                        applicationContext,
                        MtaProductType.DirectBuy,
                        jumpMachineId.toString(),
                        MtaTargetType.PAGE_DIRECT_BUY
                    )
                    DIntent.showSwitchTwistEggDirectBuyActivity(
                        this@MachineBuyActivity, entity.machine
                    )
                }catch (e:Throwable){

                }
            }
        })
        adapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Only the like icon and the like count react. Rows without a descMachine are
                // ignored. The row position goes to the presenter, the same value onFavoriteResult
                // and onUnfavoriteResult use to update a row instead of the header.
                when (view.id) {
                    R.id.iv_like, R.id.tv_like_num -> {
                        val machine = adapter.data[position] as LocalMachine
                        val descMachine = machine.descMachine
                        if ((descMachine != null)) {
                            if (descMachine.is_favorite) {
                                collectionPresenter.unfavoriteItem(
                                    descMachine.id,
                                    position,
                                    machine.machine?.source_type
                                )
                            } else {
                                collectionPresenter.favoriteItem(
                                    descMachine.id,
                                    position,
                                    machine.machine?.source_type
                                )
                            }
                        }
                    }
                    else->{
                    }
                }
            }
        })
        adapter?.setEnableLoadMore(true)
        adapter?.setOnLoadMoreListener(object :
            BaseQuickAdapter.RequestLoadMoreListener {
            // Load-more passes true so that onMachineListLoaded appends. The fresh load in
            // loadData passes false, which replaces the rows.
            override fun onLoadMoreRequested() {
                machineBuyPresenter.loadMachineList(
                    jumpMachineId,
                    true
                )
            }
        }, findViewById<RecyclerView>(R.id.recy_data))

    }

    private fun initRefreshLayout(){
        // Pull to refresh runs the same three requests as init and onResume.
        findViewById<GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout)!!.setOnGachaRefreshListener { loadData() }
    }

    /**
     * Requests the detail, the first page of the recommended list and the float icon config. It is
     * called from init, pull to refresh, onResume and after a finished purchase.
     */
    protected fun loadData() {
        machineBuyPresenter.loadEggDetail(jumpMachineId)
        machineBuyPresenter.loadMachineList(jumpMachineId, false)
        noobConfigPresenter.loadNoobConfig(this)
    }

    /**
     * Position -1 marks the page's own machine: its machine bean is updated with favorite(), then
     * the header count is re-read from machine.favorite and drawn as liked. Any other value is a
     * recommended row, passed to the adapter.
     */
    override fun onFavoriteResult(position: Int) {
        if ((position) == -1) {
            eggDetail?.machine?.favorite()
            this.viewHolder?.favoriteCountText()?.text = "${eggDetail?.machine?.favorite}人已收藏"
            this.viewHolder?.favoriteIcon()?.setImageResource(R.mipmap.gacha_icon_machine_buy_like)
            this.viewHolder?.favoriteCountText()?.setTextColor(resources.getColor(R.color.oqs_color_red))
            ToastUtils.show(this, getString(R.string.collection_success))
        } else {
           adapter?.favorite(this@MachineBuyActivity, position)
        }
    }

    /**
     * Mirrors onFavoriteResult: -1 updates the header through unFavorite() and draws it unliked,
     * and any other position goes to the adapter row.
     */
    override fun onUnfavoriteResult(position: Int) {
        if ((position ) == -1) {
            eggDetail?.machine?.unFavorite()
            this.viewHolder?.favoriteCountText()?.text = "${eggDetail?.machine?.favorite}人已收藏"
            this.viewHolder?.favoriteIcon()?.setImageResource(R.mipmap.gacha_icon_machine_buy_unlike)
            this.viewHolder?.favoriteCountText()?.setTextColor(resources.getColor(R.color.gacha_color_gray))
            ToastUtils.show(this, getString(R.string.cancel_collection_success))

        } else {
            adapter?.unFavorite(this@MachineBuyActivity, position)
        }
    }

    override fun onPlayEggResult(responseBean: PlayEggResponseBean) {
    }

    override fun onCollectionLoaded(responseBean: GetCollectionResponseBean, love: Boolean) {
    }


    override fun showError(msg: String) {
        super.showError(msg)
        TLog.d("buy", "msg=$msg")
        // The empty view appears only when the adapter exists and holds no rows. When rows are
        // present, the error leaves the list in view.
        if (adapter?.data?.size == 0) {
            findViewById<ConstraintLayout>(R.id.con_empty_view)!!.visibility = View.VISIBLE
        } else {
            findViewById<ConstraintLayout>(R.id.con_empty_view)!!.visibility = View.GONE
        }
    }


    /**
     * 更新购买按钮
     */
    private fun updateBuyButton(responseBean: EggDetailResponseBean) {
        // A machine not yet on sale gets a gray button and keeps its current text; only machines
        // on sale reach the overridable text step.
        if (responseBean.machine?.isGoingSell == true) {
            findViewById<GachaButtonView>(R.id.oqs_button_view)?.showColorType(GachaButtonView.TYPE_COLOR.TYPE_GRAY)
        } else {
            updateBuyButtonText(responseBean)
        }
    }

    /**
     * A reserve machine gets the booking label on pink; every other machine gets the buy-now label
     * on yellow. Subclasses override this to change both label and color.
     */
    protected open fun updateBuyButtonText(responseBean: EggDetailResponseBean) {
        if (responseBean.machine?.reserve == true) {
            findViewById<TextView>(R.id.tv_commit)!!.text = "立即预订"
            findViewById<GachaButtonView>(R.id.oqs_button_view)?.showColorType(GachaButtonView.TYPE_COLOR.TYPE_PINK)
        } else {
            findViewById<TextView>(R.id.tv_commit)!!.text = "立即购买"
            findViewById<GachaButtonView>(R.id.oqs_button_view)?.showColorType(GachaButtonView.TYPE_COLOR.TYPE_YELLOW)
        }
    }

    private fun onFavoriteToggle(isFavorite: Boolean) {
        if (isFavorite) {
            // -1 tells the result callbacks that the change is for the page's machine, not a list
            // row.
            collectionPresenter.unfavoriteMachine(jumpMachineId, -1)
        } else {
            collectionPresenter.favoriteMachine(jumpMachineId, -1)
        }
    }

    /**
     * 显示底部购买弹窗
     *
     * @param responseBean
     */
    protected open fun showBuyDialog(responseBean: EggDetailResponseBean) {
        // Read once when the dialog opens, so the subpage offset below uses the image count of
        // that detail.
        val machineImgSize = responseBean.machine?.images?.size ?: 0
        val dialogFragment = MachineBuySelectDialogFragment2()
        dialogFragment.setEggDetail(responseBean)
        dialogFragment.setCompleteBuyListener(object : MachineBuyCompleteListener {
            // After a purchase the balance is refreshed and the whole page is reloaded, so the
            // page reflects the purchase.
            override fun onBuyComplete() {
                refreshPoints()
                loadData()
                TLog.d("DirectBuyRefresh", "onCompleteBuy（）")
            }
        })
        dialogFragment.setSelectListener(object : ProductSelectListener {
            override fun onSelect(subPage: Int) {
                try {
                    // Moves the banner past the machine images to the chosen product's page; with
                    // 3 machine images and subPage 2, it goes to page 5. Index errors are
                    // swallowed.
                    viewHolder?.bannerLayout()?.setCurrentItem(machineImgSize + subPage)
                } catch (e: Exception) {
                }
            }
        })
        dialogFragment.showDialogFragment(this)
    }

    /**
     * Ignores both buttons; used for the not-open notice, whose button needs no action.
     */
    class EmptyAlertListener : DlgFragmentBuilder.OnAlertBtnClickListener {
        override fun onCancelBtnClick(alertDlg: BaseDialogFragment) {

        }

        override fun onConfirmBtnClick(alertDlg: BaseDialogFragment) {

        }
    }

    override fun onResume() {
        super.onResume()
        // Returning to the page refreshes the balance and reloads everything, so changes made on
        // screens opened from here show up.
        refreshPoints()
        loadData()
    }

    protected fun refreshPoints() {
        findViewById<RechargeAndPointsLayout>(R.id.recharge_and_point_layout)!!.initPointsAndBalance()
    }

    override fun onMachineListLoaded(mMachineList: LocalMachineList, isLoadmore: Boolean) {
       // In load-more mode a non-null page is appended; an empty page then ends paging, and a
       // non-empty page allows another request. A null page marks the request as failed.
       if (isLoadmore){
            val list = mMachineList.mLocalMachines
           if (list!= null){
               adapter?.addData(list)
               if (list.size > 0) {
                   adapter?.loadMoreComplete()
               } else {
                   adapter?.loadMoreEnd()
               }
           }else{
               adapter?.loadMoreFail()
           }
        }else{
           // A fresh load replaces all rows. The recommend title hides only for a non-null empty
           // list, so a null list keeps it shown.
           adapter?.setNewData(mMachineList.mLocalMachines)
           if (mMachineList.mLocalMachines!=null&&mMachineList.mLocalMachines?.size == 0){
               this@MachineBuyActivity.viewHolder?.recommendTitleLayout()?.visibility = View.GONE
           }else{
               this@MachineBuyActivity.viewHolder?.recommendTitleLayout()?.visibility = View.VISIBLE
           }
        }
    }

    override fun onEggDetailLoaded(responseBean: EggDetailResponseBean) {

        val layout = findViewById<GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout)!!
        finishRefresh(layout)
        // Stored before the updates run, because updatePredictInfo and the header click listeners
        // read this field instead of the argument.
        eggDetail = responseBean

        // A successful detail load hides any empty view left by an earlier error.
        findViewById<ConstraintLayout>(R.id.con_empty_view)!!.visibility = View.GONE
        updateOtherImages(responseBean)
        updateBanner(responseBean)
        updatePrice(responseBean)
        bindProducts(responseBean)
        updateDescription(responseBean)
        updateTitle(responseBean)
        updatePredictInfo()
        refreshFavorite(responseBean)
        updateBuyButton(responseBean)
        updatePurchaseRight(responseBean)
        // Bound again on every load, so the button always buys with the latest detail.
        findViewById<TextView>(R.id.tv_commit)!!.setOnClickListener { tryBuy(responseBean) }
    }
    /**
     * The checks run in this order. With no products nothing happens. A guest is sent to login. A
     * machine on sale opens the buy dialog, and one not yet on sale gets a notice showing
     * open_time times 1000, formatted by TimeUtils.
     */
    protected open fun tryBuy(responseBean: EggDetailResponseBean){
        if (responseBean.products?.size ?:0 <= 0) {
            return
        }
        if (!UserManager.isLogin()) {
            DIntent.showGuideLoginActivity(this)
            return
        }
        if (responseBean.machine?.isGoingSell != true) {
            showBuyDialog(responseBean)
        } else {
            responseBean.machine?.let {
                showNotOpenDialog(
                    "尚未开放购买" + "\n" + "开放时间 " + TimeUtils.getTime(
                        it.open_time.times(1000)
                    )
                )
            }
        }
    }
    private fun updateTitle(response: EggDetailResponseBean) {
        // A missing title leaves the previous title in place.
        response.machine?.title?.let { viewHolder?.titleText()?.text = it }
    }

    private fun updatePredictInfo() {
        // Reads the stored eggDetail, so it must run after onEggDetailLoaded assigns it. With no
        // predict_info, both the text and its icon are hidden.
        if (eggDetail?.machine?.predict_info != null) {
            viewHolder?.predictInfoText()?.visibility = View.VISIBLE
            viewHolder?.predictIcon()?.visibility = View.VISIBLE
            viewHolder?.predictInfoText()?.text = eggDetail?.machine?.predict_info
        } else {
            viewHolder?.predictInfoText()?.visibility = View.GONE
            viewHolder?.predictIcon()?.visibility = View.GONE
        }

    }

    private fun refreshFavorite(response: EggDetailResponseBean) {
        // Missing fields fall back to not favorited and a count of 0.
        val is_favorite = response.machine?.is_favorite ?: false
        val favorite = response.machine?.favorite ?: 0
        updateFavoriteState(is_favorite,favorite)
    }

    private fun updatePurchaseRight(response: EggDetailResponseBean) {
        // Hidden when the quantity is null or 0; any other value shows the notice with one
        // clickable phrase.
        if (response.machine?.purchasing_right_quantity == null || response.machine?.purchasing_right_quantity == 0) {
            viewHolder?.purchaseRightText()?.visibility = View.GONE
        } else {
            viewHolder?.purchaseRightText()?.visibility = View.VISIBLE
            // The underline and the click target cover the same phrase. Tapping it opens the
            // detail page for the buy card kind. LinkMovementMethod is set below because clickable
            // spans in a TextView get no taps without it.
            val builder = GachaSpannableStringBuilder("购买此商品需要消耗一张 购买资格")
                .setSpan(
                    UnderlineSpan(),
                    "购买资格"
                )
                .setSpan(
                    LabelClickableSpan(View.OnClickListener {
                        DIntent.showFunctionCardDetailActivity(
                            this@MachineBuyActivity,
                            FunctionCardKind.Kind_Buy_Card
                        )
                    }),
                    "购买资格"
                )
                .build()
            viewHolder?.purchaseRightText()?.text = (builder)
            //可点击
            viewHolder?.purchaseRightText()?.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun updateBanner(response: EggDetailResponseBean) {
        bannerBeans.clear()
        val urls = response.machineBuyProductImgList
        if (urls != null) {
            for (i in urls.indices) {
                // Each url becomes a banner bean with an empty second field; a null list leaves
                // the banner with no pages.
                val banner = BizerBannerBean(urls[i], "")
                bannerBeans.add(banner)
            }
        }

        viewHolder?.bannerLayout()?.setBannerBeans(bannerBeans)
    }

    private fun updatePrice(response: EggDetailResponseBean){
        // No products disables the commit text and grays the button, then returns before the price
        // and reserve tag are touched, so their old state stays.
        if ((response.products?.size ?: 0) <= 0) {
            findViewById<TextView>(R.id.tv_commit)!!.isEnabled = false
            findViewById<GachaButtonView>(R.id.oqs_button_view)?.showColorType(GachaButtonView.TYPE_COLOR.TYPE_GRAY)
            return
        }
        if (response.products != null && response.products!!.isNotEmpty()) {
            val moneyLabel = resources.getString(R.string.gacha_money_label) + " "
            // The reserve tag is shown only for reserve machines and hidden otherwise.
            val reserve: Boolean = response.machine?.reserve == true
            if (reserve){
                viewHolder?.reserveTag()?.visibility = View.VISIBLE
            }else{
                viewHolder?.reserveTag()?.visibility = View.GONE
            }
            // For reserve machines, the price comes from the preorder price of products with
            // status 1; see calcPriceRange.
            val priceRange = calcPriceRange(response.products, response.machine?.reserve)
            // A single price: the label and the second split part are set at 16sp, and the first
            // part at 24sp.
            if (priceRange.isSamePrice) {
                val bestPriceY = ConvertUtil.convertPrice(priceRange.minPrice)
                // splitPrice gives a pair; its first part gets the large size and its second part
                // the small size.
                val formatPrice: Pair<String, String> = bestPriceY.toString().splitPrice()
                val priceText = "${moneyLabel}${formatPrice.first}${formatPrice.second}"
                viewHolder?.priceText()?.text = GachaSpannableStringBuilder(priceText)
                    .setSpan(
                        AbsoluteSizeSpan(
                            resources.getDimension(R.dimen.textsize_16sp).toInt()
                        ),
                        moneyLabel
                    )
                    .setSpan(
                        AbsoluteSizeSpan(
                            resources.getDimension(R.dimen.textsize_24sp).toInt()
                        ),
                        formatPrice.first
                    )
                    .setSpan(
                        AbsoluteSizeSpan(
                            resources.getDimension(R.dimen.textsize_16sp).toInt()
                        ),
                        formatPrice.second
                    )
                    .build()
            } else {
                // A range is shown as min-max. Both first parts are large, and the label, second
                // parts and dash are small. Each span names the text it covers.
                val bestPrice: Pair<String, String> = ConvertUtil.convertPrice(priceRange.minPrice)!!.splitPrice()
                val bestPIntegerPart = bestPrice.first
                val bestPDecimalPart = bestPrice.second

                val worstPrice: Pair<String, String> = ConvertUtil.convertPrice(priceRange.maxPrice)!!.splitPrice()
                val worstIntegerPart = worstPrice.first
                val worstDecimalPart = worstPrice.second


                val priceText = "${moneyLabel}${bestPIntegerPart}${bestPDecimalPart}-${worstIntegerPart}${worstDecimalPart}"
                viewHolder?.priceText()?.text = GachaSpannableStringBuilder(priceText)
                    .setSpan(
                        AbsoluteSizeSpan(
                            resources.getDimension(R.dimen.textsize_16sp).toInt()
                        ),
                        moneyLabel
                    )
                    .setSpan(
                        AbsoluteSizeSpan(
                            resources.getDimension(R.dimen.textsize_16sp).toInt()
                        ),
                        bestPDecimalPart
                    )
                    .setSpan(
                        AbsoluteSizeSpan(
                            resources.getDimension(R.dimen.textsize_16sp).toInt()
                        ),
                        worstDecimalPart
                    )
                    .setSpan(
                        AbsoluteSizeSpan(
                            resources.getDimension(R.dimen.textsize_24sp).toInt()
                        ),
                        bestPIntegerPart
                    )
                    .setSpan(
                        AbsoluteSizeSpan(
                            resources.getDimension(R.dimen.textsize_24sp).toInt()
                        ),
                        worstIntegerPart
                    )
                    .setSpan(
                        AbsoluteSizeSpan(
                            resources.getDimension(R.dimen.textsize_16sp).toInt()
                        ),
                        "-"
                    )
                    .build()
            }
        } else {
            viewHolder?.priceText()?.text = ""
        }

    }

    /**
     * Rebuilds the extra image column from scratch on each load. The views are added at once and
     * sized when their bitmaps arrive.
     */
    private fun updateOtherImages(response: EggDetailResponseBean) {
        val otherList = response.machine?.other_images
        if ((otherList != null && otherList.isNotEmpty())) {
            viewHolder?.otherImagesTitleLayout()?.visibility = View.GONE
            viewHolder?.otherImagesLayout()?.removeAllViews()
            val array =
                SparseArray<ImageView>()
            otherList.forEachIndexed { index, imageUrl ->
                val otherImg = createProductImageView()
                // The index in the SparseArray matches the url index, so the viewer can map each
                // position back to its own view.
                array.put(index, otherImg)
                LoadImageUtils.loadImageView(
                    otherImg.context,
                    imageUrl,
                    object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            val bitmapWidth = resource.width.toFloat()
                            val bitmapHeight = resource.height.toFloat()
                            val width = DensityUtil.getScreenW(otherImg.context)
                            // Height keeps the bitmap's aspect ratio at full screen width.
                            // Multiplying before dividing keeps integer precision: a 600x900
                            // bitmap on a 1080 wide screen gives 1080 * 900 / 600 = 1620.
                            val height = width * bitmapHeight.toInt() / bitmapWidth.toInt()
                            otherImg.layoutParams.width = width
                            otherImg.layoutParams.height = height

                            otherImg.setImageBitmap(resource)
                            // Layout params were changed in place, so the container is invalidated
                            // to draw the new size.
                            viewHolder?.otherImagesLayout()?.invalidate()
                        }
                    })
                viewHolder?.otherImagesLayout()?.addView(otherImg)
            }
            try {
                var position = viewHolder?.otherImagesLayout()?.childCount ?: 0
                if (position > 0) {
                    // 循环到 childCount 时取不到子 View，抛出的异常在下方被吞掉
                    for (i in 0..position) {
                        val imageView = viewHolder?.otherImagesLayout()?.getChildAt(i) as ImageView
                        // Each image opens the viewer at its own index, over the full list of
                        // extra image urls.
                        imageView.setOnClickListener {
                            val newList: MutableList<Uri> = ArrayList()
                            for (j in otherList.indices) {
                                val subItem = otherList[j]
                                newList.add(Uri.parse(subItem))
                            }
                            imageWatcherHelper?.show(imageView, array, newList, i)
                        }
                    }
                }
            } catch (e: Exception) {

            }
        } else {
            viewHolder?.otherImagesTitleLayout()?.visibility = View.GONE
        }
    }

    /**
     * Width fills the parent and height wraps until the bitmap callback sets an exact size; FIT_XY
     * then stretches the bitmap to that box.
     */
    private fun createProductImageView(): ImageView {
        val imageView = ImageView(this)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.layoutParams = layoutParams
        return imageView
    }

    /**
     * Scans all products once. For a reserve machine, a product with status 1 uses preorder_price
     * and any other uses price; otherwise price is always used. Zero stands for unset, so a zero
     * minimum is replaced by the next price seen. For example, [1200, 800, 1500] gives min 800 and
     * max 1500, not the same price; [0, 500] gives 500 and 500, the same price; an empty or null
     * list gives 0 and 0, the same price.
     */
    fun calcPriceRange(productBeans: List<EggDetailResponseBean.ProductsBean>?, reserve: Boolean?): PriceRange {
        var minPrice = 0
        var maxPrice = 0
        productBeans?.forEach { productBean ->
            if (reserve ?: false) {
                if (productBean.status == 1) {
                    if (minPrice > productBean.preorder_price || minPrice == 0) {
                        minPrice = productBean.preorder_price
                    }
                    if (maxPrice < productBean.preorder_price) {
                        maxPrice = productBean.preorder_price
                    }
                } else {
                    if (minPrice > productBean.price || minPrice == 0) {
                        minPrice = productBean.price
                    }
                    if (maxPrice < productBean.price) {
                        maxPrice = productBean.price
                    }
                }
            } else {
                if (minPrice > productBean.price || minPrice == 0) {
                    minPrice = productBean.price
                }
                if (maxPrice < productBean.price) {
                    maxPrice = productBean.price
                }
            }
        }

        // PriceRange takes the max first, then the min, then the same-price flag.
        return PriceRange(maxPrice, minPrice, minPrice == maxPrice)
    }

    /**
     * Shows at most five round thumbnails. A sixth entry becomes a count label instead, and the
     * loop stops there: with 8 thumbnails the row holds 5 images and a label counting 8.
     */
    private fun showProductThumbnails(thumbnails: List<String>) {
        viewHolder?.productsLayout()?.removeAllViews()
        val imgSize = resources.getDimension(R.dimen.dp_30).toInt()
        val imgMarginLeft = resources.getDimension(R.dimen.gacha_space_small_10x).toInt()

        for (i in 0 until thumbnails.size) {
            if (i <= 4){
                val imageView = LayoutInflater.from(this).inflate(R.layout.item_image_product, null) as ImageView

                imageView.layoutParams = LinearLayout.LayoutParams(imgSize, imgSize);
                (imageView.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL
                // The first image has no left margin, so the row starts flush with its container.
                if (i == 0) {
                    (imageView.layoutParams as LinearLayout.LayoutParams).leftMargin = 0
                } else {
                    (imageView.layoutParams as LinearLayout.LayoutParams).leftMargin = imgMarginLeft
                }
                imageView.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.gacha_shap_round_gray
                )
                LoadImageUtils.loadRoundImage(imageView, thumbnails[i])
                viewHolder?.productsLayout()?.addView(imageView)
            }else{
                val textView = TextView(this)
                val textWidth = resources.getDimension(R.dimen.dp_60).toInt()

                textView.layoutParams = LinearLayout.LayoutParams(textWidth, imgSize);
                (textView.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL
                (textView.layoutParams as LinearLayout.LayoutParams).leftMargin = imgMarginLeft
                textView.setTextColor(ContextCompat.getColor(this, R.color.gacha_color_font_dark))

                textView.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.gacha_shap_round_gray
                )
                textView.gravity = Gravity.CENTER
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.gacha_font_content))
                // The label counts all thumbnails, including the five already shown as images.
                textView.text = "共${thumbnails.size}种"
                viewHolder?.productsLayout()?.addView(textView)
                break
            }

        }
    }

    /**
     * Null products leave the previous thumbnails in place. Tapping the row or the more icon runs
     * the same buy checks as the commit button.
     */
    private fun bindProducts(eggDetail: EggDetailResponseBean?) {
        if (eggDetail == null) return
        eggDetail.products?.let {
            showProductThumbnails(extractImageUrls(it))
            val listener = View.OnClickListener { tryBuy(eggDetail) }
            viewHolder?.productsLayout()?.setOnClickListener(listener)
            viewHolder?.productsMoreIcon()?.setOnClickListener(listener)
        }
    }

    /**
     * Keeps product order and skips products without an image, so thumbnail positions need not
     * match product positions.
     */
    private fun extractImageUrls(products: List<EggDetailResponseBean.ProductsBean>?): ArrayList<String> {
        val urls: ArrayList<String> =
            ArrayList()
        products?.forEach {
            if (it?.image != null) {
                urls.add((it?.image)!!)
            }
        }
        return urls
    }

    private fun updateFavoriteState(isFavorite: Boolean, favorite:Int) {
        // The count is always redrawn; the liked state only decides the text color and the icon.
        this.viewHolder?.favoriteCountText()?.text = "${favorite}人已收藏"
        if (isFavorite) {
            this.viewHolder?.favoriteCountText()?.setTextColor(resources.getColor(R.color.oqs_color_red))
            this.viewHolder?.favoriteIcon()?.setImageResource(R.mipmap.gacha_icon_machine_buy_like)
        } else {
            this.viewHolder?.favoriteCountText()?.setTextColor(resources.getColor(R.color.gacha_color_gray))
            this.viewHolder?.favoriteIcon()?.setImageResource(R.mipmap.gacha_icon_machine_buy_unlike)
        }
    }

    /** 更新背景描述  */
    private fun updateDescription(response: EggDetailResponseBean) {
        // A null description returns before touching visibility, so the earlier state stays. An
        // empty description hides both the text and its label.
        val description = response.machine?.desc ?: return
        if (TextUtils.isEmpty(description)) {
            viewHolder?.descriptionText()?.visibility = View.GONE
            viewHolder?.descriptionLabel()?.visibility = View.GONE
        } else {
            viewHolder?.descriptionText()?.visibility = View.VISIBLE
            viewHolder?.descriptionLabel()?.visibility = View.VISIBLE
            viewHolder?.descriptionText()?.text = description
        }
    }

    override fun onNoobConfigLoaded(response: NoobConfig?, boolean: Boolean) {
        if (response == null) {
            return
        }
        // The float icon shows only when both imageSize values are nonzero; a size of (0, 120) or
        // a missing size hides it.
        if ((response.machine_float_icon?.imageSize?.first?:0) == 0||(response.machine_float_icon?.imageSize?.second?:0) ==0){
            findViewById<SuspendButton>(R.id.fl_noob_buttom)?.visibility = View.GONE
        }else{
            findViewById<SuspendButton>(R.id.fl_noob_buttom)?.visibility = View.VISIBLE
            findViewById<SuspendButton>(R.id.fl_noob_buttom)!!.setData(response.machine_float_icon)
            val layoutParams = findViewById<SuspendButton>(R.id.fl_noob_buttom)?.layoutParams as? ConstraintLayout.LayoutParams
            // The layout size is set straight from imageSize, and a missing value falls back to 0.
            layoutParams?.width = response.machine_float_icon?.imageSize?.first?:0
            layoutParams?.height = response.machine_float_icon?.imageSize?.second?:0
            LoadImageUtils.loadImage(findViewById<SuspendButton>(R.id.fl_noob_buttom)!!,response.machine_float_icon?.image)
            // A tap routes to the icon's uri when one is present and otherwise does nothing.
            findViewById<SuspendButton>(R.id.fl_noob_buttom)?.setOnClickListener {
                response.machine_float_icon?.uri?.let { uri ->
                    RouterUtils.startActivity(
                        this@MachineBuyActivity,
                        uri)
                }
            }
        }

    }
    override fun onBackPressed() {
        // The image viewer gets the back press first; the activity goes back only when the viewer
        // does not report it as handled.
        if (imageWatcherHelper?.handleBackPressed() !=true){
            super.onBackPressed()
        }
    }

    fun onFavoriteEventSubscribed(d: Disposable) {
        favoriteEventDisposable = d
    }

    override fun onDestroy() {
        // Disposed before super, so no later bus event reaches the adapter of a destroyed page.
        favoriteEventDisposable?.dispose()
        favoriteEventDisposable = null
        super.onDestroy()
    }

    private fun showNotOpenDialog(message: String) {
        // A single-button notice with a fixed title and confirm text; the listener ignores the
        // press.
        AlertDialogFragment2()
            .setCenterMsg(message)
            .setTitleTxt("提示")
            .showCancelBtn(false)
            .setConfirmText("确定")
            .setOnAlertBtnListener(EmptyAlertListener())
            .showDialogFragment(this)
    }
}
