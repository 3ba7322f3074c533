/*
 * Binds the recommend-header row whose view type is RECYCLE_MENU, a five-column grid of
 * icon-and-title entries taken from the entity's Banner list. Convert adds a transparent 8dp
 * spacing decoration once, sets a five-column GridLayoutManager and attaches a new
 * BaseQuickAdapter over item.listData. Taps route through RouterUtils. Entries whose target_uri
 * contains RouterUtils.ROUTER_FILTER_MACHINE first get the title appended to the URI.
 */
package cc.topop.sellevan.ui.home.adapter

import android.graphics.Color
import android.net.Uri
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import app.util.ScreenUtils
import cc.topop.sellevan.bean.local.BaseHeaderRecyEntity
import cc.topop.sellevan.bean.local.enumtype.RecommendRecyType
import cc.topop.sellevan.bean.responsebean.Banner
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class RecommendHeaderMenuProvider : BaseItemProvider<BaseHeaderRecyEntity<Banner>, BaseViewHolder>() {

    /**
     * The layout id of the item.
     */
    override fun layout(): Int = R.layout.header_layout_recy_menu

    /**
     * The view type of the item.
     */
    override fun viewType(): Int = RecommendRecyType.RECYCLE_MENU.type

    override fun convert(
        helper: BaseViewHolder?,
        item: BaseHeaderRecyEntity<Banner>?,
        position: Int
    ) {

        val recyToday = helper!!.getView<RecyclerView>(R.id.headerMenuRecy)

        // Five columns, so ten entries give two full rows and seven give a row of five and a row
        // of two.
        recyToday.layoutManager = GridLayoutManager(recyToday.context, 5, RecyclerView.VERTICAL,false)
        // The decoration is added only on the first bind of this view, because recycled views keep
        // their decorations.
        if (recyToday.itemDecorationCount == 0) recyToday.addItemDecoration(
            GridItemDecoration.Builder(recyToday.context)
                .size(ScreenUtils.dpToPx(8F))
                .color(Color.TRANSPARENT)
                .setHor(true)
                .setBorder(false)
                .build()
        )


        recyToday.adapter = object : BaseQuickAdapter<Banner, BaseViewHolder>(
            R.layout.item_recomd_header, item!!.listData
        ) {
            init {
                setOnItemClickListener { adapter, view, position ->
                    val menuData = adapter.getData()[position] as Banner
                    val header2MenuUrl = menuData.target_uri
                    header2MenuUrl?.let {
                        // machine entries also pass their title along to the target page
                        if (header2MenuUrl.contains(RouterUtils.ROUTER_FILTER_MACHINE)) {
                            // The title is URL-encoded and joined with &, which expects the URI to
                            // already carry a query string. For example, a target_uri ending in
                            // ?id=1 with title A B becomes ?id=1&title=A%20B.
                            RouterUtils.startActivity(view.context, menuData.target_uri + "&title=" + Uri.encode(menuData.title))

                        } else {
                            // Every other non-null URI is passed on unchanged.
                            RouterUtils.startActivity(view.context, header2MenuUrl)

                        }
                    }
                }
            }

            override fun convert(helper: BaseViewHolder, item: Banner) {
                LoadImageUtils.loadImage(helper.getView<ImageView>(R.id.iv_content), item.image)

                // Both the icon and the title text are bound, unlike the card grids, which show
                // only an image.
                helper.setText(R.id.tv_content, item.title)

            }
        }


    }
}
