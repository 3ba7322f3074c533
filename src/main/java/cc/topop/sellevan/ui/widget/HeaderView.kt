package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.YiFanHeadResponse
import cc.topop.sellevan.ui.home.adapter.RecommendHeaderRecyAdapter

/**
 * The header of the home recommend list: the banner, menu and card sections of the yifan header,
 * in the order YiFanHeadResponse.getHeaderRecyData builds them.
 */
class HeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val recyclerView: RecyclerView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_recomd_header, this, true)
        recyclerView = findViewById(R.id.recycler_view)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.isNestedScrollingEnabled = false
    }

    /** Each call rebuilds the sections from the given header. */
    fun setData(res: YiFanHeadResponse) {
        recyclerView.adapter = RecommendHeaderRecyAdapter(res.getHeaderRecyData())
    }
}
