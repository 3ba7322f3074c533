/*
 * Shows a month of sign-in rewards as a seven-column grid with 2dp spacing, backed by
 * MonEleAdapter. The constructor inflates the layout, sets the grid and divider, binds the
 * adapter, and installs a tap handler that toasts the first prize title of the tapped reward.
 * setData then swaps in the month's rewards.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.SignInDataGetResponse.RewardsBean
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.decoration.GridDividerItemDecoration
import cc.topop.sellevan.ui.signin.view.adapter.MonEleAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

class SignInMonthView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private var mMonEleAdapter: MonEleAdapter? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.month_view_layout, this, true)
        mMonEleAdapter = MonEleAdapter()
        // Seven columns make one row per week; for example, 30 rewards fill four full rows plus
        // two cells in a fifth. The !! throws if month_view_layout lacks recy_data.
        findViewById<RecyclerView>(R.id.recy_data)!!.layoutManager = GridLayoutManager(context, 7)
        findViewById<RecyclerView>(R.id.recy_data)!!.addItemDecoration(
                GridDividerItemDecoration(resources.getDimension(R.dimen.dp_2).toInt(), resources.getDimension(R.dimen.dp_2).toInt()))
        // Binding attaches the adapter to the list so that item taps reach onItemClickListener.
        mMonEleAdapter?.bindToRecyclerView(findViewById<RecyclerView>(R.id.recy_data))
        mMonEleAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            val  reward = adapter.data[position] as RewardsBean
            val prizesBean = reward.prizes
            // Only the first prize's title is shown; a null or empty prizes list shows no toast.
            if (prizesBean != null && prizesBean.size > 0) {
                ToastUtils.showShortToast(prizesBean[0].title.toString())
            }
        }
    }

    fun setData(rewards: List<RewardsBean?>?) {
        // A null list keeps the current grid, while an empty list clears it.
        if (rewards == null) return
        mMonEleAdapter?.setNewData(rewards as MutableList<RewardsBean?>?)
    }
}
