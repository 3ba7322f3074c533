/*
 * Builds the reward-box dialog for one assist box: bindBox stores the box, and show inflates a
 * three-column grid of its prizes inside a TipsPop. The box status chooses the title and the
 * confirm label, and that label also decides whether the caller's callback runs, so only a ready
 * box can trigger an open request. bindBox must come before show, or the dialog has no box, no
 * prizes and an empty button.
 */
package cc.topop.sellevan.ui.raffle

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.AssistBoxStatus
import cc.topop.sellevan.bean.responsebean.AssistBox
import cc.topop.sellevan.bean.responsebean.RafflePrize
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.viewExt.fbi
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.ui.pop.TipsPop

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RaffleBoxDIalogFragment(val activity: RaffleAssistActivity) {
    private var remainingAssist: Int = 0
    private var assistBox: AssistBox? = null
    /**
     * Returns this so the caller can chain bindBox(...).show { ... }.
     */
    fun bindBox(assistScore: Int = 0, mAssistBox: AssistBox): RaffleBoxDIalogFragment {
        remainingAssist = (mAssistBox.assist ?: 0) - assistScore
        if ((mAssistBox.assist ?: 0) - assistScore <= 0) remainingAssist = 0
        assistBox = mAssistBox
        return this
    }

    fun show(listener: () -> Unit) {
        var btText = ""
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.rafflebox_pop_layout, null)
        // A null or unknown status hits the else branch and leaves btText empty, giving a confirm
        // button with no label.
        when (AssistBoxStatus.build(assistBox?.status)) {
            AssistBoxStatus.STATUS_WAITING_LOCK -> {
                view.fbi<TextView>(R.id.tipsTitle).text = "开启宝箱有几率获得下列奖励:"
                btText = "尚未开启"
            }
            AssistBoxStatus.STATUS_BE_READY -> btText = "立即开启"
            AssistBoxStatus.STATUS_ALREADY_OPEN -> btText = "已开启"
            else -> {}
        }
        val rvList = view.fbi<RecyclerView>(R.id.boxRecycle)
        // Prize images are laid out three per row.
        rvList.layoutManager = GridLayoutManager(rvList.context, 3)
        // The decoration goes on a freshly inflated view, so each dialog gets it once.
        rvList.addItemDecoration(
            GridItemDecoration.Builder(rvList.context).setHor(true)
                .color(rvList.resources.getColor(R.color.oqs_color_white))
                .size(rvList.resources.getDimension(R.dimen.gacha_interval_small_8dp).toInt()).build()
        )
        // Each cell shows one prize's image and name; null fields are passed straight to the
        // loader and setText.
        val adapter = object : BaseQuickAdapter<RafflePrize, BaseViewHolder>(R.layout.item_raffle_box) {
            override fun convert(helper: BaseViewHolder?, item: RafflePrize?) {
                helper?.getView<ImageView>(R.id.iv_cover)?.let {
                    LoadImageUtils.loadImage(it, item?.prize_image)
                }
                helper?.setText(R.id.tv_name, item?.prize_name)
            }
        }
        adapter.setNewData(assistBox?.prizes)
        rvList.adapter = adapter
        TipsPop(
            context = activity,
            title = "宝箱奖励",
            centerMsg = "",
            centerView = view,
            cancelText = "关闭",
            confirmText = btText,
            confirmLis = {
                if (btText == "立即开启") {
                    listener.invoke()
                }
            }
        ).showOqsPop()
    }
}
