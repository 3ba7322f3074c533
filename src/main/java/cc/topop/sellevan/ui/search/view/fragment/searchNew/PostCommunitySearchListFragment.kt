/*
 * Lists posts that match a search keyword, built on BasePostListFragment. search stores the
 * keyword and asks a PostSearchPresenter, which replies through showPosts, and showPosts hands the
 * posts to setListData. initData creates the presenter before the base lazy load runs, and
 * setupRecyclerView adds a 12dp spacer header.
 */
package cc.topop.sellevan.ui.search.view.fragment.searchNew

import android.view.View

import cc.topop.sellevan.ui.search.contract.PostSearchPresenter
import cc.topop.sellevan.ui.search.contract.PostSearchView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.PostNewContainer
import cc.topop.sellevan.ui.base.view.fragment.oqi.BasePostListFragment
import cc.topop.sellevan.ui.post.view.adapter.PostListAdapter2

import cc.topop.sellevan.ui.search.model.PostSearchModel

import cc.topop.sellevan.ui.search.presenter.PostSearchPresenterImpl

class PostCommunitySearchListFragment : BasePostListFragment(), PostSearchView {

    private var searchPresenter: PostSearchPresenter? = null
    /**
     * Remembered so that loadData can repeat the last query. While it is null, searches are
     * no-ops.
     */
    private var keyword: String? = null


    /**
     * Not an override here. It uses the Fragment isVisible property and always passes
     * historySearch as false.
     */
    fun loadData(clean: Boolean) {
        if (isVisible) {
            search(keyword, clean, false)
        }
    }

    override fun search(keyword: String?, clean: Boolean, historySearch: Boolean) {
        // Kept even when null, which clears the query for later loadData calls.
        this.keyword = keyword
        keyword?.let {
            searchPresenter?.searchPost(keyword, clean, historySearch)
        }
    }

    override fun showPosts(
        postNewContainer: PostNewContainer,
        clean: Boolean
    ) {
        // A null posts list is handed on as an empty list, so setListData always gets a non-null
        // list.
        setListData(postNewContainer.posts ?: mutableListOf(), clean)
    }

    override fun initData() {
        super.initData()
        // The presenter must exist before onLazyLoad2. Any search started while searchPresenter is null
        // is silently skipped.
        searchPresenter = PostSearchPresenterImpl(this, PostSearchModel())
        super.onLazyLoad2()
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        (getRealAdapter() as PostListAdapter2?)?.addHeaderView(View(context).apply {
            minimumHeight = resources.getDimensionPixelSize(R.dimen.dp_12)
        })

    }


}
