/*
 * Binds the recommend-header row whose view type is RECYCLE_THEME, an inner RecyclerView that
 * shows the entity's Card list as a two-column grid of theme images. Convert adds a 6dp grid
 * decoration in the page background colour once. On every bind it then sets a new
 * GridLayoutManager and a new BaseQuickAdapter over item.listData. The inner adapter loads each
 * card's image, and a tap passes a non-null target_uri to RouterUtils.
 */
package cc.topop.sellevan.ui.home.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.BaseHeaderRecyEntity
import cc.topop.sellevan.bean.local.enumtype.RecommendRecyType
import cc.topop.sellevan.bean.responsebean.Card
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class RecommendHeaderThemeProvider : BaseItemProvider<BaseHeaderRecyEntity<Card>, BaseViewHolder>() {

    /**
     * The layout id of the item.
     */
    override fun layout(): Int = R.layout.header_layout_recy_theme

    /**
     * The view type of the item.
     */
    override fun viewType(): Int = RecommendRecyType.RECYCLE_THEME.type

    override fun convert(
        helper: BaseViewHolder?,
        item: BaseHeaderRecyEntity<Card>?,
        position: Int
    ) {
        val reThemeHeader = helper!!.getView<RecyclerView>(R.id.themeRecycle)
        // This is guarded by the decoration count because recycled views keep earlier decorations,
        // and repeated adds would widen the gaps.
        if (reThemeHeader.itemDecorationCount == 0) reThemeHeader.addItemDecoration(
            GridItemDecoration.Builder(reThemeHeader.context)
                .size(DensityUtil.dip2px(reThemeHeader.context, 6.0f))
                .color(reThemeHeader.context.resources.getColor(R.color.oqs_page_bg_color))
                .build()
        )

        // Two columns, so five cards give two full rows and a last row holding one card.
        reThemeHeader.layoutManager = GridLayoutManager(reThemeHeader.context, 2, RecyclerView.VERTICAL, false)
        // Item must be non-null, and its listData is handed straight to the inner adapter as its
        // data.
        reThemeHeader.adapter = object : BaseQuickAdapter<
                Card, BaseViewHolder>(
            R.layout.item_recommend_header_theme, item!!.listData
        ) {

            init {
                // A tap reads the card at the tapped position, and a null target_uri makes the tap
                // do nothing.
                setOnItemClickListener { adapter, view, position ->
                    val card = adapter.getData()[position] as Card
                    val menuUrl = card.target_uri
                    menuUrl?.let {
                        RouterUtils.startActivity(view.context, menuUrl)
                    }
                }
            }

            override fun convert(helper: BaseViewHolder, item: Card) {
                LoadImageUtils.loadImage(helper.getView<ImageView>(R.id.menuImg), item.image)

            }

        }


    }

}
