/*
 * Inflates its own layout and sets up a clickable image and a vertically stacked list. Callers
 * then push data in. bindLuckDog stores the image and click target URL. setData attaches a list
 * adapter, subject to a channel check. setFilterData forwards the filter config to the sort
 * layout. The list and the sort layout are also exposed, so outside code can work on them
 * directly.
 */
package cc.topop.sellevan.ui.welfare

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.FilterConfig
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.ChannelUtils
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.ui.recommend.view.adapter.itemview.RecommendSortLayout
import cc.topop.sellevan.ui.yifan.ouqi.adapter.OuQiRecomdAdapter2
import kotlinx.android.synthetic.main.layout_welfare_header.view.*

class WelfareHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    // Inflation must come first, because initViews reaches child views through synthetic accessors
    // that resolve only once the layout is attached to this view.
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_welfare_header, this)
        initViews()
    }

    // This initializer runs after the init block above, so anything initViews wrote here would be
    // overwritten. Only bindLuckDog updates it, and each click reads the current value.
    private var jumpUrl = ""

    private fun initViews() {
        luckDogImg.setOnClickListener { onLuckDogClick(it) }
        luckRecy.layoutManager = LinearLayoutManager(luckRecy.context)
        luckRecy.addItemDecoration(GridItemDecoration.Builder(context)
                .size(DensityUtil.dip2px(context, 15F))
                .color(context.resources.getColor(R.color.white))
                .setBorder(true)
                .setHor(true)
                .build())
    }

    private fun onLuckDogClick(view: View) {
        RouterUtils.startActivity(view.context, jumpUrl)
    }

    fun bindLuckDog(img: String, jumpUrl: String, showImg: Boolean) {
        this.jumpUrl = jumpUrl
        LoadImageUtils.loadImage(luckDogImg, img)
        luckDogImg.visibleOrGone(showImg)
    }

    fun getLuckRecy():RecyclerView{
        return luckRecy
    }
    fun getSortLayoutTop():RecommendSortLayout{
        return welfare_sort_layout
    }

    // When isOppoExamine returns true, the list is left without an adapter.
    fun setData(listAda: OuQiRecomdAdapter2) {
        if (!ChannelUtils.isOppoExamine()) {
            luckRecy.adapter = listAda
        }
    }

    fun setFilterData(filterConfig: FilterConfig) {
        welfare_sort_layout.bindFilterConfig(filterConfig)
    }
}
