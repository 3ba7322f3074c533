/*
 * Shows the detail screen of a free raffle and the actions a user can take on it. The view model
 * loads the detail when the screen starts, on pull-to-refresh, after a join result and after an OK
 * result for request code 100. Each loaded detail rebuilds one recycler with up to three row types
 * (header, luck and prizes) and reconfigures the bottom button, whose text and click action depend
 * on the extension type and the joined flag. A join result refreshes the detail and may share to
 * WeChat, based on the shareAfterJoin flag set by the click handler and the shareData saved from
 * the latest detail. A finished raffle the user joined shows a win or no-win popup once per id,
 * tracked as a space-separated string stored through SPUtils.
 */
package cc.topop.sellevan.ui.raffle

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.requestbean.RaffleJoinRequest
import cc.topop.sellevan.bean.responsebean.RaffleAssist
import cc.topop.sellevan.bean.responsebean.RaffleAward
import cc.topop.sellevan.bean.responsebean.RaffleDetail_Luck
import cc.topop.sellevan.bean.responsebean.RaffleDetail_Prizes
import cc.topop.sellevan.bean.responsebean.RaffleDetail_header
import cc.topop.sellevan.bean.responsebean.RaffleExtensionType
import cc.topop.sellevan.bean.responsebean.RaffleState
import cc.topop.sellevan.bean.responsebean.RaffleType
import cc.topop.sellevan.bean.responsebean.ShareData
import cc.topop.sellevan.bean.responsebean.User
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.utils.BitmapUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.PermissionUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.common.utils.check.GachaCheckUtils
import cc.topop.sellevan.common.utils.decoration.CommonLinearDecoration
import cc.topop.sellevan.databinding.ActivityRaffleDetailBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.pop.TipsPop
import cc.topop.sellevan.ui.raffle.model.RaffleViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which the framework needs to create the activity; getLayoutId returns whatever layout was
 * passed.
 */
