package cc.topop.sellevan.ui.base.presenter

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Base of the MVP presenters: holds the view and the model it was built with, the context the
 * view lives in and the page counter of paged loads.
 */
open class BasePresenter<V, M>(view: V, model: M) {

    var view: V? = view

    var model: M? = model

    /** The activity of the view: the view itself, or the activity a fragment view is attached to. */
    protected val context: Context?
        get() = when (val v = view) {
            is Activity -> v
            is Fragment -> v.activity
            is android.view.View -> v.context
            else -> null
        }

    protected var pageNum: Int = 0
}
