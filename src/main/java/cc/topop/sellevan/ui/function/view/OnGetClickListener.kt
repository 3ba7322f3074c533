package cc.topop.sellevan.ui.function.view

/** The "get" button of a function-card header. */
interface OnGetClickListener {
    fun onClickGetButton()
}
