/*
 * Shows a dialog listing received items, built on AlertDialogFragment2. Callers first call init,
 * which sets the title, hides the cancel button, makes the root transparent and stores the item
 * list. Later, initView replaces the base container's content with a RecyclerView. Its rows come
 * from passing the stored list through a TotalNotifyDataGenerating into a CouponDialogAdapter. A
 * centred tip line follows the list only when that generator reports it should be shown.
 */
package cc.topop.sellevan.ui.widget

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.ui.mine.mecoupon.adapter.CouponDialogAdapter

class TotalNotifyDialogFragment : AlertDialogFragment2() {

    /**
     * Stays null until init is called; a null list leaves the adapter without data.
     */
    var mDatas: List<BaseBeanNoData.ReceiveBean.ItemBean<Any>>? = null

    /**
     * Assigned only in initView, so reading it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDataGenerating: DataGenerating<BaseBeanNoData.ReceiveBean.ItemBean<Any>>

    /**
     * Returns the same instance so configuration can be chained before showing.
     */
    fun init(mDatas: List<BaseBeanNoData.ReceiveBean.ItemBean<Any>>?): TotalNotifyDialogFragment {
        setTitleTxt("恭喜您获得")
        showCancelBtn(false)
        setRootViewTranspaent(true)
        this.mDatas = mDatas
        return this@TotalNotifyDialogFragment
    }

    override fun initView() {
        super.initView()
        // Clears whatever the base dialog placed in the container, so only the list and the
        // optional tip remain.
        mLinearLayoutContainer?.removeAllViews()
        val padding5dp = this.resources.getDimension(R.dimen.dp_5).toInt()
        val mRecyclerView = RecyclerView(requireContext())
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        //超过3条时，列表高度限制为3条的高度
        if ((mDatas?.size ?: 0) > 3) {
            // Caps the list at three rows' height plus top and bottom padding; e.g. if dp_5
            // resolves to 10px and dp_100 to 200px, the height is 20 + 600 = 620px and further
            // rows scroll.
            layoutParams.height = padding5dp * 2 + (resources.getDimension(R.dimen.dp_100) * 3).toInt()
        }
        mRecyclerView.layoutParams = layoutParams
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        val mTotalNotifyDialogAdapter = CouponDialogAdapter()
        mDataGenerating = TotalNotifyDataGenerating()
        mDatas?.let {
            // Rows are the generator's output for the stored items, not the raw items themselves.
            mTotalNotifyDialogAdapter.setNewData(mDataGenerating.generate(it))
        }
        mRecyclerView.adapter = mTotalNotifyDialogAdapter

        mLinearLayoutContainer?.addView(mRecyclerView, layoutParams)


        // The cast holds because initView assigned a TotalNotifyDataGenerating just above; the
        // check runs after generate, which was called only if mDatas was non-null.
        if ((mDataGenerating as TotalNotifyDataGenerating).shouldShowTip()) {
            val mTextView = TextView(context)
            mTextView.textSize = 12f
            mTextView.setTextColor(this.resources.getColor(R.color.gacha_color_font_dark))
            val layoutParams2 = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams2.topMargin = this.resources.getDimension(R.dimen.gacha_space_small_y).toInt()
            layoutParams2.gravity = Gravity.CENTER
            mTextView.gravity = Gravity.CENTER
            mTextView.text = "优惠券可在【 我的 - 优惠券 】中查看"
            mTextView.layoutParams = layoutParams2

            mLinearLayoutContainer?.addView(mTextView)
        }
    }

    override fun isShowStatusBar(): Boolean  = false

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
