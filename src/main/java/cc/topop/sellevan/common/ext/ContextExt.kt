package cc.topop.sellevan.common.ext

import android.content.Context
import android.content.ContextWrapper
import cc.topop.sellevan.ui.base.view.activity.BaseActivity

/**
 * The app's BaseActivity behind this context (unwrapping ContextWrappers), or null.
 */
fun Context?.asActivity(): BaseActivity? {
    var ctx = this
    while (ctx != null) {
        if (ctx is BaseActivity) return ctx
        ctx = (ctx as? ContextWrapper)?.baseContext
    }
    return null
}