class RaffleDetailActivity(private val layoutId: Int = R.layout.activity_raffle_detail) :
    NewBaseVMActivity<RaffleViewModel, ActivityRaffleDetailBinding>() {

    override fun getLayoutId(): Int = layoutId
    /**
     * Read from the "id" intent extra as an Int and widened; a missing extra leaves 0, which is
     * still sent to the view model.
     */
    private var raffleId: Long = 0

    /**
     * Compared only in onActivityResult, where a matching OK result clears autoJump and reloads
     * the detail.
     */
    private val activityRequestCode = 100

    // 是否需要自动跳转进入助力页面
    private var autoJump: Boolean = false
    /**
     * Set to true just before a non-assist join and to false before an assist join;
     * onJoinSucceeded reads it to decide whether to share after joining.
     */
    private var shareAfterJoin: Boolean = false
    /**
     * Replaced on every detail load, including with null; onJoinSucceeded shares only when it
     * holds a value.
     */
    private var shareData: ShareData? = null

    override fun titleInit() {
        // Runs in titleInit, so raffleId and autoJump are set before initView issues the first
        // load.
        raffleId = intent.getIntExtra("id", 0).toLong()
        autoJump = intent.getBooleanExtra("is_auto_jump", false)
        initTitle(
            title = "0元抽奖"
        )
    }

    // 事件初始化
    override fun initView() {
        // 初始化
        setupSwipeRefresh()
        // 刷新
        mModel().getRaffleDetail(raffleId)
    }


    /**
     * 初始化下拉刷新
     */
    private fun setupSwipeRefresh() {
        // Load-more is disabled because the screen shows one detail object; getRaffleDetailSuccess
        // calls finishRefresh to end the spinner.
        mBinding().swipeRefreshLayout.apply {
            setEnableLoadMore(false)
            setOnRefreshListener {
                // A refresh reloads the same raffleId and goes through the same observer as the
                // first load.
                mModel().getRaffleDetail(raffleId)
            }
        }
    }


    // 订阅
    override fun registerObserver() {
        // The double-bang throws if the view model posts null, so only non-null details are
        // expected here.
        mModel().raffleDetailRes.observe(this) { raffleDetail ->
            getRaffleDetailSuccess(raffleDetail!!)
        }
        // The posted value is ignored; any emission counts as a successful join.
        mModel().joinRaffleRes.observe(this) {
            onJoinSucceeded()
        }
    }

    /**
     * 数据填充
     */
    private fun getRaffleDetailSuccess(raffleDetail: RaffleAssist) {
        // Called on every load, so it also ends a refresh started by the swipe gesture.
        mBinding().swipeRefreshLayout.finishRefresh()
        shareData = raffleDetail.raffleOrigionShareData
        // Binding the button first lets it pick up the auto-jump and popup checks before the list
        // is rebuilt.
        bindCommitButton(raffleDetail)
        val detailItems = buildItems(raffleDetail)
        // A new layout manager and adapter are created on each load, so every refresh rebuilds the
        // whole list from the new detail.
        mBinding().raffleDetailRecycle.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding().raffleDetailRecycle.adapter = object : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(detailItems) {
            // 0：头部，1：幸运值，2：奖品
            init {
                addItemType(0, R.layout.item_raffle_detail_header)
                addItemType(1, R.layout.item_raffle_detail_luck)
                addItemType(2, R.layout.item_raffle_detail_prizes)
            }

            override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
                // The view type comes from each item's own type, matching the three layouts
                // registered in init; buildItems produces types 0, 1 and 2 in that order.
                when (helper.itemViewType) {
                    0 -> {
                        // The header row takes its cover and title from the captured raffleDetail
                        // rather than from the header item, while bindHeader reads the item.
                        LoadImageUtils.loadImage(helper.getView(R.id.iv_cover), raffleDetail.image)
                        helper.setText(R.id.tv_raffle_title, raffleDetail.title)
                        bindHeader(helper, item)
                    }
                    1 -> setLuckLayoutData(helper, item)
                    2 -> setPrizesLayoutData(helper, item)
                }
            }
        }

        // 点击子项时弹出保存图片对话框
        (mBinding().raffleDetailRecycle.adapter as BaseQuickAdapter<*, *>).setOnItemChildClickListener { _, _, _ ->
            SaveImageDialog(this).setOnSaveListener {
                // Any child click in the list (the tv_attention view registered in
                // setPrizesLayoutData) opens the save dialog; only after permission is granted is
                // the bundled mipmap decoded and saved, and a denial only shows a toast.
                PermissionUtils.requestPermission(
                    {
                        BitmapUtil.saveImageToGallery(
                                BitmapFactory.decodeResource(
                                        resources,
                                        R.mipmap.gacha_icon_offical_code
                                )
                        ) {
                            ToastUtils.showShortToast("成功保存到相册")
                        }
                    },
                    {
                        ToastUtils.showShortToast("请授予存储权限")
                    }
                )
            }
        }
    }

    /**
     * 打开助力页面
     */
    private fun openAssistActivity() {
        // raffleId is narrowed back to Int for the assist screen.
        DIntent.showRaffleAssistActivity(this@RaffleDetailActivity, raffleId.toInt())
    }

    /**
     * 设置底部按钮
     */
    private fun bindCommitButton(raffleDetail: RaffleAssist) {
        // 设置分享按钮，已结束的不显示
        // 是否显示底部按钮
        mBinding().tvCommit.visibility = if (raffleDetail.status == RaffleState.STATE_FINISH) View.GONE else View.VISIBLE
        // 显示文案
        mBinding().tvCommit.text = if (raffleDetail.extension_type == RaffleExtensionType.EXTENSION_TYPE_ASSIST && raffleDetail.joined) "去助力"
        else if (raffleDetail.extension_type == RaffleExtensionType.EXTENSION_TYPE_ASSIST || !raffleDetail.joined) "立即参与"
        else "提高幸运值"
        // 添加点击事件
        mBinding().tvCommit.setOnClickListener {
            // The label above follows the same branches as this handler: assist and joined gives
            // "去助力" (open assist), assist and not joined gives "立即参与" (join without sharing),
            // non-assist and not joined gives "立即参与" (join then share), and non-assist and joined
            // gives "提高幸运值" (share directly).
            if (raffleDetail.extension_type != RaffleExtensionType.EXTENSION_TYPE_ASSIST) {
                if (raffleDetail.joined) {    // 已经参与的可以分享给朋友来提高幸运值
                    if (raffleDetail.raffleOrigionShareData != null)
                        // If the detail carried no share data, the click does nothing.
                        WeChatUtils.shareWechatMiniProject(this, raffleDetail.raffleOrigionShareData!!)
                } else {
                    // The join runs only inside the bind-WeChat check's callback and only when
                    // WeChat is installed, because the success path shares to a WeChat mini
                    // program.
                    GachaCheckUtils.checkBindWechat({
                        if (WeChatUtils.isWeChatAppInstalled(this)) {
                            shareAfterJoin = true
                            // Setting the flag before the request means onJoinSucceeded will share
                            // once the join result arrives.
                            mModel().raffleJoin(raffleId, RaffleJoinRequest(null))
                        } else
                            ToastUtils.show(
                                this,
                                "参与抽奖需要安装微信！"
                            )
                    })
                }
            } else {    // 助力类型
                if (raffleDetail.joined) {
                    openAssistActivity()
                } else {
                    shareAfterJoin = false
                    // For the assist type a join does not share; after the refresh the button text
                    // becomes "去助力" and the next tap opens the assist screen.
                    mModel().raffleJoin(raffleId, RaffleJoinRequest(null))
                }
            }
        }
        // 是否自动跳转进入助力页面
        if (autoJump && mBinding().tvCommit.textView.text == "去助力" && raffleDetail.status != RaffleState.STATE_FINISH) {
            // The check compares the label that was just set, so it passes only for a joined,
            // unfinished assist raffle; autoJump is cleared only in onActivityResult, so every
            // reload before that opens the assist screen again.
            openAssistActivity()
        }
        // 是否弹中奖通知弹窗
        if (raffleDetail.status == RaffleState.STATE_FINISH && raffleDetail.joined) {
            // Holds the ids whose result popup has already been shown, each followed by a space,
            // so the popup appears once per raffle across visits.
            val ids = SPUtils.getInstance().getString("raffle_ids", "")
            // Ids are compared whole, so a finished id of 3 does not match an earlier stored "123".
            if (!ids.split(" ").contains(raffleDetail.id.toString())) {
                // 存一下已经展示过的ID
                SPUtils.getInstance().putString("raffle_ids",
                    ids + "${raffleDetail.id} ")
                // 达到100条就删掉一半再存
                try {
                    // The string is read after the append. With 99 stored ids plus the trailing
                    // space, split yields 100 parts; subList(50, 99) keeps parts 50 to 98, which
                    // are the 49 newest ids, and a trailing space is added back.
                    val oldIds = SPUtils.getInstance().getString("raffle_ids", "")
                    if (oldIds.split(" ").size == 100) {
                        SPUtils.getInstance().putString("raffle_ids",
                            oldIds.split(
                                " "
                            ).subList(50, 99).joinToString(" ") + " ")
                    }
                } catch (e: Throwable) {
                    // 忽略异常
                }
                // 显示弹窗
                if (raffleDetail.winAPrize != null) {
                    // A non-null winAPrize means the user won; otherwise a no-win tip is shown.
                    WinPrizeDialog(this).setPrize(
                        raffleDetail.winAPrize!!
                    ).showDialog()
                } else {
                    TipsPop(this,
                        "未中奖", "谢谢参与!",
                        cancelText = "" ).showOqsPop()
                }
            }
        }
    }

    /**
     * 参与成功后的处理
     */
    private fun onJoinSucceeded() {
        // The refresh rebuilds the button, so its label and action switch to the joined variants.
        ToastUtils.showShortToast("参与成功")
        // 刷新
        mModel().getRaffleDetail(raffleId)
        // shareData is whatever the most recently observed detail stored, so the share uses data
        // from before this join's refresh.
        if (shareAfterJoin && shareData != null) {
            WeChatUtils.shareWechatMiniProject(this, shareData!!)
        }
    }

    /**
     * 幸运值数量绑定
     */
    private fun setLuckLayoutData(helper: BaseViewHolder, item: MultiItemEntity) {
        // Only called for view type 1, so the cast matches the RaffleDetail_Luck item built by
        // buildLuckData.
        val data = item as RaffleDetail_Luck
        if (data.status == RaffleState.STATE_FINISH) {
            // In this adapter library, setGone(id, true) shows a view and setGone(id, false) hides
            // it; a finished raffle hides the luck section and lists winners instead.
            helper.setGone(R.id.luck_layout, false)
            // 中奖数据
            val rcyWinner = helper.getView<RecyclerView>(R.id.rcy_winner)
            rcyWinner.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            rcyWinner.adapter = object : BaseQuickAdapter<RaffleAward, BaseViewHolder>(R.layout.item_raffle_detail_winning, data.prizesPeople) {
                override fun convert(helper: BaseViewHolder, item: RaffleAward) {
                    val name = item.name
                    // Throws if any award arrives without a winners list.
                    val winners = item.winners!!
                    helper.setText(R.id.winnerName, name + "（ ${winners.size} 名 ）")
                    val rcyWinnerHeaders = helper.getView<RecyclerView>(R.id.rcy_winner_headers)
                    // 当前中奖的数量
                    val gridSize = if (winners.size > 4) 4 else if (winners.isEmpty()) 4 else winners.size
                    rcyWinnerHeaders.layoutManager = GridLayoutManager(mContext, gridSize, RecyclerView.VERTICAL, false)
                    rcyWinnerHeaders.adapter = object : BaseQuickAdapter<User, BaseViewHolder>(R.layout.item_raffledetail_winner_headers, winners) {
                        override fun convert(helper: BaseViewHolder, item: User) {
                            helper.setText(R.id.winner_header_name, item.nickname)
                            LoadImageUtils.loadCircleImage(helper.getView(R.id.winner_header_img), item.image)
                        }
                    }
                }
            }
        } else {
            // While the raffle runs, the luck section shows only for a user who has joined.
            helper.setGone(R.id.luck_layout, data.isJoined)

            /**
             * 我的幸运值
             */
            helper.setText(R.id.tv_my_luck_value, "${data.myLuckNum}")
            /**
             * 幸运值说明
             */
            val hintLuck = "幸运值大于${data.needLuckNum}时才会中奖"
            // The threshold sentence is appended at the end of the description so that it can be
            // located and coloured on its own.
            val luckDesc = "幸运值说明：邀请好友一起抽奖，可以提高幸运值！如果邀请的是新用户，将提高更多幸运值！$hintLuck"
            val builder = SpannableStringBuilder(luckDesc)
            val fcSpan = ForegroundColorSpan(
                    resources.getColor(R.color.oqs_color_red)
            )
            // hintLuck is contained in luckDesc by construction, so indexOf never returns -1 here;
            // the red span covers exactly the threshold sentence.
            val luckHintStartIndex = luckDesc.indexOf(hintLuck)
            val luckHintEndIndex = luckHintStartIndex + hintLuck.length
            builder.setSpan(fcSpan, luckHintStartIndex, luckHintEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper.setText(R.id.tv_luck_desc, builder)

            /**
             * 中奖名单
             */
            helper.setGone(R.id.winner_layout, false)
        }

        /**
         * 活动说明
         */
        helper.setGone(R.id.huodong_layout, !data.detail.isNullOrEmpty())
        // The activity section is shown only when detail is non-empty.
        helper.setText(R.id.huodong_desc, data.detail)

        /**
         * 活动详情图
         */
        setRaffleDetailImages(data, helper)
    }

    /**
     * 奖品列表的绑定
     */
    private fun setPrizesLayoutData(helper: BaseViewHolder, item: MultiItemEntity) {
        // Only called for view type 2, so the cast matches the RaffleDetail_Prizes item, which
        // buildItems adds only when prizes are non-empty.
        val data = item as RaffleDetail_Prizes
        val recyclerView = helper.getView<RecyclerView>(R.id.prizes_recycle_view)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The buy button is visible only when the award's uri is non-empty, so the child-click
        // handler below can use uri!! with position indexing the same prizesList.
        recyclerView.adapter = object : BaseQuickAdapter<RaffleAward, BaseViewHolder>(R.layout.item_raffle_detail_prizes_rcy, data.prizesList) {
            override fun convert(helper: BaseViewHolder, item: RaffleAward) {
                LoadImageUtils.loadImage(helper.getView(R.id.prizes_img), item.image)
                helper.setText(R.id.prizes_name, item.name + " X " + item.quantity)
                // 是否显示去道具商城的按钮
                helper.setGone(R.id.buy_prizes, !item.uri.isNullOrEmpty())
                // 点击事件
                helper.addOnClickListener(R.id.buy_prizes)
            }

        }

        // 点击跳转商城
        (recyclerView.adapter as BaseQuickAdapter<*, *>).setOnItemChildClickListener { _, _, position ->
            // 跳转商城
            RouterUtils.startActivity(this@RaffleDetailActivity, data.prizesList[position].uri!!)
        }

        // 参与人的头像数据
        val peopleList = arrayListOf<String>()
        // A person without an image adds an empty string, so each participant still takes an
        // avatar slot.
        for (person in data.peopleList) {
            peopleList.add(person.image ?: "")
        }
        // 最多就显示6个头像，多了也装不下
        val rcyPeopleList = if (peopleList.size > 6) {
            // Above 6 avatars, subList(0, 6) keeps the first 6. The result is a view over peopleList,
            // not a copy.
            peopleList.subList(0, 6)
        } else peopleList

        // View holders are reused on rebind, so the decoration is added only when none is present;
        // otherwise the spacing would stack.
        val rcyJoined = helper.getView<RecyclerView>(R.id.rcy_joined)
        if (rcyJoined.itemDecorationCount == 0)
            rcyJoined.addItemDecoration(CommonLinearDecoration(this, RecyclerView.HORIZONTAL, DensityUtil.dip2px(this, 2f), Color.WHITE))
        rcyJoined.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // rcyPeopleList holds at most 6 entries; the text below shows the server's total rather
        // than the list size.
        rcyJoined.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_raffledetail_joined_rcy, rcyPeopleList) {
            override fun convert(helper: BaseViewHolder, item: String) {
                LoadImageUtils.loadImage(helper.getView(R.id.iv_joined), item)
            }
        }
        // 参与人数
        helper.setText(R.id.tv_joined, "已有 ${data.totalPeople} 人参与")
        // Registers tv_attention as a child view, which routes its clicks to the outer list's
        // save-image listener.
        helper.addOnClickListener(R.id.tv_attention)
    }

    /**
     * 活动详情图的绑定
     */
    private fun setRaffleDetailImages(data: RaffleDetail_Luck, helper: BaseViewHolder) {
        // A null or empty image list hides the whole details-image block.
        if (data.detailsImgList.isNullOrEmpty()) {
            helper.setGone(R.id.details_img_layout, false)
        } else {
            val detailsRecyclerView = helper.getView<RecyclerView>(R.id.rcy_img_details)
            detailsRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            detailsRecyclerView.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_raffledetail_detail_img, data.detailsImgList) {
                override fun convert(helper: BaseViewHolder, item: String) {
                    val imgDetails = helper.getView<ImageView>(R.id.img_details)
                    // Glide is bound to the activity, loads a 0.1-size thumbnail first, and the
                    // custom target sets each delivered drawable onto the row's ImageView.
                    Glide.with(this@RaffleDetailActivity)
                            .load(item)
                            .apply(
                                    RequestOptions().dontAnimate()
                                            .placeholder(R.color.gray_bg)
                                            .error(R.mipmap.error_picture)
                            )
                            .thumbnail(0.1f)
                            .into(object : CustomTarget<Drawable>() {
                                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                    imgDetails.setImageDrawable(resource)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {

                                }
                            })
                }
            }
        }
    }


    /**
     * 头部信息绑定
     */
    private fun bindHeader(holder: BaseViewHolder, item: MultiItemEntity) {
        // Only called for view type 0, so the cast matches the header that buildHeaderData
        // produced.
        val data = item as RaffleDetail_header
        // 参与人
        if (data.raffleType == RaffleType.TYPE_OPEN_WITH_PEOPLE) {
            // For the people-count type, the day/unit fields show the remaining slots, and the
            // hour, minute and second fields are hidden.
            holder.setText(R.id.tv_start_time_desc, "满 ${data.max_people} 人自动开奖")
            // 满员后直接显示开奖了
            if (data.status == RaffleState.STATE_FINISH) {
                holder.setGone(R.id.raffle_time, false)
            } else {
                // The remainder is clamped at display time: max 50 and total 53 shows 0, while max
                // 50 and total 20 shows 30.
                val remain = data.max_people - data.total_people
                holder.setVisible(R.id.raffle_time, true)
                holder.setVisible(R.id.tv_time_hour, false)
                holder.setVisible(R.id.tv_time_hour_desc, false)
                holder.setVisible(R.id.tv_time_seconds, false)
                holder.setVisible(R.id.tv_time_seconds_desc, false)
                holder.setVisible(R.id.tv_time_minutes, false)
                holder.setVisible(R.id.tv_time_minutes_desc, false)
                holder.setText(R.id.tv_time_day, (if (remain < 0) 0 else remain).toString())
                holder.setText(R.id.tv_time_day_desc, "人剩余")
            }
        } else if (data.raffleType == RaffleType.TYPE_OPEN_WITH_TIME) {
            // 定时
            holder.setText(R.id.tv_start_time_desc, "${TimeUtils.getTime(data.start_time * 1000, SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault()))} 自动开奖")
            // 已开奖则隐藏倒计时
            if (data.status == RaffleState.STATE_FINISH) {
                holder.setGone(R.id.raffle_time, false)
            } else {
                // The countdown is drawn once immediately and then redrawn on each tick of
                // GlobalUtils.tickFlow, with the activity passed as lifecycle owner.
                holder.setGone(R.id.raffle_time, true)
                bindTimeInfo(data, holder)
                GlobalUtils.tickFlow(lifecycleOwner = this) {
                    bindTimeInfo(data, holder)
                }
            }
        }

        // 底部已开奖与打勾
        if (data.status == RaffleState.STATE_FINISH) {
            // A finished raffle relabels the bottom area and hides the check mark; otherwise the
            // join layout shows only when the user has joined.
            holder.setText(R.id.tv_raffle_activity, "已开奖")
            holder.setGone(R.id.iv_select_activity, false)
        } else {
            // 已经参与，展示勾
            holder.setGone(R.id.ll_join_layout, data.isJoined)
        }
    }

    /**
     * 时间信息绑定
     */
    private fun bindTimeInfo(data: RaffleDetail_header, holder: BaseViewHolder) {
        // start_time is in seconds and is multiplied by 1000 to match currentTimeMillis before the
        // distance is split into day, hour, minute and second strings.
        val timeInfo = TimeUtils.getDistanceTime(System.currentTimeMillis(), data.start_time * 1000)
        holder.setText(R.id.tv_time_day, timeInfo.stringDay)
        holder.setText(R.id.tv_time_hour, timeInfo.stringHour)
        holder.setText(R.id.tv_time_seconds, timeInfo.stringSecond)
        holder.setText(R.id.tv_time_minutes, timeInfo.stringMinute)

    }

    /**
     * 获取头布局信息
     * 满人开奖和定时开奖
     */
    private fun buildHeaderData(raffleDetail: RaffleAssist): RaffleDetail_header? {
        // A null title, image, start_time, end_time or created_at throws on its double-bang; the
        // catch returns null and buildItems then omits the header row.
        try {
            return RaffleDetail_header(
                raffleDetail.title!!,
                raffleDetail.image!!,
                raffleDetail.start_time!!, raffleDetail.end_time!!,
                raffleDetail.created_at!!,
                raffleDetail.type,
                raffleDetail.status,
                raffleDetail.max_people ?: 0,
                raffleDetail.total_people ?: 0,
                raffleDetail.joined
            )
        } catch (e: Throwable) {
            return null
        }
    }

    /**
     * 幸运值信息
     */
    private fun buildLuckData(raffleDetail: RaffleAssist): RaffleDetail_Luck {
        // The luck row is always built; a missing my_luck counts as 0.
        return RaffleDetail_Luck(raffleDetail.joined,
            raffleDetail.my_luck ?: 0, raffleDetail.luck_limit,
            raffleDetail.prizes, raffleDetail.status,
            raffleDetail.desc, raffleDetail.other_images)
    }

    /**
     * 组装数据
     */
    private fun buildItems(raffleDetail: RaffleAssist): MutableList<MultiItemEntity> {
        // Rows are added in view-type order: header 0 (optional), luck 1 (always present) and
        // prizes 2 (only when prizes exist).
        val detailItems = arrayListOf<MultiItemEntity>()
        buildHeaderData(raffleDetail)?.let { detailItems.add(it) }//ItemViewType = 0
        // 幸运值信息，ItemViewType = 1
        detailItems.add(buildLuckData(raffleDetail))
        // 奖品和参与人信息，ItemViewType = 2
        if (!raffleDetail.prizes.isNullOrEmpty()) {
            // A null or empty people list becomes an empty list, and a missing total_people
            // becomes 0.
            detailItems.add(
                RaffleDetail_Prizes(raffleDetail.prizes!!,
                    if (raffleDetail.people.isNullOrEmpty()) arrayListOf() else raffleDetail.people!!,
                    raffleDetail.total_people?.toLong() ?: 0))
        }
        return detailItems
    }


    /**
     * 返回结果为成功时刷新详情
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result for request code 100 with RESULT_OK resets autoJump, which stops further
        // automatic assist jumps, and reloads the detail.
        if (requestCode == activityRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // 重置自动跳转
                autoJump = false
                // 重新拿抽赏详情
                mModel().getRaffleDetail(raffleId)
            }
        }
    }
}
