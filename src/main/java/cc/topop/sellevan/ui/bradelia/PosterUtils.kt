/*
 * Turns a shop's toy list into a poster bitmap. createPoster first gathers the card's entries and
 * downloads each product image, attaching it to its product. The list is emitted once every
 * distinct product id has an image, or at once when there are no products, and a failed download
 * ends the chain with an error. flatMap then inflates the poster layout, fills a three-column grid
 * and adds it to the caller's FrameLayout. After layout it pads the selling and swapping sections
 * by their row counts, draws the container into an ARGB_8888 bitmap, empties the container and
 * emits the bitmap.
 */
package cc.topop.sellevan.ui.bradelia

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.OQiApplication
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.BradeLiaProduct
import cc.topop.sellevan.bean.responsebean.BradeLiaProductType
import cc.topop.sellevan.bean.responsebean.MyBradeLiaToys
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.ui.bradelia.adapter.MyToysStoreAdapter
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.entity.MultiItemEntity
import io.reactivex.Observable

/**
 * Holds the context used for inflation and resources, an optional bitmap shown in the share-code
 * image, and the toy data the poster is built from.
 */
class PosterUtils(
    val context: Context,
    val bitmap: Bitmap?,
    val myBradeLiaToys: MyBradeLiaToys
) {

   /**
    * Returns a cold Observable, so no image loads and no view is touched until something
    * subscribes.
    */
   fun createPoster(viewLayout: FrameLayout): Observable<Bitmap> {
      TLog.d("PosterUtils", "开始生成海报1")
      val toysPostCard = myBradeLiaToys.bradeLiaToysListForPostCard
      // Row counts of the selling and swapping sections; zero hides the matching icon, and
      // sellingRV also moves the swapping section down.
      val sellingRV = toysPostCard.consignmentLine
      val swappingRV = toysPostCard.swapLine

      return Observable.create<ArrayList<MultiItemEntity>> { emitter ->
         val context = OQiApplication.getInstance()?.applicationContext
         val resultList = ArrayList<MultiItemEntity>()

         // Ids whose image has arrived; duplicate ids in the list count once, matching the
         // distinct check below.
         val cacheIds = ArrayList<Long>()

         toysPostCard?.datas?.let { products ->
          products.forEach { entity ->
            if (entity is BradeLiaProduct) {
               val product = entity
               TLog.d("PosterUtils", "海报  id ->${entity.id}")

               resultList.add(entity)
               context?.also {
                  val image = product.image ?: ""
                    LoadImageUtils.loadImageView(it, image, object :
                       SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                         // A repeated callback for an id already counted is ignored, so it cannot
                         // push the count toward completion twice.
                         if(!cacheIds.contains(product.id)){
                            // Example: for ids 5, 5 and 9 the distinct count is 2, so the list is
                            // emitted when cacheIds reaches [5, 9].
                            cacheIds.add(product.id)
                            // Sets the bitmap on the list entry with this id, so the adapter can
                            // draw it.
                            resultList.filterIsInstance<BradeLiaProduct>().find {  it.id == product.id }.apply {
                               this?.bitmap = resource
                            }
                            TLog.d("PosterUtils", "下载海报成功 id ->${product.id}")
                            TLog.d("PosterUtils", "resultList.size = ${resultList.size} ,products.size${products.size}")
                            // Emits only once every product image has loaded; a failed load ends
                            // the chain with an error instead (onLoadFailed below).
                            if (products.filterIsInstance<BradeLiaProduct>().map { it.id }.distinct().size == cacheIds.size) {
                               TLog.d("PosterUtils", "下载海报全部成功")
                               emitter.onNext(resultList)
                               emitter.onComplete()
                            }
                         }
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                           // tryOnError does not throw if the emitter has already terminated, so a
                           // second failure does nothing.
                           emitter.tryOnError(IllegalStateException("poster image failed: $image"))
                        }
                    })

               }
            } else {
               // Non-product entries, such as headers or empty cells, go straight into the list
               // without loading anything.
               resultList.add(entity)
            }

          }
         }
         // With no product images to wait for (no products at all), the list is emitted at once.
         if (resultList.none { it is BradeLiaProduct }) {
            emitter.onNext(resultList)
            emitter.onComplete()
         }
      } .flatMap { products ->

         TLog.d("PosterUtils", "开始生成海报2")
         // Inflated without a parent, so its layout params come from the addView call below.
         val view = LayoutInflater.from(context).inflate(R.layout.item_poster_layout, null)
         val rv = view.findViewById<RecyclerView>(R.id.rv_machine_list)
         val mTvShareMane = view.findViewById<TextView>(R.id.tv_share_name)!!
         val codeImage = view.findViewById<ImageView>(R.id.iv_share_code_image)!!
         val sellingIcon = view.findViewById<ImageView>(R.id.iv_selling)
         val swappingIcon = view.findViewById<ImageView>(R.id.iv_swapping)
         val clSelling = view.findViewById<FrameLayout>(R.id.cl_selling)
         val clSwapping = view.findViewById<FrameLayout>(R.id.cl_swapping)

         if (bitmap != null) {
            codeImage.setImageBitmap(bitmap)
         }
         mTvShareMane.text = myBradeLiaToys.shop_detail?.name
         TLog.d(
            "PosterUtils",
            "viewLayout width = ${viewLayout.measuredWidth} viewLayout.measuredHeight =${viewLayout.measuredHeight} "
         )

         val adapter  = MyToysStoreAdapter().apply {
            setForBradeLia(false)
         }
            rv?.apply {
               adapter.setAsHeadStore(true)
               setAdapter(adapter)
            }

         rv?.let { rv ->
            val gridLayoutManager = GridLayoutManager(context, 3)
            // Products and typeEmpty entries each take one of the three columns, so three products
            // share a row; any other entry fills a whole row.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
               override fun getSpanSize(position: Int): Int {
                  val item: MultiItemEntity? = adapter.getItem(position)
                  return if (item is BradeLiaProduct && item.itemType == BradeLiaProductType.typeBradeLiaProduct ||
                     item is MultiItemEntity && item.itemType == BradeLiaProductType.typeEmpty
                  ) {
                     1 // 占据一格
                  } else {
                     3 //占满一行
                  }
               }
            }
            rv.layoutManager = gridLayoutManager
         }
         adapter.setNewData(products)
         rv?.addItemDecoration(
            GridItemDecoration.Builder(context)
               .setDrawFirstTopLine(true)
               .color(context.resources.getColor(R.color.oqs_color_white))
               .size(context.resources.getDimension(R.dimen.dp_10).toInt())
               .build()
         )


         // Adding the view to the caller's container is what gets it measured and laid out, and
         // the posted callbacks below read those heights.
         viewLayout.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT))

         // Emits only from the posted callbacks, so the bitmap arrives after the grid has been
         // laid out and then after the padding change has been laid out.
         Observable.create<Bitmap> {
            rv?.post {
               val recycleItemView = rv.getChildAt(0)
               // The first child's height is used as the height of every row; it is 0 when the
               // grid has no children.
               val recycleViewItemHeight = recycleItemView?.measuredHeight ?: 0
               val recycleViewContainerHeight = viewLayout.height
               TLog.d(
                  "viewLayout",
                  "viewLayout.Height = ${recycleViewContainerHeight},view.Height = ${view.height} " +
                          ",recycleItemView = $recycleViewItemHeight"
               )

               if (swappingRV == 0) {
                  swappingIcon?.visibility = View.GONE
               } else {
                  swappingIcon?.visibility = View.VISIBLE
                  val size = swappingIcon?.resources?.getDimension(R.dimen.gacha_interval_medium)?.toInt() ?: 0
                  // 交换区排在出售行之后
                  val topMarginSwap = (sellingRV + 2) * size + (sellingRV * recycleViewItemHeight)
                  // Example: with sellingRV 2, a gap of 12 px and rows of 100 px, the padding is
                  // (2+2)*12 + 2*100 = 248 px, which places the swapping section below the selling
                  // rows.
                  clSwapping?.setPadding(0, topMarginSwap, 0, 0)
               }
               if (sellingRV == 0) {
                  sellingIcon?.visibility = View.GONE
               } else {
                  sellingIcon?.visibility =View.VISIBLE

                  val size = sellingIcon?.resources?.getDimension(R.dimen.gacha_interval_medium)?.toInt() ?: 0
                  // The selling section sits at the top, so its only offset is two gaps.
                  val topMarginSelling = 2 * size
                  clSelling?.setPadding(0, topMarginSelling, 0, 0)
               }
               clSwapping?.requestLayout()
               // Waits for the layout requested above, so the drawing includes the new padding.
               clSwapping?.post {
                  // Sized to the container's measured size; createBitmap throws
                  // IllegalArgumentException if either dimension is zero.
                  val bitmap = Bitmap.createBitmap(
                     viewLayout.measuredWidth,
                     viewLayout.measuredHeight,
                     Bitmap.Config.ARGB_8888
                  )
                  val canvas = Canvas(bitmap)
                  viewLayout.draw(canvas)
                  // Removes the poster view once it has been drawn, so the container is left
                  // empty.
                  viewLayout.removeAllViews()
                  it.onNext(bitmap)
                  it.onComplete()
               }
            }

         }
      }
   }


}
