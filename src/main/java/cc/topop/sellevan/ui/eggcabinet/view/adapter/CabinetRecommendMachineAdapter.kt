package cc.topop.sellevan.ui.eggcabinet.view.adapter

import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.bean.responsebean.MachineComment
import cc.topop.sellevan.bean.responsebean.RecommendMachineFoot
import cc.topop.sellevan.bean.responsebean.RecommendMachineHead
import cc.topop.sellevan.common.callback.AdapterListener
import cc.topop.sellevan.common.ext.gachaRuncatching
import cc.topop.sellevan.common.ext.setOfficialDrawable
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.home.adapter.MachineViewHolder

import com.bumptech.glide.request.target.SimpleTarget
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.util.Date

import cc.topop.sellevan.ui.common.listener.ImageListClickListener

import request.RequestHelper

import cc.topop.sellevan.bean.local.ItemTypes

import com.bumptech.glide.request.transition.Transition

/**
 * 描述：推荐机台页面数据适配器
 */
class CabinetRecommendMachineAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {
    /**
     * Filled while photo rows are bound and keyed by each image item's index(), so the image click
     * listener receives every image view bound so far; a recycled view is overwritten when another
     * item with the same index binds.
     */
    val imageViewsById = SparseArray<ImageView>()

    /**
     * Receives photo clicks together with the view map and the list of image URIs; when it is
     * null, tapping a photo does nothing.
     */
    var mIImageListClickListener: ImageListClickListener? = null
    /**
     * Starts false and is only read in the comment branch, where true hides the nav-more button on
     * each comment row.
     */
    private var hideNavMore = false

    /**
     * Each item type is mapped to its row layout. The machine layout must match the one inflated
     * in onCreateDefViewHolder.
     */
    init {
        addItemType(ItemTypes.footType(), R.layout.item_cabinet_reommend_foot)
        addItemType(ItemTypes.machineType(), R.layout.item_rv_machine)
        addItemType(ItemTypes.headType(), R.layout.item_cabinet_reommend_head)
        addItemType(ItemTypes.commentType(), R.layout.item_machine_comment)
        addItemType(ItemTypes.descType(), R.layout.item_machine_detail_desc)
        addItemType(ItemTypes.photoType(), R.layout.item_machine_detail_photo)
    }

    /**
     * 根据时间显示文案
     * @param timestamp Long
     * @return String
     */
    private fun formatCreateTime(timestamp: Long): String {
        // Three cases: today this year gives "HH:mm", another day this year gives month and day,
        // and other years give the full date and time.
        return if (TimeUtils.isThisYear(timestamp)) {
            if (TimeUtils.isToday4Num(Date(timestamp), 0)) TimeUtils.dtFormat(Date(timestamp), "HH:mm") else TimeUtils.dtFormat(Date(timestamp), "MM月dd日")
        } else {
            TimeUtils.dtFormat(Date(timestamp), "yyyy年MM月dd日 HH:mm")
        }
    }

