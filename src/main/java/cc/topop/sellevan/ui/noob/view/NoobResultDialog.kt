/*
 * Shows a popup announcing a received first-deposit reward. show stores the task, inflates the
 * result layout, writes the deposit threshold into the heading, fills a grid of prize items and
 * wraps the view in a TipsPop titled with the congratulations text.
 */
package cc.topop.sellevan.ui.noob.view

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.NoobDepositTask
import cc.topop.sellevan.bean.responsebean.NoobDepositTaskItem
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.viewExt.fbi
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.ui.pop.TipsPop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class NoobResultDialog {

    lateinit var taskInfo: NoobDepositTask

    private fun setPrizesListData(view: RecyclerView, list: MutableList<NoobDepositTaskItem>) {
        //设置layoutManager
        val columnCount = if (list.size <= 3) {
            maxOf(list.size, 1)
        } else {
            3
        }
        view.layoutManager = GridLayoutManager(view.context, columnCount, RecyclerView.VERTICAL, false)
        val adapter = object : BaseQuickAdapter<NoobDepositTaskItem, BaseViewHolder>(R.layout.item_noob_main_prizes, list) {
            override fun convert(helper: BaseViewHolder?, item: NoobDepositTaskItem?) {
                // Each cell shows the prize quantity, its title and its image loaded by URL.
                helper!!.getView<TextView>(R.id.tv_prizes_list_num).text = item!!.quantity.toString()
                helper.setText(R.id.tv_prizes_list_name, item.item_title)
                LoadImageUtils.loadImage(helper.getView<ImageView>(R.id.iv_noob_prizes_list)!!, item.item_image)
            }
        }
        view.adapter = adapter
    }

    fun show(info: NoobDepositTask, context: AppCompatActivity) {
        taskInfo = info

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_noob_result, null)!!
        view.fbi<TextView>(R.id.tv_center_msg).apply {
            // require_gold is divided by 100 before being placed in front of the gift pack label.
            text = "${taskInfo.require_gold / 100}元首充礼包"
        }
        view.fbi<RecyclerView>(R.id.noob_prizes_rcy).apply {
            setPrizesListData(this@apply, taskInfo.prize_items)
        }

        TipsPop(context = context,
            title = "恭喜获得",
            centerMsg = "",
            centerView = view,
            cancelText = "").showOqsPop()

    }

}
