/*
 * Shows a full-screen list of gachapon draw records for one gacha, filtered by a horizontal row of
 * level tabs and paged through a refresh and load-more layout. onCreate binds the views, builds
 * the tab and record lists, requests the first page, then observes two view-model results: one
 * replaces the list and the other appends to it. Tab clicks, pull-to-refresh and load-more all go
 * through loadRecords, which turns the selected tab into a level filter and the shared page
 * counter into the next request. The id set by setGachaId is read by the first request made in
 * onCreate, so it has to be set before that runs.
 */
package cc.topop.sellevan.ui.playegg.view

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ScreenUtils
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.GachaponRecordRes
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.LayoutGachaponRecordBinding
import cc.topop.sellevan.ui.playegg.model.GachaDetailViewModel
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import cc.topop.sellevan.ui.widget.GachaUserAvatarView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.freddy.silhouette.widget.button.SleTextButton
import com.lxj.xpopup.impl.FullScreenPopupView

class GachaponRecordDialog(contex: Context) : FullScreenPopupView(contex) {

    /**
     * Page sent with each request: reset to 0 for a first load and raised by one for each
     * load-more.
     */
    private var page = 0
    /**
     * The index in this list is what selectedTab holds; loadRecords maps it to a level filter.
     */
    private val tabs = arrayListOf("全部", "史诗", "传说", "钻石", "铂金", "黑铁")
    private lateinit var recordAdapter: BaseQuickAdapter<GachaponRecordRes.GachaponRecordItem,BaseViewHolder>
    private lateinit var binding:LayoutGachaponRecordBinding
    private var selectedTab = 0

    private val viewModel = GachaDetailViewModel()

    private var gachaId:Long = 0L

