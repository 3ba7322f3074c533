/*
 * Shows a full-screen popup listing received prizes, each with an image and a name, and a button
 * that dismisses it. Prizes are grouped into rows of up to three and shown as a vertical list of
 * rows, each row being its own grid whose span count equals its size. setPrizes must be called
 * before the popup is created, because onCreate binds the layout and builds the lists once from
 * the prizes held then; with none set, only the button is wired.
 */
package cc.topop.sellevan.ui.mine.cjzx

import android.content.Context
import android.graphics.Color

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.base.BaseBeanNoData.ReceiveBean
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.DialogAchieveResultBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.impl.FullScreenPopupView

class AchieveResultDialog(val contex: Context) : FullScreenPopupView(contex) {

    private var prizes: List<ReceiveBean.TypeValueBean>? = null

    private lateinit var binding: DialogAchieveResultBinding

    private fun initView() {
        if (null != prizes) {
            // prizes are split into rows of at most 3
            val list = arrayListOf<ArrayList<ReceiveBean.TypeValueBean>>()
            // Rows fill in order, so five prizes give [p1, p2, p3] and [p4, p5]; a new row is
            // started only once one reaches three, and the contains check adds each row to the
            // outer list once, on its first prize.
            var muiltList = arrayListOf<ReceiveBean.TypeValueBean>()
            for (res in this.prizes!!) {
                muiltList.add(res)
                if (!list.contains(muiltList)) {
                    list.add(muiltList)
                }
                if (muiltList.size == 3) {
                    muiltList = arrayListOf()
                }
            }
            binding.achieveResultRecy.layoutManager = LinearLayoutManager(context)
            binding.achieveResultRecy.adapter = object : BaseQuickAdapter<ArrayList<ReceiveBean.TypeValueBean>, BaseViewHolder>(R.layout.layout_yifan_buy_result_item_muilt, list) {
                override fun convert(helper: BaseViewHolder, item: ArrayList<ReceiveBean.TypeValueBean>) {
                    bindData(helper.getView(R.id.muiltRecy), item)
                }
            }
            // Adds 12 dp of transparent spacing between rows, converted to pixels for this device.
            binding.achieveResultRecy.addItemDecoration(
                    GridItemDecoration.Builder(context).size(DensityUtil.dip2px(context, 12f))
                            .color(Color.TRANSPARENT).setBorder(true).setDrawFirstTopLine(true).build())
        }

        binding.achieveResultDialogBtn.setOnClickListener { dismiss() }

    }

    fun bindData(content: RecyclerView, item: ArrayList<ReceiveBean.TypeValueBean>) {
        // The span count equals the row size, so a row of 2 splits its width into 2 columns.
        content.layoutManager = GridLayoutManager(content.context, item.size)

        //内部矩阵格子的间隔
        if (content.itemDecorationCount == 0) {
            // The outer list reuses row views, so the decoration is added only when the view has
            // none, which keeps spacing from stacking on rebind.
            content.addItemDecoration(
                    GridItemDecoration.Builder(context).size(DensityUtil.dip2px(context, 12f))
                            .color(Color.TRANSPARENT).setHor(false).setBorder(true).build())
        }
        content.adapter = object : BaseQuickAdapter<ReceiveBean.TypeValueBean, BaseViewHolder>(R.layout.item_achieve_result_recy, item) {
            override fun convert(helper: BaseViewHolder, item: ReceiveBean.TypeValueBean) {
                LoadImageUtils.loadImage(helper.getView(R.id.achieveResultImg), item.image)
                // A null name is shown as an empty string.
                helper.setText(R.id.achieveResultName, item.name ?: "")
            }
        }
    }

    fun setPrizes(prize: List<ReceiveBean.TypeValueBean>): AchieveResultDialog {
        this.prizes = prize
        return this
    }


    override fun onCreate() {
        super.onCreate()
        // The binding must be set before initView, which uses it throughout.
        binding = DialogAchieveResultBinding.bind(getPopupImplView())
        initView()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_achieve_result
    }


}
