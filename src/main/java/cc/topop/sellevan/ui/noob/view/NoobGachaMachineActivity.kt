/*
 * Runs the beginner gacha screen and acts as the view for two presenters: a gacha presenter for
 * play and draw results, and a noob presenter for machine and fragment info. On each resume it
 * asks both presenters to reload and refreshes the recharge balance. Machine data comes back
 * through showNoobMachine, which fills the labels and hands the data to the machine layout. A play
 * tap in that layout calls the gacha presenter's play, and its success callback onDrawSuccess maps
 * the first prize to display fields, then opens the result screen after a jump animation. One
 * image watcher serves both the layout's image taps and the back button.
 */
package cc.topop.sellevan.ui.noob.view

import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import cc.topop.sellevan.R
import cc.topop.sellevan.data.mapper.ItemMapper
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.responsebean.CouponResponseBean
import cc.topop.sellevan.bean.responsebean.NoobInfo
import cc.topop.sellevan.bean.responsebean.NoobMachine
import cc.topop.sellevan.bean.responsebean.NoobTasks
import cc.topop.sellevan.bean.responsebean.RaffleAssistBoxPrize
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.SimpleLoader
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.gacha.contract.GachaPresenter
import cc.topop.sellevan.common.callback.ImageClickListener
import cc.topop.sellevan.ui.gacha.contract.MachineView
import cc.topop.sellevan.ui.noob.contract.NoobMachineView
import cc.topop.sellevan.ui.noob.contract.NoobPresenter
import cc.topop.sellevan.ui.gacha.model.GachaRepository
import cc.topop.sellevan.ui.noob.model.NoobModel
import cc.topop.sellevan.ui.gacha.presenter.GachaPresenterImpl
import cc.topop.sellevan.ui.noob.presenter.NoobPresenterImpl
import cc.topop.sellevan.ui.machinebox.view.RechargeLayout
import cc.topop.sellevan.ui.noob.widget.NoobGachaMachineLayout
import cc.topop.sellevan.ui.noob.widget.PlayListener
import cc.topop.sellevan.ui.widget.StrokeTextView
import cc.topop.sellevan.ui.widget.imagewatcher.ImageWatcherHelper
import kotlinx.android.synthetic.main.activity_noob_gacha_machine.*

/**
 * 新手扭蛋界面
 */
