/*
 * Shows two tag lists, hot search keywords and search history, and reports a tapped keyword to one
 * optional listener. Each setter builds a fresh TagAdapter, so the shown tags are replaced, not
 * appended. The tap handlers read the item back from the flow layout's current adapter by
 * position. The cast there must match what the setter installed: String for hot, SearchHistory for
 * history. The clear control hides the history heading and itself before notifying the listener,
 * but the history tags stay until new data is set.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.data.db.entity.SearchHistory
import cc.topop.sellevan.databinding.LayoutOqiSearchHotHistoryBinding
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class OqiSearchHotHistoryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutOqiSearchHotHistoryBinding =
        LayoutOqiSearchHotHistoryBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * When null, taps are still consumed but nothing is reported.
     */
    var mSelectListener: OnSelectListener? = null

    init {
        binding.hotFlowLayout.setOnTagClickListener { _, position, _ ->
            mSelectListener?.let {
                val data = binding.hotFlowLayout.adapter.getItem(position) as String
                it.onSelect(data)
            }
            // Returning true marks the tag click as handled by this listener.
            true
        }
        binding.historyFlowLayout.setOnTagClickListener { _, position, _ ->
            mSelectListener?.let {
                val data = binding.historyFlowLayout.adapter.getItem(position) as SearchHistory
                it.onSelect(data.keyword)
            }
            true
        }
        binding.tvClearHistory.setOnClickListener {
            // Hiding happens before the callback, so the listener sees the heading already gone.
            isVisibility(false)
            mSelectListener?.onClearHistory()
        }
    }

    /**
     * Only the history heading and clear control change; the history flow layout itself stays
     * visible.
     */
    fun isVisibility(isShow: Boolean) {
        binding.tvClearHistory.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.tvHistorySearch.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setHistorySearchData(keywords: List<SearchHistory>) {
        // For example, an empty list hides the heading and clear control, and three entries show
        // them.
        isVisibility(keywords.isNotEmpty())
        val adapter: TagAdapter<SearchHistory> = object : TagAdapter<SearchHistory>(keywords) {
            override fun getView(parent: FlowLayout, position: Int, searchHistory: SearchHistory): View {
                // The view is inflated against the flow layout with attachToRoot false, so it gets
                // layout params but the layout adds it itself; the layout's root must be a
                // TextView or the cast throws.
                val tv = LayoutInflater.from(context)
                    .inflate(
                        R.layout.item_search2,
                        binding.historyFlowLayout, false
                    ) as TextView
                tv.text = searchHistory.keyword
                return tv
            }
        }
        binding.historyFlowLayout.adapter = adapter
    }

    fun setHotSearchData(keywords: List<String>?) {
        // Both the list and its items may be null; the adapter is built the same way as for
        // history but without touching heading visibility.
        binding.hotFlowLayout.adapter = object : TagAdapter<String?>(keywords) {
            override fun getView(
                parent: FlowLayout,
                position: Int,
                keyword: String?
            ): View {
                val tv = LayoutInflater.from(context)
                    .inflate(
                        R.layout.item_search2,
                        binding.hotFlowLayout, false
                    ) as TextView
                tv.text = keyword
                return tv
            }
        }
    }

    interface OnSelectListener {
        fun onSelect(query: String?)
        fun onClearHistory()
    }
}
