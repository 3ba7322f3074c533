package cc.topop.sellevan.ui.home.view

/** A tap on the search box of TitleSearchView. */
interface OnTitleSearchClickListener {
    fun onClickSearch()
}
