/*
 * Runs a keyword machine search, fetches extra info for the returned machines through
 * getGachaExtraInfo, and only then posts the container. The offset picks the target: 0 means a
 * first page, any other offset a further page.
 */
package cc.topop.sellevan.ui.search.model

import androidx.lifecycle.MutableLiveData
import cc.topop.sellevan.bean.responsebean.MachineContainer
import cc.topop.sellevan.ui.base.view.fragment.core.BaseGachaViewModel

class GachaSearchViewModel : BaseGachaViewModel() {
	/**
	 * 扭蛋查询列表
	 */
	val gachaSearchListRes = MutableLiveData<MachineContainer>()
	/**
	 * 扭蛋更多查询列表
	 */
	val moreGachaSearchListRes = MutableLiveData<MachineContainer>()

	/**
	 * 查询机台列表
	 */
	fun gachaSearch(keyword: String, offset: Int) {
		// When the response is null, neither LiveData receives anything.
		requestNet(true, {
			mApiService.searchFeed(keyword, offset)
		}, successCallBack = {
			it?.let { machines ->
				getGachaExtraInfo(machines.machines) {
					// Offset 0 posts to gachaSearchListRes, while a later offset such as 20 posts
					// to moreGachaSearchListRes.
					val liveData = if (offset == 0) {
						gachaSearchListRes
					} else {
						moreGachaSearchListRes
					}
					liveData.postValue(machines)
				}
			}
		})
	}

}