    /**
     * Dispatches on itemType, and each branch also checks the item's class. A mismatch between
     * type and class leaves the row unbound and does not throw.
     */
    override fun convert(holder: BaseViewHolder?, item: MultiItemEntity?) {
        when (item?.itemType) {
            ItemTypes.photoType() -> {
                if (item is ImageItem) {
                    holder?.run {
                        val imageView = getView<ImageView>(R.id.item_image) ?: return
                        // Registers this view before the click listener is set, so the map is up
                        // to date when any photo is tapped.
                        imageViewsById.put(item.index(), imageView)
                        imageView.setOnClickListener {
                            onImageClick(imageView, this@CabinetRecommendMachineAdapter, item, it)
                        }
                        imageView.context.run {
                            // The row is sized only after the bitmap arrives, because the height
                            // depends on the image's aspect ratio.
                            LoadImageUtils.loadImageView(this, item.imageUrl() ?: "", object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    val imageWidth = resource.width
                                    val imageHeight = resource.height
                                    val screenWidth = DensityUtil.getScreenW(imageView.context)
                                    val params = imageView.layoutParams
                                    params.width = screenWidth
                                    // The image fills the screen width and keeps its aspect ratio
                                    // using integer math. For example, an 800x600 bitmap on a
                                    // 1080-pixel-wide screen gives 1080*600/800 = 810 pixels high.
                                    params.height = screenWidth * imageHeight / imageWidth
                                    imageView.setImageBitmap(resource)
                                }
                            })
                        }
                    }
                }
            }
            ItemTypes.descType() -> {
                if (item is PostageTextItem) {
                    val tvDesc = holder?.getView<TextView>(R.id.item_text)
                    val tvTop = holder?.getView<TextView>(R.id.tv_text_top)
                    var desc: String?
                    if (tvDesc != null) {
                        desc = item.machine()?.desc
                        // A description that is blank after trimming counts as missing, so the
                        // text view is hidden rather than left empty.
                        if (desc == null || desc.trim() == "") {
                            tvDesc.visibility = View.GONE
                        } else {
                            tvDesc.visibility = View.VISIBLE
                            tvDesc.text = desc
                        }
                    }
                    // The config request needs a BaseActivity, so if the current activity is not
                    // one, tvTop is left in whatever state it already had.
                    val baseActivity = AppActivityManager.getAppManager().currentActivity() as? BaseActivity
                    // Tags the view with the item it is bound to. The async config callbacks
                    // compare against this tag, so a recycled row does not show another item's
                    // postage text.
                    tvTop?.setTag(R.id.tv_text_top, item)
                    if (baseActivity != null) {
                        RequestHelper.fetchConfigs(baseActivity, {
                            // Reference check: if the row has been rebound to a different item
                            // while the request was pending, the result is dropped.
                            if (tvTop?.getTag(R.id.tv_text_top) !== item) return@fetchConfigs
                            // When free_shipping_quantity is present, it is converted to Int and
                            // passed to the machine's postage text. When it is null, the top line
                            // is hidden, and the error callback also hides it.
                            val shippingQuantity = it.free_shipping_quantity
                            if (shippingQuantity != null) {
                                tvTop?.visibility = View.VISIBLE
                                tvTop?.text = item.machine()?.getPostageDesc(shippingQuantity.toInt(), baseActivity)
                                // The postage text is given LinkMovementMethod so clickable spans
                                // in it respond to taps.
                                tvTop?.movementMethod = LinkMovementMethod.getInstance()
                            } else {
                                tvTop?.visibility = View.GONE
                            }
                        }, { if (tvTop?.getTag(R.id.tv_text_top) === item) tvTop?.visibility = View.GONE })
                    }
                }
            }

            ItemTypes.footType() -> {
                if (item is RecommendMachineFoot) {
                    holder?.run {
                        val cl = getView<ConstraintLayout>(R.id.cl_root)
                        // Tapping anywhere on the footer's root layout opens the footer's
                        // target_uri through onFootClick.
                        cl?.setOnClickListener {
                            onFootClick(item, it)
                        }
                    }
                }
            }

            ItemTypes.headType() -> {
                if (item is RecommendMachineHead) {
                    val titleView = holder?.getView<View>(R.id.tv_title)
                    val layoutParams = titleView?.layoutParams
                    if (layoutParams is ConstraintLayout.LayoutParams) {
                        // Only a header at adapter position 0 gets the medium top margin. Every
                        // other header is reset to 0, which matters because recycled views keep
                        // their old margin.
                        if (holder?.adapterPosition == 0) {
                            layoutParams.topMargin = mContext.resources.getDimension(R.dimen.gacha_interval_medium).toInt()
                        } else {
                            layoutParams.topMargin = 0
                        }
                        titleView?.layoutParams = layoutParams
                    }
                    holder?.run {
                        setText(R.id.tv_title, item.title)
                    }
                }
            }

            ItemTypes.machineType() -> {
                // Both checks must hold: onCreateDefViewHolder creates MachineViewHolder for this
                // type, and without it the row would stay unbound.
                if (item is LocalMachine && holder is MachineViewHolder) {
                    // The buy and like views are registered as child clicks, so they go to the
                    // adapter's item-child click listener instead of the machine click below.
                    holder.addOnClickListener(R.id.tv_buy_now).addOnClickListener(R.id.tv_like_num)
                    holder.bindMachine(item).setOnItemClickListener(object : AdapterListener.OnMachineClickListener {
                        override fun onClickMachine(machine: LocalMachine, position: Int) {
                            val selectedMachine = machine.machine
                            // The click opens the direct-buy screen for the machine wrapped in the
                            // clicked item and records a recommend-click statistics event.
                            DIntent.showSwitchTwistEggDirectBuyActivity(mContext, selectedMachine)
                            UMengStatistics.getInstance().eventRecommendMachineClick(mContext)
                        }

                    }, item, 0)
                }
            }

