/*
 * Adds home config loading and keyword post search to what CollectViewModel provides. Post results
 * go to one of two LiveData, chosen by subType rather than by an offset. The config request passes
 * false to requestNet where the search passes true.
 */
package cc.topop.sellevan.ui.search.model

import androidx.lifecycle.MutableLiveData
import cc.topop.sellevan.bean.responsebean.HomeConfig
import cc.topop.sellevan.bean.responsebean.PostNewContainer
import cc.topop.sellevan.ui.mine.collection.model.CollectViewModel

class SearchViewModel : CollectViewModel() {

	/**
	 * 查询配置
	 */
	val homeConfigRes = MutableLiveData<HomeConfig>()

	fun getHomeConfigs() {
		requestNet(false, { mApiService.getHomeConfig() }, homeConfigRes)
	}

	/**
	 * 查询帖子列表
	 */
	val postSearchListRes = MutableLiveData<PostNewContainer>()
	/**
	 * 查询更多列表
	 */
	val morePostSearchListRes = MutableLiveData<PostNewContainer>()

	/**
	 * 查询帖子列表
	 */
	fun postListSearch(keyword: String, subType: Int) {
		requestNet(true, {
			mApiService.searchPosts(keyword, subType,)
		}, if (subType == 0) {
			postSearchListRes
		} else {
			morePostSearchListRes
		})
	}

}