    override fun onCreate() {
        super.onCreate()
        // Every view below is reached through binding, so this must run before initView.
        binding = LayoutGachaponRecordBinding.bind(popupImplView)
        initView()

        // A first-page result replaces all rows and ends the refresh animation.
        viewModel.gachaRecordListRes.observe(this){
            val res = it as GachaponRecordRes
            recordAdapter.setNewData(res.records)
            binding.gachaRefLayout.finishRefresh()
        }

        // Rows are appended. An empty or null page marks no more data, so load-more stays off
        // until a refresh or a tab change resets it.
        viewModel.moreGachaRecordListRes.observe(this){
            val res  = it as GachaponRecordRes
            recordAdapter.addData(res.records)
            binding.gachaRefLayout.finishLoadMore()
            if(res.records.isNullOrEmpty()){
                binding.gachaRefLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.layout_gachapon_record

    private fun initView() {

        initTabs()

        initRecordRecy()

        // Initial request for page 0 of the default tab.
        loadRecords(false)

        binding.recordContent.setOnClickListener {
            dismiss()
        }
        binding.recordBg.setOnClickListener {

        }

        binding.recordHeaderImg.setOnClickListener {

        }
    }

    fun initRecordRecy(){
        binding.recordRecy.run {
            layoutManager = LinearLayoutManager(this@GachaponRecordDialog.context)
            addItemDecoration(
                GridItemDecoration.Builder(this@GachaponRecordDialog.context)
                    .size(ScreenUtils.dpToPx(6f))
                    .setBorder(false)
                    .setHor(true)
                    .color(Color.TRANSPARENT)
                    .build()
            )
        }

        recordAdapter = object : BaseQuickAdapter<GachaponRecordRes.GachaponRecordItem,BaseViewHolder>(
                R.layout.item_gahcapon_record_recy
            ){
            override fun convert(helper: BaseViewHolder, item: GachaponRecordRes.GachaponRecordItem) {
                // A null user yields an empty name before the suffix.
                helper.setText(R.id.record_user_name, item.user?.nickname.orEmpty()+"  获得")
                    .setText(R.id.record_time, TimeUtils.getShortTimeBySecond(item.create_at))
                    .setText(R.id.record_product, item.product?.name)
                (helper.getView(R.id.gacha_user_avatar_view) as GachaUserAvatarView).setData(item.user)

                val level = helper.getView<TextView>(R.id.record_level)
                // Levels 4 to 1 get the labels of tabs 1 to 4, each with its own colour. Any other
                // level, including 0, shows the last tab's label.
                when(item.level){
                    4 -> {
                        level.text = "史诗"
                        level.setTextColor(Color.parseColor("#FF264F"))
                    }
                    3 -> {
                        level.text = "传说"
                        level.setTextColor(Color.parseColor("#FCA043"))
                    }
                    2 -> {
                        level.text = "钻石"
                        level.setTextColor(Color.parseColor("#AB29F4"))
                    }
                    1 -> {
                        level.text = "铂金"
                        level.setTextColor(Color.parseColor("#27C1DE"))
                    }
                    else -> {
                        level.text = "黑铁"
                        level.setTextColor(Color.parseColor("#363636"))
                    }
                }
            }
        }

        binding.recordRecy.adapter = recordAdapter

        val emptyView = DefaultEmptyView(binding.recordRecy.context)
        emptyView.setGachaRecordDialogEmpty()
        recordAdapter.setEmptyView(emptyView)

        binding.gachaRefLayout.setOnRefreshListener {
            // Clears any earlier no-more-data mark so load-more works again after the list
            // restarts at page 0.
            binding.gachaRefLayout.resetNoMoreData()
            loadRecords(false)
        }

        binding.gachaRefLayout.setOnLoadMoreListener {
            loadRecords(true)
        }
    }

    fun initTabs(){
        binding.recordTabRecy.run {
            layoutManager = LinearLayoutManager(this@GachaponRecordDialog.context,LinearLayoutManager.HORIZONTAL,false)
            addItemDecoration(GridItemDecoration.Builder(this@GachaponRecordDialog.context)
                .size(ScreenUtils.dpToPx(10f))
                .color(Color.TRANSPARENT)
                .build()
            )
            adapter = object : BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_gachapon_record_tab,tabs){
                init {
                    // Records the new tab and rebinds every tab so the highlight moves. It then
                    // resets paging and loads page 0 for the new filter.
                    setOnItemClickListener { adapter, view, position ->
                        selectedTab = position
                        adapter.notifyDataSetChanged()
                        binding.gachaRefLayout.resetNoMoreData()
                        loadRecords(false)
                    }
                }

                override fun convert(helper: BaseViewHolder, item: String) {
                    val text =  helper.getView<SleTextButton>(R.id.record_type_text)
                    text.text = item

                    // Only the tab whose position equals selectedTab gets the filled orange style.
                    if(selectedTab ==  helper.adapterPosition){
                        text.setColor(Color.parseColor("#FF9A0F"))
                        text.setTextColor(Color.WHITE)
                    }else{
                        text.setColor(Color.parseColor("#33D6B18B"))
                        text.setTextColor(Color.parseColor("#80DC9C5C"))
                    }
                }
            }
        }
    }

    /**
     * Returns the dialog itself so the call can be chained before showing it.
     */
    fun setGachaId(id :Long) : GachaponRecordDialog{
        gachaId = id
        return this
    }

    private fun loadRecords(isLoadMore:Boolean){

        // Maps the selected tab to the record level filter; -1 requests all levels
        val type = when(selectedTab){
            // Tab index and level run in opposite directions. For example, tab 1 asks for level 4
            // and tab 4 for level 1, while the last tab, index 5, falls to else and asks for level
            // 0.
            1 -> 4
            2 -> 3
            3 -> 2
            4 -> 1
            0 -> -1
            else -> 0
        }

        // For example, a first load sends page 0 and two load-mores then send pages 1 and 2. A
        // refresh or tab change starts again at 0.
        if(!isLoadMore){
            page = 0
        }else{
            page++
        }

        // The answer arrives through one of the two observers set up in onCreate.
        viewModel.getGachaRecordList(gachaId,page,type)

    }
}
