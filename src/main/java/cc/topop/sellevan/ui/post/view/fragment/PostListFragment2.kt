package cc.topop.sellevan.ui.post.view.fragment

import android.os.Bundle
import b4.PostListView
import c4.PostListModel
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.PostIntentParams
import cc.topop.sellevan.bean.responsebean.PostNewContainer
import cc.topop.sellevan.ui.base.view.fragment.oqi.BasePostListFragment
import d4.PostListPresenter

class PostListFragment2: BasePostListFragment(), PostListView{

  companion object{
    fun newInstance(params: PostIntentParams):PostListFragment2{
      val fragment = PostListFragment2()
      val b = Bundle()
      b.putSerializable(PostIntentParams.INTENT_KEY_PARAMS, params)
      fragment.arguments = b
      return fragment
    }
  }

  private var presenter: PostListPresenter? = null
  override fun initPresenter() {
    presenter = PostListPresenter(this, PostListModel())
    // The local presenter is set before the base initialisation runs, so requestPosts already has
    // it.
    super.initPresenter()
  }

  override fun initContentView() {
    super.initContentView()
    // The presenter is created after the base setup. A request the base makes before this point
    // finds a null presenter and is dropped.
    initPresenter()
  }


  override fun getPageName(): String {
    return getString(R.string.post_main_page)
  }


  override fun requestPosts(refresh: Boolean) {
    // The params are read again for every field; with no params, every filter is null but refresh
    // is still passed.
    presenter?.loadPosts(getPostParams()?.machineId,getPostParams()?.topic,getPostParams()?.group?.value,getPostParams()?.sourceType,refresh)
  }

  override fun onPostsLoaded(postResBean: PostNewContainer, refresh: Boolean) {
    setPosts(postResBean.posts,refresh)
  }





}
