/*
 * Shows the machine's image list in a dialog that fills the width and almost the whole screen
 * height, anchored to the bottom. The caller supplies the detail response before showing. initView
 * then builds a vertical list whose header view displays that response and whose rows are the
 * machine's images. Tapping the root layout dismisses the dialog.
 */
package cc.topop.sellevan.ui.machinebox

import android.view.Gravity
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.MangHeBoxDetailResponse
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.machinebox.adapter.MachineBoxDetailAdapter
import cc.topop.sellevan.ui.machinebox.view.MachineBoxHeaderView

class MachineBoxDetailDialogFragment : BaseDialogFragment(){
    /**
     * Read only in initView, so a response set after the view is built is not shown.
     */
    private var detailResponse: MangHeBoxDetailResponse? = null
    private var headerView: MachineBoxHeaderView? = null
    private var detailAdapter: MachineBoxDetailAdapter? = null
    private var windowHeight = 0

    fun getDetailAdapter(): MachineBoxDetailAdapter? {
        return detailAdapter
    }

    fun getHeaderView(): MachineBoxHeaderView? {
        return headerView
    }

    fun getDetailResponse(): MangHeBoxDetailResponse? {
        return detailResponse
    }

    fun setHeaderView(headerView: MachineBoxHeaderView?){
        this.headerView = headerView
    }

    fun setDetailResponse(detailResponse: MangHeBoxDetailResponse?): MachineBoxDetailDialogFragment {
        this.detailResponse = detailResponse
        return this
    }

    override fun getLayout(): Int {
        return R.layout.fragment_dialog_machine_box_detail
    }

    override fun initView() {
        val rvDetailData = mContentView.findViewById<RecyclerView>(R.id.rv_detail_data)
        rvDetailData?.layoutManager = LinearLayoutManager(context)
        detailAdapter = MachineBoxDetailAdapter()
        rvDetailData?.adapter = detailAdapter
        // The header is only created when a context is available; it is attached to the adapter
        // and then filled from the stored response.
        context?.let {
            setHeaderView( MachineBoxHeaderView(it))
            getDetailAdapter()?.setHeaderView(getHeaderView())
            getHeaderView()?.setData(getDetailResponse())
        }
        if (detailAdapter != null){
            // A null response or machine passes null as the new data.
            detailAdapter?.setNewData(detailResponse?.machine?.images)
        }
        val clMBDetail = mContentView.findViewById<ConstraintLayout>(R.id.cl_machine_box_detail)
        clMBDetail?.setOnClickListener {
            this.dismissAllowingStateLoss();
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params: WindowManager.LayoutParams = window!!.attributes
        val windowWidth: Int = WindowManager.LayoutParams.MATCH_PARENT
        // Height is the screen height minus the dp_50 dimension; for example, a 2000 px screen and
        // a 150 px dimension give 1850 px. The window is pinned to the bottom, and the height is
        // also kept in windowHeight.
        windowHeight = DensityUtil.getScreenH(context) - resources.getDimension(R.dimen.dp_50).toInt()
        // 设置对话框的宽、高
        params.width = windowWidth
        params.height = windowHeight
        // 设置生效
        window.attributes = params
        window.attributes.windowAnimations = R.style.BottomDialogAnimation
        window.setGravity(Gravity.BOTTOM)
    }
}