class NoobGachaMachineActivity() : BaseActivity(), MachineView, View.OnClickListener,
    NoobMachineView {

    // Looks up the included recharge layout on every call, then asks it to re-read the balance;
    // the !! throws if the layout has no view with this id.
    private fun refreshRechargeLayout() {
        val rechargeLayout: RechargeLayout = findViewById(R.id.inclu_recharge)!!
        rechargeLayout.refreshBalance()
    }

    override fun getTrackPageName(): String = "新手扭蛋"

    // Set in init; reading any of these three before that throws
    // UninitializedPropertyAccessException.
    lateinit var mPresenter: GachaPresenter
    lateinit var mNoobPresenter: NoobPresenter
    lateinit var iwHelper: ImageWatcherHelper
    // Both presenters get this activity as their view and a fresh repository or model, and the
    // image watcher is built before initViews registers listeners that call into them.
    override fun init(savedInstanceState: Bundle?) {
        mPresenter = GachaPresenterImpl(this, GachaRepository())
        mNoobPresenter = NoobPresenterImpl(this, NoobModel())
        iwHelper = ImageWatcherHelper.with(this, SimpleLoader())
        initViews()
    }

    override fun setLayout(): Int = R.layout.activity_noob_gacha_machine

    private fun initViews() {
        // Post, collection and camera icons are hidden but still get the shared click listener;
        // while GONE they receive no taps.
        iv_post_relate.visibility = View.GONE
        iv_coll_list.visibility = View.GONE
        iv_camera.visibility=View.GONE
        iv_post_relate.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        iv_coll_list.setOnClickListener(this)
        iv_tab_cabinet.setOnClickListener(this)
        iv_camera.setOnClickListener(this)
        // With the safe call no play listener is set if the layout is absent; a play tap only
        // forwards to the gacha presenter, whose result arrives in onDrawSuccess or showError.
        noob_machine_layout?.mPlayListener = (object : PlayListener {
            override fun onPlay() {
                mPresenter.play()
            }
        })
    }

    override fun showNoobInfo(info: NoobInfo, refresh: Boolean) {
        // Only fragment_quantity is shown, padded with spaces on both sides.
        tv_noob_machine_fragment_count.setText("  我的光环：" + info.fragment_quantity + "  ")
    }

    override fun showError(msg: String) {
        super.showError(msg)

    }

    override fun getNavigationBottomColor(): Int? = R.color.black // 全面屏虚拟按键应用

    override fun showNoobTasks(mNoobTasks: NoobTasks) {

    }

    /**
     * 扭蛋机信息获取，更新内容
     */
    override fun showNoobMachine(mNoobMachine: NoobMachine) {

        tv_noob_machine_name.setText("新手扭蛋机")
        tv_noob_machine_tip.setText(mNoobMachine.free_machine?.description)
        // A null free_machine makes toString give "null", so the price text reads "null " in that
        // case.
        val price = mNoobMachine.free_machine?.consume_amount.toString() + " "
        val result = " $price" + "光环/次 "
        val priceText = SpannableStringBuilder(result)
        // Example: consume_amount 10 gives price "10 " and result " 10 光环/次 "; indexOf returns 1
        // and priceEnd 4, so only "10 " takes the larger size.
        val priceStart = result.indexOf(price)
        val priceEnd = priceStart + price.length
        // getDimension returns pixels, truncated to Int, and the one-argument AbsoluteSizeSpan
        // reads its size as pixels; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from
        // taking the size.
        priceText.setSpan(
            AbsoluteSizeSpan(resources.getDimension(R.dimen.textsize_21sp).toInt()),
            priceStart,
            priceEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv_noob_machine_price.text = priceText
        tv_noob_machine_count_already_draw.setText("  已抽 " + mNoobMachine.free_machine?.draw_times + " 次  ")
        // The listener is replaced on every machine refresh; a tapped image opens in the watcher
        // along with the whole position-to-view mapping and URI list.
        noob_machine_layout?.mIImageListClickListener = (object : ImageClickListener {
            override fun onClick(
                clickedImage: ImageView,
                mapping: SparseArray<ImageView>,
                uris: List<Uri>
            ) {
                iwHelper.show(clickedImage, mapping, uris)
            }
        })
        // Unlike the safe calls above, this call throws if the layout view is absent.
        noob_machine_layout.setData(mNoobMachine)

    }

    /**
     * 扭蛋抽赏，请求成功回调，刷新页面数据
     */
    override fun onDrawSuccess(mRaffleAssistBoxPrize: RaffleAssistBoxPrize) {
        // Gacha data is reloaded as soon as the draw succeeds, even when the prize turns out to
        // have no items.
        mPresenter.loadData()
        TLog.d(TAG, "onNoobMachineDrawSuccess -> ${mRaffleAssistBoxPrize}")
        if ((mRaffleAssistBoxPrize.prize?.items?.size ?: 0) > 0) {
            // The size check above ensures the list is non-empty here, so the !! and itemList[0]
            // read the first prize.
            val dataList = mRaffleAssistBoxPrize.prize?.items!!
            val itemList = ItemMapper().map(dataList)
            // Only the first mapped item is shown; any further items are ignored.
            val item = itemList[0]
            var name: String? = ""
            var image: String? = ""
            var type: Int = item.itemType
            var des: String = ""
            var id: Int? = null
            // Each branch casts value to the bean class for that type, so a value of another class
            // throws ClassCastException. An unlisted type leaves name and image as "", so nothing
            // is shown.
            when (item.itemType) {
                BaseBeanNoData.ReceiveBean.ItemBean.TYPE_COUPON -> {
                    item as BaseBeanNoData.ReceiveBean.ItemBean<*>
                    val value =
                        item.value as CouponResponseBean.CouponsBean?
                    name = value?.title
                    image = value?.image
                    id = value?.id
                    des = value?.description ?: ""
                }
                BaseBeanNoData.ReceiveBean.ItemBean.TYPE_POINT -> {
                    item as BaseBeanNoData.ReceiveBean.ItemBean<*>
                    val value =
                        item.value as BaseBeanNoData.ReceiveBean.ItemBean.TypePointBean?
                    name = value?.title
                    image = value?.image
                    id = value?.id?.toInt()
                    des = value?.description ?: ""
                }
                BaseBeanNoData.ReceiveBean.ItemBean.TYPE_GACHA -> {
                    item as BaseBeanNoData.ReceiveBean.ItemBean<*>
                    val value =
                        item.value as BaseBeanNoData.ReceiveBean.ItemBean.TypeGachaBean?
                    name = value?.name
                    image = value?.image
                    id = value?.id
                    des = value?.description ?: ""
                }
                BaseBeanNoData.ReceiveBean.ItemBean.TYPE_LUCK,
                BaseBeanNoData.ReceiveBean.ItemBean.TYPE_TOOL,
                BaseBeanNoData.ReceiveBean.ItemBean.TYPE_GOLE -> {
                    item as BaseBeanNoData.ReceiveBean.ItemBean<*>
                    val value =
                        item.value as BaseBeanNoData.ReceiveBean.TypeValueBean?
                    name = value?.name
                    image = value?.image
                    des = value?.description ?: ""
                    id = value?.id?.toInt()
                }
                BaseBeanNoData.ReceiveBean.ItemBean.TYPE_FRAGMENT -> {
                    item as BaseBeanNoData.ReceiveBean.ItemBean<*>
                    val value =
                        item.value as BaseBeanNoData.ReceiveBean.TypeValueBean?
                    name = value?.name
                    image = value?.image
                    des = value?.description ?: ""
                    id = value?.id?.toInt()
                }
                BaseBeanNoData.ReceiveBean.ItemBean.TYPE_EXTRA -> {
                    item as BaseBeanNoData.ReceiveBean.ItemBean<*>
                    val value =
                        item.value as BaseBeanNoData.ReceiveBean.TypeValueBean?
                    name = value?.name ?: value?.title
                    image = value?.image
                    des = value?.description ?: ""
                    id = value?.id?.toInt()
                }
            }
            // The refresh event goes out for every non-empty prize, whether or not the result
            // screen then opens.
            RxBus.getDefault()?.post(RefreshEvent<Boolean>(true))
            // Only the literal "" blocks the result; a null name or image passes this test, which
            // is why the call below turns nulls into "" and a null id into 0.
            if (name!= "" && image != "") {
                // The result screen opens only from the animation's completion callback.
                noob_machine_layout.playJumpAnimation {
                    TLog.d("noob_result", "data - > ${item}")
                    DIntent.showNoobResultActivity2(this, name ?: "", image ?: "",id ?:0, type, des)
                }
            }
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_post_relate -> {

            }
            R.id.iv_back -> {
                // Closes through the app-wide activity manager rather than by calling finish
                // directly.
                AppActivityManager.getAppManager().finishActivity(this)
            }
            R.id.iv_coll_list -> {

            }
            R.id.iv_tab_cabinet -> {
                DIntent.showEggCabinetActivity(this)
            }
            R.id.iv_camera -> {
                DIntent.openPublishActivity(this)
            }
            2131299182 -> {
                DIntent.showRechargeActivity(this)
            }
        }
    }

    override fun onBackPressed() {
        // The image watcher gets the back press first, so an open viewer closes before the
        // activity does.
        if (!iwHelper.handleBackPressed()) {
            super.onBackPressed()
        }
    }

    // Runs on first display and on every return. It reloads gacha data, reloads the machine with
    // true and refreshes the balance, so values changed on other screens show here.
    override fun onResume() {
        super.onResume()
        mPresenter.loadData()
        mNoobPresenter.loadNoobMachine(true)
        refreshRechargeLayout()
    }
}
