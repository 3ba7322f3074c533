/*
 * Binds the recommend-header row whose view type is RECYCLE_3MENU, an inner RecyclerView that
 * shows the entity's Card list as a three-column grid of images. Each call to convert reuses the
 * row's RecyclerView and adds the grid decoration only once. It then installs a new
 * GridLayoutManager and a new BaseQuickAdapter over item.listData. The inner adapter loads each
 * card's image and, on a tap, passes the card's target_uri to RouterUtils.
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

class RecommendHeader3MenuProvider : BaseItemProvider<BaseHeaderRecyEntity<Card>, BaseViewHolder>() {

    /**
     * The layout id of the item.
     */
    override fun layout(): Int = R.layout.header_layout_recy_3menu

    /**
     * The view type of the item.
     */
    override fun viewType(): Int = RecommendRecyType.RECYCLE_3MENU.type

    override fun convert(
        helper: BaseViewHolder?,
        item: BaseHeaderRecyEntity<Card>?,
        position: Int
    ) {
        val recy3Menu = helper!!.getView<RecyclerView>(R.id.headerMenuRecy)
        // Views are recycled between binds, so without this check every bind would add another
        // decoration and the 6dp gaps would stack up.
        if (recy3Menu.itemDecorationCount == 0) {
            recy3Menu.addItemDecoration(
                GridItemDecoration.Builder(recy3Menu.context)
                    .size(DensityUtil.dip2px(recy3Menu.context, 6.0f))
                    .color(recy3Menu.context.resources.getColor(R.color.oqs_page_bg_color))
                    .build()
            )
        }
        // Three columns, so six cards fill two rows of three and seven cards add a third row
        // holding one card.
        recy3Menu.layoutManager = GridLayoutManager(recy3Menu.context, 3, RecyclerView.VERTICAL, false)
        // Item must be non-null, and its listData becomes the inner adapter's data as it is.
        recy3Menu.adapter = object : BaseQuickAdapter<Card, BaseViewHolder>(
            R.layout.item_recommend_hedader_3menu, item!!.listData
        ) {

            init {
                // A tap reads the card at the tapped position from the adapter's data, and a null
                // target_uri makes the tap do nothing.
                setOnItemClickListener { adapter, view, position ->
                    val card = adapter.getData()[position] as Card
                    val header3MenuUrl = card.target_uri

                    header3MenuUrl?.let {
                        RouterUtils.startActivity(view.context, header3MenuUrl)
                    }
                }
            }

            override fun convert(helper: BaseViewHolder, item: Card) {
                // Only the image is bound; the card's other fields are not shown.
                LoadImageUtils.loadImage(helper.getView<ImageView>(R.id.menuImg), item.image)

            }

        }

    }

}
