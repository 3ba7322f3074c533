/*
 * Shows the beginner area screen. It loads the user's profile and the beginner info through two
 * presenters, then fills a header and a tab strip whose tabs swap fragments into one container.
 * refresh starts both loads and runs once in init and again on every RefreshEvent posted on RxBus
 * while the lifecycle binding is active. showNoobInfo builds the tabs only when the presenter
 * reports none yet, and it stores the info that the share button later reads. The deposit and
 * check-in fragments report prize taps back here, which opens a detail overlay that a tap on it
 * closes.
 */
package cc.topop.sellevan.ui.noob.view

import android.os.Bundle
import android.view.View
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.NoobInfo
import cc.topop.sellevan.bean.responsebean.RafflePrize
import cc.topop.sellevan.bean.responsebean.User
import cc.topop.sellevan.common.ext.getNoobHelpH5Url
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.SystemBarUtils
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseFragment
import cc.topop.sellevan.ui.mine.myinfo.contract.MineView
import cc.topop.sellevan.ui.mine.myinfo.model.MineModel
import cc.topop.sellevan.ui.mine.myinfo.presenter.MinePresenter
import cc.topop.sellevan.common.utils.FragmentSwitcher
import cc.topop.sellevan.ui.noob.contract.NoobMachineView
import cc.topop.sellevan.ui.noob.contract.NoobPresenter
import cc.topop.sellevan.ui.noob.model.NoobModel
import cc.topop.sellevan.ui.noob.presenter.NoobPresenterImpl
import cc.topop.sellevan.ui.mine.achieve.view.AchieveFragment
import cc.topop.sellevan.ui.noob.adapter.Day7ProductClickListener
import cc.topop.sellevan.ui.noob.widget.TabType
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_noob.*

class NoobMainAcitivity : BaseActivity(), NoobMachineView, MineView {
    // KEY_TAB names the intent extra, and the other keys are tab identifier strings; KEY_MACHINE
    // is also the field default for initialTab.
    companion object {
        val KEY_MACHINE = "machine"
        val KEY_DEPOSIT = "deposit"
        val KEY_CHECKIN = "checkin"
        val KEY_VIP = "vip"
        val KEY_ACHIEVE = "achieve"
        val KEY_TAB = "tab" // 接收外部传入的默认需要选中的Tab标识
    }

    private val tabSwitcher = FragmentSwitcher() // Tab切换器
    // getFragmentForTab creates each fragment on first request and reuses it afterwards, so
    // switching back to a tab keeps its instance.
    var machineFragment: NoobMachineFragment? = null
    var checkInFragment: NoobCheckInFragment? = null
    var vipFragment: NoobVipFragment? = null
    var depositFragment: NoobDepositFragment? = null
    var achieveFragment: AchieveFragment? = null

    lateinit var mPresenter: NoobPresenter
    lateinit var mMinePresenter: MinePresenter
    // Only showHalo sets this, so it stays null until the first beginner info arrives and share
    // taps before that do nothing.
    var info: NoobInfo? = null
        private set
    // This value is passed to bindTabs, and init overwrites it with the intent extra, which is
    // null when the caller gave no KEY_TAB.
    private var initialTab: String? = KEY_MACHINE

    override fun setLayout(): Int {
        return R.layout.activity_noob
    }

    override fun init(savedInstanceState: Bundle?) {
        mPresenter = NoobPresenterImpl(this, NoobModel())
        mMinePresenter = MinePresenter(this, MineModel())
        initialTab = intent.getStringExtra(KEY_TAB)
        // The first load passes false, and reloads triggered by RefreshEvent pass true; the flag
        // is forwarded as isRefresh to getNoobInfo.
        refresh(false)

        // 监听刷新事件
        RxBus.getDefault()?.toObservable(RefreshEvent::class.java)
            ?.compose(this.bindToLifecycle())
            ?.subscribe(object : Observer<RefreshEvent<*>> {
                override fun onSubscribe(d: Disposable) { }
                // Any RefreshEvent, whatever its payload type, reloads both user and beginner
                // info, and stream errors are ignored.
                override fun onNext(t: RefreshEvent<*>) {
                    refresh(true)
                }
                override fun onError(e: Throwable) { }
                override fun onComplete() { }
            })

        // 在标题栏显示“新手专区”
        tv_title.text = "新手专区"
        iv_share?.setOnClickListener { view -> handleShareClick(view) }
        iv_help?.setOnClickListener { view -> handleHelpClick(view) }
        cl_detail.setOnClickListener { view -> handleDetailCloseClick(view) }
        // The prize detail overlay starts hidden and only becomes visible through a prize tap in
        // the deposit or check-in tab.
        cl_detail.visibility = View.GONE

        // 留一个状态栏的位置
        v_top.post { applyStatusBarHeight() }
    }