            ItemTypes.commentType() -> {
                // A comment-type row whose item is not a MachineComment returns early and is left
                // unbound.
                if (item !is MachineComment) return
                holder?.run {
                    val avatar: ImageView? = getView(R.id.iv_avatar)
                    if (avatar != null) {
                        LoadImageUtils.loadCircleImage(avatar, item.user?.image)
                    }
                }
                val level = item.user?.level
                // create_at is multiplied by 1000 before formatting, because Date takes
                // milliseconds. A missing level shows as "Lvnull", and missing likes_count shows
                // 0.
                holder?.setText(R.id.tv_nickname, item.user?.nickname)?.setText(R.id.tv_time, formatCreateTime(item.create_at * 1000))
                    ?.setText(R.id.tv_description, item.content)?.setText(R.id.tv_level, "Lv${level}")
                    ?.setText(R.id.tv_danmu_like, "${item.likes_count ?: 0}")
                    ?.setImageResource(R.id.iv_danmu_like, getLikeButtonIcon(item.is_like == true))
                    ?.addOnClickListener(R.id.iv_danmu_like)?.addOnClickListener(R.id.tv_danmu_like)
                    ?.addOnClickListener(R.id.iv_nav_more)
                // The VIP badge is hidden when the user or is_vip is null.
                holder?.setVisible(R.id.iv_vip, item.user?.is_vip ?: false)
                // Official users hide the level and show the official tag. The other branches
                // reset the avatar background, nickname colour and typeface, so recycled rows do
                // not keep VIP styling.
                if (item.user?.is_official == true) {
                    //官方账号的样式处理
                    holder?.setVisible(R.id.tv_official, true)
                    holder?.setVisible(R.id.tv_level, false)
                    holder?.getView<TextView>(R.id.tv_official)?.setOfficialDrawable()
                    holder?.setTextColor(R.id.tv_nickname, mContext.resources.getColor(R.color.gacha_color_post_official_user_name))
                } else {
                    holder?.setVisible(R.id.tv_official, false)
                    holder?.setVisible(R.id.tv_level, true)
                    //vip和普通用户的样式处理
                    if (item.user?.is_vip == true) {
                        holder?.getView<ImageView>(R.id.iv_avatar)?.background = mContext.resources.getDrawable(R.drawable.coll_item_avatar_border)
                        holder?.setTextColor(R.id.tv_nickname, mContext.resources.getColor(R.color.gacha_color_membership_card_red))
                        holder?.getView<TextView>(R.id.tv_nickname)?.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        holder?.getView<ImageView>(R.id.iv_avatar)?.background = null
                        holder?.setTextColor(R.id.tv_nickname, mContext.resources.getColor(R.color.gacha_color_font_dark))
                        holder?.getView<TextView>(R.id.tv_nickname)?.typeface = Typeface.DEFAULT
                    }
                }

                // The description colour is changed only when rarity is present. Otherwise the
                // colour from an earlier binding of this view stays.
                if (item.rarity != null) {
                    holder?.setTextColor(R.id.tv_description, item.rarity!!.commentDanMuColor)
                }
                if (hideNavMore) {
                    holder?.setVisible(R.id.iv_nav_more, false)
                }

            }

        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Only the machine type gets a custom holder. Every other type uses the base adapter's
        // default holder.
        if (viewType == ItemTypes.machineType()) {
            return MachineViewHolder(getItemView(R.layout.item_rv_machine, parent))
        }
        return super.onCreateDefViewHolder(parent, viewType)
    }


    /**
     * 获取点赞按钮
     *
     * @return Int
     */
    private fun getLikeButtonIcon(isSelect: Boolean): Int {
        // Comment rows pass the comment's is_like, so only a comment the user has liked shows the
        // selected icon.
        return if (isSelect) R.mipmap.gacha_like_button_selected else R.mipmap.gacha_like_button_unselected
    }

    /**
     * The URI list is built from every ImageItem in data in list order, and the tapped item's
     * index() is passed as the selected position. This assumes index() matches the item's place
     * among the images.
     */
    private fun onImageClick(imageView: ImageView, adapter: CabinetRecommendMachineAdapter, item: MultiItemEntity, view: View) {
        imageView.gachaRuncatching {
            adapter.run {
                mIImageListClickListener?.onClick(this@gachaRuncatching, imageViewsById, data.mapNotNull { entry ->
                    if (entry is ImageItem) Uri.parse(entry.imageUrl()) else null
                }, (item as ImageItem).index())
            }
        }
    }

    private fun onFootClick(item: MultiItemEntity, view: View) {
        val foot = item as RecommendMachineFoot
        val targetUri = foot.target_uri
        // When target_uri is null, tapping the footer does nothing.
        targetUri?.let {
            // The title is appended with "&", so target_uri is expected to already contain a query
            // string. The title is URI-encoded before it is inserted.
            RouterUtils.startActivity(mContext, "${it}&title=${Uri.encode(foot.title)}")
        }
    }
}
