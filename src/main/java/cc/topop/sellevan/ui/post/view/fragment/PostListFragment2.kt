/*
 * Lists posts scoped by the PostIntentParams the fragment was created with, on top of the list
 * handling in BasePostListFragment. Page requests reach requestData or requestPosts, which forward
 * the filter fields to PostListPresenter. Results come back through onPostsLoaded into
 * setListData.
 */
package cc.topop.sellevan.ui.post.view.fragment

import android.os.Bundle
import cc.topop.sellevan.ui.post.contract.PostListView
import cc.topop.sellevan.ui.post.model.PostListModel
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.PostIntentParams
import cc.topop.sellevan.bean.responsebean.PostNewContainer
import cc.topop.sellevan.ui.base.view.fragment.oqi.BasePostListFragment
import cc.topop.sellevan.ui.post.contract.PostListPresenter

class PostListFragment2: BasePostListFragment(), PostListView{

  companion object{
    fun newInstance(params: PostIntentParams?):PostListFragment2{
      val fragment = PostListFragment2()
      val bundle = Bundle()
      // The params are stored in the arguments Bundle as a Serializable, and a null params is
      // stored as null.
      bundle.putSerializable(PostIntentParams.INTENT_KEY_PARAMS, params)
      fragment.arguments = bundle
      return fragment
    }
  }

  private var presenter: PostListPresenter? = null
  fun initPresenter() {
    presenter = PostListPresenter(this, PostListModel())
  }

  override fun initView() {
    super.initView()
    initPresenter()
  }


  override fun getPageName(): String {
    return getString(R.string.post_main_page)
  }


  override fun requestData(isLoadMore: Boolean) {
    // The flag is inverted: load more becomes refresh false, and a first load becomes refresh
    // true.
    requestPosts(!isLoadMore)
  }

  override fun requestPosts(refresh: Boolean) {
    // presenter stays null until initView runs, so any call made before then is skipped silently.
    presenter?.loadPosts(intentParams?.machineId,intentParams?.topic,intentParams?.group?.value,intentParams?.sourceType,refresh)
  }

  override fun onPostsLoaded(postResBean: PostNewContainer, refresh: Boolean) {
    // A null posts list is passed on as an empty list.
    setListData(postResBean.posts.orEmpty(),refresh)
  }





}
