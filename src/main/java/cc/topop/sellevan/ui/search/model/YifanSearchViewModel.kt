/*
 * Searches boxes by keyword and fetches extra data for the returned boxes through getYifanExtra.
 * The whole response is then posted to the first-page LiveData or the more-results LiveData,
 * chosen by offset.
 */
package cc.topop.sellevan.ui.search.model

import androidx.lifecycle.MutableLiveData
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.ui.base.view.fragment.core.BaseOqsViewModel

class YifanSearchViewModel : BaseOqsViewModel() {
	/**
	 * 一番赏查询列表
	 */
	val yifanSearchListRes = MutableLiveData<YiFanResponse>()
	/**
	 * 一番赏更多查询列表
	 */
	val moreYifanSearchListRes = MutableLiveData<YiFanResponse>()

	/**
	 * 查询一番赏列表
	 */
	fun yifanSearch(keyword: String, offset: Int) {
		// When the response or its boxes list is null, nothing is posted.
		requestNet(true, {
			mApiService.getYiFanSearch(keyword, offset)
		}, successCallBack = {
			it?.let { yiFanResponse ->
				yiFanResponse.boxes?.let { boxesList ->
					getYifanExtra(boxesList) {
						// This runs inside the getYifanExtra callback: offset 0 goes to
						// yifanSearchListRes, and any other offset, such as 10, goes to
						// moreYifanSearchListRes.
						val liveData = if (offset == 0) {
							yifanSearchListRes
						} else {
							moreYifanSearchListRes
						}
						liveData.postValue(yiFanResponse)
					}
				}
			}
		})
	}

}