    // The two requests are sent one after the other without waiting, and their results come back
    // through onUserLoaded and showNoobInfo.
    fun refresh(isRefresh:Boolean) {
        mMinePresenter.getUserInfo()
        mPresenter.getNoobInfo(isRefresh)
    }

    override val isImmersionBarEnabled: Boolean
        get() = true

    // Returns the cached fragment for the tab, creating and storing it on first use. For DEPOSIT
    // and CHECKIN the prize click listener is set on every call, cached instances included, so a
    // tap fills iv_detail_image and tv_detail_title from the tapped RafflePrize and shows
    // cl_detail.
    private fun getFragmentForTab(type: TabType): BaseFragment {
        return when (type) {
            TabType.MACHINE -> machineFragment ?: NoobMachineFragment().also {
                machineFragment = it
            }

            TabType.DEPOSIT -> (depositFragment ?: NoobDepositFragment().also {
                depositFragment = it
            }).also {
                it.mDay7ProductClickListener = object : Day7ProductClickListener {
                    override fun onClick(position: Int, mData: RafflePrize) {
                        cl_detail.visibility = View.VISIBLE
                        LoadImageUtils.loadImage(iv_detail_image, mData?.prize_image)
                        tv_detail_title.text = mData?.prize_name
                    }
                }
            }

            TabType.CHECKIN -> (checkInFragment ?: NoobCheckInFragment().also {
                checkInFragment = it
            }).also {
                it.mDay7ProductClickListener = object : Day7ProductClickListener {
                    override fun onClick(position: Int, mData: RafflePrize) {
                        cl_detail.visibility = View.VISIBLE
                        LoadImageUtils.loadImage(iv_detail_image, mData?.prize_image)
                        tv_detail_title.text = mData?.prize_name
                    }
                }
            }

            TabType.VIP -> vipFragment ?: NoobVipFragment().also {
                vipFragment = it
            }

            TabType.ACHIEVE -> achieveFragment ?: AchieveFragment().also {
                achieveFragment = it
            }
        }
    }

    // The tab strip's callback calls this, and FragmentSwitcher gets the tab title along with the
    // fragment and fl_container.
    private fun showTab(type: TabType) {
        tabSwitcher.switchFragment(
            supportFragmentManager, // 使用FragmentManager
            getFragmentForTab(type), // 获取对应Fragment
            type.tabTitle, // 使用TabType的标题
            R.id.fl_container // 内容容器ID
        )
    }

    // Shows fragment_quantity as the halo count and keeps info for handleShareClick.
    private fun showHalo(info: NoobInfo) {
        tv_mine_halo.text = "我的光环: ${info.fragment_quantity}"
        this.info = info
    }

    // For example, level 3 gives "Lv3", and exp 40 with next_level_exp 100 gives "40/100". The
    // gold text keeps its previous value when gold is null.
    private fun showUser(user: User) {
        LoadImageUtils.loadImage(iv_avatar, user.image)
        tv_name.text = user.nickname
        tv_level.text = "Lv" + user.level
        tv_experience.text = "${user.exp}/${user.next_level_exp}"
        user.gold?.let {
            tv_mine_gold.text = "我的欧币: " + ConvertUtil.convertPrice(it)
        }
    }

    // When hasTabs is false, the tab strip is bound with initialTab and each tab selection calls
    // showTab. The halo is updated on every call, refreshes included.
    override fun showNoobInfo(info: NoobInfo, hasTabs: Boolean) {
        if (!hasTabs) {
            ll_tab_layout.bindTabs(info, initialTab) { type -> showTab(type) }
        }
        showHalo(info)
    }

    override fun onUserLoaded(user: User) {
        showUser(user)
    }

    private fun handleShareClick(view: View) {
        // Shares only when info has loaded and carries share_data.
        info?.let {
            it.share_data?.let { shareData -> WeChatUtils.shareWechatMiniProject(this, shareData) }
        }
    }

    private fun handleHelpClick(view:View) {
        RouterUtils.startActivity(this, getNoobHelpH5Url())
    }

    private fun handleDetailCloseClick(view:View) {
        // A tap anywhere on the overlay hides it.
        if(cl_detail.visibility == View.VISIBLE) {
            cl_detail.visibility = View.GONE
        }
    }

    private fun applyStatusBarHeight() {
        // Runs from a post in init so that v_top is attached before its layoutParams are read, and
        // sets the spacer to the status bar height under the immersive bar.
        v_top.layoutParams.height = SystemBarUtils.getStatusBarHeight(v_top.context)
    }
}
