/*
 * Shows the user's valid customers as a paged list under a summary header. A first load or a
 * pull-to-refresh sets mPager to 0 before requesting, while load-more requests the current mPager.
 * The model sends first pages through shareCustomerRes and later pages through
 * moreShareCustomerRes. registerObserver sends both to showCustomers with a flag, which either
 * replaces or appends the rows, updates the header counts, and advances mPager once per response.
 */
package cc.topop.sellevan.ui.mine.eggguest.view

import androidx.recyclerview.widget.LinearLayoutManager

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.EggListInfo
import cc.topop.sellevan.bean.responsebean.MeShareCustomerResponse
import cc.topop.sellevan.databinding.ActivityMineGuestBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.mine.eggguest.view.adapter.MeShareUserAdapter
import cc.topop.sellevan.ui.mine.myinfo.view.MineViewModel

import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

import com.scwang.smart.refresh.layout.api.RefreshLayout

@QAPMInstrumented
class MineGuestActivity(private val layoutId: Int = R.layout.activity_mine_guest) : NewBaseVMActivity<MineViewModel,ActivityMineGuestBinding>()   {
    override fun getLayoutId() = layoutId


    val adapter = MeShareUserAdapter()

    override fun initView() {
        mBinding.swipeRefreshLayout.setOnRefreshListener(this::onRefreshRequested)
        mBinding.swipeRefreshLayout.setOnLoadMoreListener(this::onLoadMoreRequested)
        mBinding.rvData.layoutManager = LinearLayoutManager(this)
        mBinding.rvData.adapter = adapter
        mBinding.mineCustHeadView.setData(getString(R.string.cur_valid_guest),null,getString(R.string.mine_guest_msg),
            null,null,false,true)

        loadCustomers(false)
    }

    /**
     * Example: the first load requests page 0 and the response moves mPager to 1. A load-more then
     * requests page 1 and leaves mPager at 2. A refresh requests page 0 again.
     */
    private fun loadCustomers(isMore:Boolean) {
        if(!isMore){
            mPager = 0
        }
        mModel.getMeShareCustomer(mPager)
    }

    private fun onRefreshRequested(layout: RefreshLayout) {
        loadCustomers(false)
    }

    private fun onLoadMoreRequested(layout: RefreshLayout) {
           loadCustomers(true)
    }

    override fun registerObserver() {
        val shareCustomerRes = mModel.shareCustomerRes
        shareCustomerRes.observe(this) { response ->
            onCustomersChanged(response, false)
        }
        val moreShareCustomerRes = mModel.moreShareCustomerRes
        moreShareCustomerRes.observe(this) { response ->
            onCustomersChanged(response, true)
        }
    }

    private fun onCustomersChanged(response: MeShareCustomerResponse,isMore:Boolean) {
        showCustomers(response,isMore)
    }

    private fun showCustomers(response: MeShareCustomerResponse,isMore:Boolean) {
        if(isMore){
            // The page is appended before the empty check, so an empty or null page adds no rows
            // and only marks the list as having no more data.
            adapter.addData(response.effect_users)
            //判断数据是否为空
            if(!response.effect_users.isNullOrEmpty()){
                //有数据
                mBinding.swipeRefreshLayout.finishLoadMore()
            }
            else{
                //无更多数据
                mBinding.swipeRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }else{
            // A refresh replaces every row, dropping pages that were appended earlier.
            mBinding.swipeRefreshLayout.finishRefresh()
            adapter.setNewData(response.effect_users)
        }

        val mCustList = ArrayList<EggListInfo>()
        // The month and year counts become detail rows, while effect_number below is the headline
        // value.
        mCustList.add(EggListInfo("本月累计拉新人数：","${response.month_number}人"))
        mCustList.add(EggListInfo("本年累计拉新人数：","${response.year_number}人"))
        mBinding.mineCustHeadView.setData(null,response.effect_number.toString(),null,mCustList)
        // The tip view is shown whenever the list holds customer rows, including rows kept from
        // earlier pages.
        mBinding.mineCustHeadView.showTipView(adapter.data.isNotEmpty())

        // This runs after both replace and append responses, so the next load-more asks for the
        // page after the one just shown.
        mPager += 1
    }

    override fun titleInit() {
        initTitle(false,0,0,null,"我的客户")
    }

}
