/*
 * Shows the user's saved addresses in a paged list and lets them be added, edited, deleted or made
 * the default. Pages are requested through the view model, and the view model's LiveData results
 * are rendered into the adapter. pageNum is the page counter shared by the first load,
 * pull-to-refresh and load-more, and it advances after each list response. Edits and additions
 * made on other screens arrive as LiveEventBus events. When the screen is opened from order
 * commit, tapping an address posts it back and closes the screen.
 */
package cc.topop.sellevan.ui.mine.address.view

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.requestbean.AddUpdateAddressRequestBean
import cc.topop.sellevan.bean.responsebean.AddressesBean
import cc.topop.sellevan.bean.responsebean.MineAddressResponseBean
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.databinding.ActivityMineAddressBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.mine.SettingViewModel
import cc.topop.sellevan.ui.mine.address.view.adapter.MineAddressAdapter
import cc.topop.sellevan.ui.pop.TipsPop
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

@QAPMInstrumented
class MineAddressActivity(private val layoutId: Int = R.layout.activity_mine_address) :
    NewBaseVMActivity<SettingViewModel, ActivityMineAddressBinding>() {
    private val adapter = MineAddressAdapter()
    /**
     * Index of the next page to request. Refresh and reload reset it to 0, and showAddresses
     * increments it after every list response. For example, the first load requests 0 and moves it
     * to 1, then a load-more requests 1 and moves it to 2.
     */
    private var pageNum = 0
    private var addressId = -1
    /**
     * Read from the intent, defaulting to false. It decides whether tapping an item selects it,
     * and whether emptying the list posts a null selection.
     */
    private var isFromCommitOrder = false

    override fun titleInit() {
        isFromCommitOrder = intent.getBooleanExtra("MINE_ADDRESS_IS_FROM_COMMIT_ORDER", false)
        addressId = intent.getIntExtra("MINE_ADDRESS_ID", addressId)
        initTitle(title = "我的地址")
    }


    override fun initView() {
        initRefresh()
        adapter.setEmptyView(
            DefaultEmptyView(this).showText(resources.getString(R.string.tmp_no_address_data)))
        mBinding().recyData.layoutManager= LinearLayoutManager(this)
        mBinding().recyData.adapter=adapter
        initClick()
        // Requests the first page, which is rendered when mineAddressListRes emits in
        // registerObserver.
        mModel().getMineAddress(pageNum)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }


    private fun initClick() {
        mBinding().oqsBtnAddAddress.setOnClickListener {
            DIntent.showAddNewAddress(this)
        }
        adapter.setOnItemClickListener { adapter, _, position ->
            if (isFromCommitOrder) {
                // Posts the tapped address to whoever is waiting for a choice, then closes. When
                // the screen was not opened from order commit, tapping an item does nothing.
                LiveEventBus.get<AddressesBean>("CHOOSE_ADDRESS_SUCCESS").post(adapter.data[position] as AddressesBean)
                finish()
            }
        }
        adapter.setOnItemChildClickListener { mAdapter, view, position ->
            when(view.id) {
                R.id.con_alter_address -> {
                    val item = mAdapter.data[position] as AddressesBean
                    DIntent.showAlterAddress(this, item)
                }
                R.id.con_delete_address -> {
                    TipsPop(this,
                        centerMsg = "您确定要删除吗？",
                        confirmLis = {
                            val item = mAdapter.data[position] as AddressesBean
                            mModel().deleteMineAddress(item.id)
                        }).showOqsPop()
                }
                R.id.ll_default_address -> {
                    val item = mAdapter.data[position] as AddressesBean
                    // Only a non-default address sends a request. It copies every field and sets
                    // is_default to true, and the result comes back through modifyAddressRes to
                    // updateAddressInList.
                    if (!item.isIs_default) {
                        mModel().modifyMineAddress(item.id, AddUpdateAddressRequestBean(
                            id = item.id,
                            province = item.province,
                            city = item.city,
                            district = item.district,
                            detail = item.detail,
                            user_name = item.user_name,
                            user_tel = item.user_tel,
                            is_default = true))
                    }
                }
            }
        }
    }

    private fun initRefresh() {
        mBinding().swipeRefreshLayout.setOnRefreshListener {
            // Resetting to 0 makes the response go to mineAddressListRes, which replaces the whole
            // list.
            pageNum = 0
            mModel().getMineAddress(pageNum)
        }
        mBinding().swipeRefreshLayout.setOnLoadMoreListener {
            // Uses the current pageNum without resetting it, so the next page is appended through
            // moreMineAddressListRes.
            mModel().getMineAddress(pageNum)
        }
    }

    override fun registerObserver() {
        mModel().mineAddressListRes.observe(this, Observer {
            // The `!!` throws if the LiveData emits null.
            showAddresses(it!!, false)
        })
        mModel().moreMineAddressListRes.observe(this, Observer {
            showAddresses(it!!, true)
        })
        mModel().deleteAddressRes.observe(this, Observer {
            // The deleted item is looked up by the id the response belongs to, because the list
            // may have changed since the delete was confirmed.
            val deletePosition = adapter.data.indexOfFirst { address -> address.id == it }
            if (deletePosition >= 0) {
                removeAddressItem(deletePosition)
            }
        })

        // 接收更改地址事件
        LiveEventBus.get<AddressesBean>("MODIFY_ADDRESS_SUCCESS").observe(this, Observer {
            updateAddress(it)
        })
        // 接收添加地址事件
        LiveEventBus.get<String>("ADD_ADDRESS_SUCCESS").observe(this, Observer {
            // The event's string payload is not used, and the list is reloaded from page 0.
            reloadAddresses()
        })
        mModel().modifyAddressRes.observe(this, Observer {
            updateAddressInList(it!!)
        })
    }

    /**
     * Clears every default flag first, then swaps in the returned bean with the matching id.
     * Example: with [A (default), B] and returned B (default), A is cleared at index 0 and B is
     * replaced at index 1.
     */
    private fun updateAddressInList(addressBean: AddressesBean) {
        adapter.data.forEachIndexed { index, address ->
            if (address.isIs_default) {
                address.isIs_default = false
                adapter.notifyItemChanged(index)
            }
            if (address.id == addressBean.id) {
                adapter.data[index] = addressBean
                adapter.notifyItemChanged(index)
            }
        }
    }

    private fun reloadAddresses() {
        pageNum = 0
        mModel().getMineAddress(pageNum)
    }

    /**
     * 更新地址信息
     */
    private fun updateAddress(it: AddressesBean) {
        // 首先将其他为默认地址的item设置为非默认地址
        if (it.isIs_default) {
            // Runs only when the incoming address is default, and clears just the first default
            // found.
            adapter.data.filter {
                it.isIs_default
            }.firstOrNull()?.let { address ->
                address.isIs_default = false
                adapter.notifyItemChanged(adapter.data.indexOf(address))
            }
        }

        // Replaces by id; if no item has that id, the list is left unchanged.
        adapter.data.forEachIndexed { index, addressesBean ->
            if (addressesBean.id == it.id) {
                adapter.data[index] = it
                // 刷新指定Item
                adapter.notifyItemChanged(index)
            }
        }
    }

    private fun showAddresses(
        mineAddressBean: MineAddressResponseBean,
        isMore: Boolean
    ) {
        if (!isMore) {
            mBinding().swipeRefreshLayout.finishRefresh()
            // The first page replaces the data and ends the refresh animation.
            adapter.setNewData(mineAddressBean.addresses)
        } else {
            // A null page is appended as an empty list. An empty page then marks that no more data
            // remains.
            adapter.addData(mineAddressBean.addresses ?: mutableListOf())
            mBinding().swipeRefreshLayout.finishLoadMore()
            if (mineAddressBean.addresses.isNullOrEmpty()) {
                mBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        // Advances for every response, including an empty page, so the next load-more asks for the
        // following page.
        pageNum++
    }

    private fun removeAddressItem(position: Int) {
        adapter.remove(position)
        ToastUtils.showShortToast("删除成功")
        // 从选择界面跳过来的，地址个数为空则发送通知
        if (adapter.data.size == 0 && isFromCommitOrder) {
            LiveEventBus.get<AddressesBean>("CHOOSE_ADDRESS_SUCCESS").post(null)
        }
    }
}
