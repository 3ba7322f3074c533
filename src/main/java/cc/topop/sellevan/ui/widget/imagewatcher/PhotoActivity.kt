/*
 * Shows the image URLs from the launching intent's "urls" extra as a three-column grid with
 * refresh and load-more turned off. Tapping a cell opens ImageWatcherDialog on the full URL list
 * at that cell's position, so the grid order and the dialog order must match.
 */
package cc.topop.sellevan.ui.widget.imagewatcher

import androidx.recyclerview.widget.GridLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.utils.decoration.GridDividerItemDecoration
import cc.topop.sellevan.databinding.LayoutCommonRecyviewBinding
import cc.topop.sellevan.ui.base.model.NewBaseViewModel
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.widget.ImageWatcherDialog
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import android.widget.ImageView

@QAPMInstrumented
class PhotoActivity(
    private val layoutId: Int = R.layout.layout_common_recyview
) : NewBaseVMActivity<NewBaseViewModel, LayoutCommonRecyviewBinding>() {
    override fun getLayoutId() = layoutId

    override fun initView() {
        mBinding().swipeRefreshLayout.setEnableRefresh(false)
        mBinding().swipeRefreshLayout.setEnableLoadMore(false)
        // Null when the extra is absent. The grid then stays empty and the click guard below never
        // opens the dialog.
        val urls = intent.getStringArrayListExtra("urls")
        mBinding().recyclerView.layoutManager = GridLayoutManager(this,3)
        // Both spacing arguments use the dp_2 dimension, truncated to whole pixels by toInt.
        mBinding().recyclerView.addItemDecoration(
            GridDividerItemDecoration(
                resources.getDimension(R.dimen.dp_2).toInt(),
                resources.getDimension(R.dimen.dp_2).toInt()
            ))
        val mAdapter = PhotoAdapter()
        val dataList = arrayListOf<String>()
        // Copies every URL in order, so dataList indexes line up with urls.
        urls?.map {dataList.add(it) }
        mAdapter.setNewData(dataList)
        mAdapter.mOnClickListener = object : PhotoAdapter.OnClickListener{
            override fun onClick(imageView: ImageView, url: String?, position: Int) {
                if(urls != null) {
                    // The adapter position indexes urls directly, which holds only because
                    // dataList has the same items in the same order.
                    ImageWatcherDialog(this@PhotoActivity)
                        .setImgDatas(urls!!,position)
                        .showOqsPop()
                }
            }

        }
        mAdapter.bindToRecyclerView(mBinding().recyclerView)
    }

    override fun registerObserver() {
    }

    override fun titleInit() {
           initTitle(title =  "全部")

    }
}
