/*
 * Builds the header of a gacha home page from the layout_gacha_header layout: an image carousel on
 * top, a vertical list of home cards, and a sort/filter bar. The host pushes data in through
 * updateData, which rebuilds the carousel only when the banner list changes and merges the left,
 * right-top and right-bottom cards into one four-card entry before handing the list to the
 * adapter. Child views are looked up once through findCachedView and kept in viewCache. The play
 * and visibility setters change the carousel directly and do not depend on data having been
 * loaded.
 */
package cc.topop.sellevan.ui.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.SortIntentParams
import cc.topop.sellevan.bean.responsebean.Banner
import cc.topop.sellevan.bean.responsebean.FilterConfig
import cc.topop.sellevan.bean.responsebean.HomeBlock
import cc.topop.sellevan.bean.responsebean.HomeCard
import cc.topop.sellevan.bean.responsebean.HomeCardDetail
import cc.topop.sellevan.bean.responsebean.HomeCardType
import cc.topop.sellevan.common.callback.OnGachaFilterSelectListener
import cc.topop.sellevan.common.callback.OnGachaSortSelectListener
import cc.topop.sellevan.common.ext.toArrayList
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.decoration.CommonLinearDecoration
import cc.topop.sellevan.common.utils.mta.MtaProductType
import cc.topop.sellevan.common.utils.mta.MtaTargetType
import cc.topop.sellevan.bean.local.TrackData
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.recommend.view.adapter.TotalRecommendAdapter
import cc.topop.sellevan.ui.widget.GachaSortLayout
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnBannerListener

class GachaHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Maps a view id to the view found for it, so repeated findCachedView calls skip findViewById;
     * only non-null results are stored.
     */
    private val viewCache = mutableMapOf<Int, View>()

    private var bannerView: com.youth.banner.Banner<Banner, BannerImageAdapter<Banner>>? = null
    private var banners: List<Banner>? = null
    /**
     * Starts true so the first setBannerPlayState(true) does not call start again; the flag lets
     * play/pause calls that repeat the current state do nothing.
     */
    private var bannerPlaying = true
    private var adapter: TotalRecommendAdapter? = null

    /**
     * The inflate must come first, because both init methods look up children of the inflated
     * layout.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_gacha_header, this)
        initBannerView()
        initRecyclerView()
    }

    private fun initBannerView() {
        bannerView = findViewById(R.id.banner_head)
        // The carousel stays hidden until setBannerData receives a non-empty list.
        bannerView!!.gone()
    }

    private fun initRecyclerView() {
        (findCachedView(R.id.recy_buttons) as RecyclerView).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = TotalRecommendAdapter()
        (findCachedView(R.id.recy_buttons) as RecyclerView).adapter = adapter
        (findCachedView(R.id.recy_buttons) as RecyclerView).addItemDecoration(
            CommonLinearDecoration(
                context, 1, 12, R.color.oqs_page_bg_color
            )
        )
    }

    private fun setBannerData(list: List<Banner>) {
        // List equality compares contents, so pushing an equal banner list again skips building a
        // new adapter and keeps the carousel where it is.
        if (list != banners) {
            banners = list
            if (list.isNotEmpty()) {
                bannerView?.visibility = VISIBLE
                val adapter = object : BannerImageAdapter<Banner>(list) {
                    override fun onBindView(
                        holder: BannerImageHolder?, data: Banner?, position: Int, size: Int
                    ) {
                        // Each page's itemView must be an ImageView, and neither the holder nor
                        // the data may be null, or this line throws.
                        LoadImageUtils.loadImage(
                            holder!!.itemView as android.widget.ImageView, data!!.url
                        )
                    }
                }
                adapter.setOnBannerListener(object : OnBannerListener<Banner> {
                    override fun OnBannerClick(data: Banner, position: Int) {
                        val targetUri = data.target_uri
                        // Routing and the click event only happen when the banner has a target
                        // URI.
                        targetUri?.apply {
                            RouterUtils.startActivity(context, targetUri)
                            UMengStatistics.getInstance().statisticsEvent(
                                TrackData.ClickTrackData.gachaBanner,
                                mapOf("bannerUri" to targetUri)
                            )
                        }
                        // Runs whether or not the URI was null; the product-detail event is sent
                        // only when judgeBannerTargetType returns a type.
                        MtaTargetType.judgeBannerTargetType(data.target_uri)
                            ?.let { MtaProductType.Banner to it }?.let {
                                UMengStatistics.getInstance().eventProductDetail(
                                    context,
                                    it.first,
                                    data.target_uri,
                                    it.second
                                )
                            }
                    }
                })
                // The view's context must be a BaseActivity, or the cast throws when the first
                // non-empty banner list arrives.
                bannerView!!.setAdapter(adapter).addBannerLifecycleObserver(context as BaseActivity)
            } else {
                bannerView?.setVisibility(View.GONE)
            }
        }
    }

    /**
     * A null bannerList leaves the carousel as it is, a null cards list leaves the adapter's data
     * unchanged, and a null config leaves the sort bar unchanged.
     */
    fun updateData(
        bannerList: List<Banner>?,
        cards: List<HomeCard<Any>>?,
        config: FilterConfig?
    ) {
        bannerList?.let { setBannerData(it) }
        val newList = cards?.toArrayList()
        // Only the first card of each of the three types is used; later cards of the same type
        // stay in the list.
        val card1 = newList?.firstOrNull { it.type == HomeCardType.Type_Left }
        val card2 = newList?.firstOrNull { it.type == HomeCardType.Type_Right_Top }
        val card3 = newList?.firstOrNull { it.type == HomeCardType.Type_Right_Bottom }
        val data: ArrayList<HomeBlock> = arrayListOf()
        // The merged card shares the data list, so the blocks added below become its contents.
        val card = HomeCard<Any>(HomeCardType.Type_Four_Cards, HomeCardDetail(data = data))

        // From the left and right-top cards only the first block is taken, and each card is
        // removed from the list even when its data is empty.
        card1?.detail?.data?.let {
            if (it.isNotEmpty()) {
                data.add(it.first() as HomeBlock)
            }
            newList?.remove(card1)
        }
        card2?.detail?.data?.let {
            if (it.isNotEmpty()) {
                data.add(it.first() as HomeBlock)
            }
            newList?.remove(card2)
        }
        // Every block of the right-bottom card is taken, but the card is removed only when it has
        // at least one block, so an empty one stays in the list. Example: Left [a, b], Right_Top
        // [c], Right_Bottom [d, e] give the merged blocks [a, c, d, e].
        card3?.detail?.data?.forEach {
            data.add(it as HomeBlock)
            newList?.remove(card3)
        }

        // The merged card is added at the end of the list, and only if at least one block was
        // collected.
        if (card.detail?.data.isNullOrEmpty().not()) {
            newList?.add(card)
        }
        newList?.let { adapter?.setNewData(it) }
        config?.let {
            val sortLayout =
                findCachedView(R.id.rsl_sort_layout) as GachaSortLayout?
            sortLayout?.initData(it)
        }
    }

    fun setSortAndFilterListeners(
        sortListener: OnGachaSortSelectListener, filterListener: OnGachaFilterSelectListener
    ) {
        (findCachedView(R.id.rsl_sort_layout) as GachaSortLayout?)?.setOnSortSelectListener(
            sortListener
        )
        (findCachedView(R.id.rsl_sort_layout) as GachaSortLayout?)?.setOnFilterSelectListener(
            filterListener
        )
    }

    fun setBannerPlayState(playing: Boolean) {
        if (playing) {
            // start and stop are only called when the state actually changes.
            if (!bannerPlaying) bannerView?.start()
            bannerPlaying = true
        } else {
            if (bannerPlaying) bannerView?.stop()
            bannerPlaying = false
        }
    }

    fun setBannerVisibility(visible: Boolean) {
        bannerView?.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Unlike the other sort bar calls, this cast is non-null and throws if rsl_sort_layout is
     * missing.
     */
    fun setFilterJumpParams(jumpParams: SortIntentParams) {
        (findCachedView(R.id.rsl_sort_layout) as GachaSortLayout).setSortIntentParams(
            jumpParams
        )
    }

    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }
}
