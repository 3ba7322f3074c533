/*
 * Shows a paged list of merge records with pull-to-refresh and load-more. Refresh calls the view
 * model's getConflateRecordList with false and load-more calls it with true. The view model
 * answers through two LiveData streams: recordListRes replaces the adapter data and
 * moreRecordListRes appends to it. Each row shows its text fields and image, plus a nested
 * horizontal list of the consumed items with their counts.
 */
package cc.topop.sellevan.ui.conflate

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.ConflateRecordListRes
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.databinding.ActiConflateRecordBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ConflateRecordActivity(@LayoutRes private val layoutId: Int = R.layout.acti_conflate_record) :
    NewBaseVMActivity<ConflateViewModel, ActiConflateRecordBinding>() {
    override fun getLayoutId() = layoutId

    override fun initView() {
        mBinding().conflateRecordRef.apply {
            setOnRefreshListener { mModel().getConflateRecordList(false) }
            setOnLoadMoreListener { mModel().getConflateRecordList(true) }
        }
        mBinding().conflateRecordRecycle.apply {
            layoutManager = LinearLayoutManager(this@ConflateRecordActivity)
            adapter = mRecordAdapter
        }
        mRecordAdapter.apply {
            emptyView = DefaultEmptyView(this@ConflateRecordActivity)
        }
    }

    override fun registerObserver() {
        // The first page is requested before the observers are attached, so this relies on
        // LiveData passing its latest value to an observer when it subscribes.
        mModel().getConflateRecordList(false)

        mModel().recordListRes.observe(this) {
            mBinding().conflateRecordRef.finishRefresh()
            mRecordAdapter.setNewData(it.result)
        }

        mModel().moreRecordListRes.observe(this) {
            // An empty page sets the third argument to true, which marks the list as having no
            // more data and stops further load-more.
            mBinding().conflateRecordRef.finishLoadMore(0, true, it.result.isEmpty())
            // The old last row is remembered because its divider was hidden; for example, with 10
            // rows previousLast is 9, and after 5 rows are appended row 9 is rebound so its
            // divider shows again.
            val previousLast = mRecordAdapter.data.size - 1
            mRecordAdapter.addData(it.result)
            if (previousLast >= 0 && it.result.isNotEmpty()) {
                // Adapter positions include header views, so the header count is added to the data
                // index.
                mRecordAdapter.notifyItemChanged(previousLast + mRecordAdapter.headerLayoutCount)
            }
        }
    }

    override fun titleInit() {
        initTitle(title = "合成记录")
    }

    /**
     * The property initializer runs during construction, so the adapter already exists when
     * initView assigns it to the list.
     */
    private val mRecordAdapter =
        object : BaseQuickAdapter<ConflateRecordListRes.ConflateRecordListResult, BaseViewHolder>(
            R.layout.item_conflate_record_list, emptyList()
        ) {
            override fun convert(helper: BaseViewHolder, item: ConflateRecordListRes.ConflateRecordListResult) {
                helper.setText(R.id.nameTv, item.fusion_name)
                    .setText(R.id.countTv, "消耗${item.consumes_quantity}个商品")
                    .setText(R.id.timeTv, "${TimeUtils.getTime(item.create_at * 1000, TimeUtils.DEFAULT_DATE_FORMAT7)} 合成获得")
                    .setText(R.id.productCount, "x${item.quantity}")
                LoadImageUtils.loadImage(helper.getView(R.id.imgContent), item.fusion_image)
                // Row views are recycled, so each bind gives the nested list a new layout manager
                // and adapter for the current record.
                helper.getView<RecyclerView>(R.id.imgList).apply {
                    layoutManager = LinearLayoutManager(this@ConflateRecordActivity, LinearLayoutManager.HORIZONTAL, false)
                    setImgListAdapter(this, item)
                }
                // The divider is shown on every row except the last one
                helper.setVisible(R.id.line, helper.adapterPosition != mData.size - 1)
            }
        }

    private fun setImgListAdapter(itemRecy: RecyclerView, item: ConflateRecordListRes.ConflateRecordListResult) {
        itemRecy.adapter = object : BaseQuickAdapter<ConflateRecordListRes.Item, BaseViewHolder>(
            R.layout.item_conflate_record_detail_list, item.items
        ) {
            override fun convert(helper: BaseViewHolder, item: ConflateRecordListRes.Item) {
                LoadImageUtils.loadImage(helper.getView(R.id.img_details), item.image)
                helper.setText(R.id.countTv, "x${item.quantity}")
            }
        }
    }
}
