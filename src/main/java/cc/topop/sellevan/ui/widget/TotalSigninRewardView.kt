/*
 * Shows the cumulative sign-in rewards in a five-column grid, with the prizes of the selected
 * reward in a list below it. Selection is kept in each bean's `mIsSelect` field: both `setData`
 * and a tap mark exactly one bean, then `refreshBottomData` reloads the lower list with that
 * bean's prizes. Tapping a prize shows its title as a toast when the title is not empty. `setData`
 * also writes the "signed/total" count label. Both adapters are created and bound once in `init`.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.SignInDataGetResponse
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.decoration.GridDividerItemDecoration
import cc.topop.sellevan.ui.signin.view.adapter.FullSubAdapter
import cc.topop.sellevan.ui.signin.view.adapter.MonEleTotalAdapter

import kotlinx.android.synthetic.main.total_signin_view.view.*

class TotalSigninRewardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    // Both adapters are assigned in `init` and never cleared, so the `?.` calls on them only
    // satisfy the nullable type.
    private var mMonEleTotalAdapter: MonEleTotalAdapter? = null
    private var mFullSubAdapte: FullSubAdapter? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.total_signin_view, this, true)

        mMonEleTotalAdapter = MonEleTotalAdapter()
        recy_siginin.layoutManager = GridLayoutManager(context, 5)
        recy_siginin.addItemDecoration(
            GridDividerItemDecoration(
                context.resources.getDimension(R.dimen.dp_5).toInt(), 0
            )
        )
        mMonEleTotalAdapter?.bindToRecyclerView(recy_siginin)
        // Every bean is unmarked before the tapped one is marked, which keeps a single selection.
        // A full data-set notify then redraws all the marks, and the bottom list loads the tapped
        // reward's prizes.
        mMonEleTotalAdapter?.setOnItemClickListener { adapter, view, position ->
            val rewards = adapter.data
            if (rewards.size > 0) {
                for (i in rewards.indices) {
                    val bean = adapter.data[i] as SignInDataGetResponse.RewardsBean
                    bean.mIsSelect = false
                }
            }
            val clickBean = rewards[position] as SignInDataGetResponse.RewardsBean
            clickBean.mIsSelect = true
            adapter.notifyDataSetChanged()
            refreshBottomData(clickBean)
        }

        mFullSubAdapte = FullSubAdapter()
        recy_bottom.layoutManager = GridLayoutManager(context, 3)
        mFullSubAdapte?.bindToRecyclerView(recy_bottom)
        mFullSubAdapte?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as cc.topop.sellevan.bean.responsebean.Prize
            val title = data.title
            // `TextUtils.isEmpty` treats both null and "" as empty, so untitled prizes show no
            // toast.
            if (!TextUtils.isEmpty(title)) {
                ToastUtils.showShortToast(title.toString())
            }
        }
    }

    private fun refreshBottomData(curBean: SignInDataGetResponse.RewardsBean) {
        val prizes = curBean.prizes
        // A null or empty prize list clears the bottom row.
        if (prizes != null && !prizes.isEmpty()) {
            if (prizes.size > 3)
                // The layout manager is replaced on every refresh. More than 3 prizes get a
                // horizontal scrolling list. 1 to 3 prizes get a grid with that many columns, so 2
                // prizes share one row in 2 equal spans.
                recy_bottom.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            else
                recy_bottom.layoutManager = GridLayoutManager(context,prizes.size)
            mFullSubAdapte?.setNewData(prizes)
        } else {
            mFullSubAdapte?.setNewData(ArrayList())
        }
    }

    fun setData(
        accumulate_rewards: List<SignInDataGetResponse.RewardsBean>?,
        signInTotalCount: Int,
        totalMonthEleCount: Int
    ) {
        if (accumulate_rewards != null && accumulate_rewards.size > 0) {
            for (bean in accumulate_rewards)
                bean.mIsSelect = false
            // The first bean starts selected. The loop then moves the selection to each bean, in
            // list order, whose day is at most `signInTotalCount`, treating a null or non-numeric
            // day as 0, so the last qualifying bean wins. Example: with days 3, 7 and 15 and a
            // count of 8, the bean for day 7 at index 1 is selected. If no bean qualifies, index 0
            // stays selected.
            var selectedBean = accumulate_rewards[0]
            var selectedPosition = 0
            selectedBean.mIsSelect = true
            for (bean in accumulate_rewards) {
                if ((bean.day?.toIntOrNull() ?: 0) <= signInTotalCount) {
                    selectedBean.mIsSelect = false
                    bean.mIsSelect = true
                    selectedBean = bean
                    selectedPosition = accumulate_rewards.indexOf(bean)
                }
            }
            // The marks are set before the data is handed over, so the grid draws the selection on
            // its first pass.
            mMonEleTotalAdapter?.setNewData(accumulate_rewards)
            refreshBottomData(accumulate_rewards[selectedPosition])
        }
        // The label is written even when the list is null or empty, for example "8/30". In that
        // case the grid and the bottom list keep whatever they showed before.
        tv_total_signin.text = "$signInTotalCount/$totalMonthEleCount"
    }
}
