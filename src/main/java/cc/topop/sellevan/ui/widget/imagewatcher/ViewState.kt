package cc.topop.sellevan.ui.widget.imagewatcher

import android.view.View
import android.view.ViewGroup

/**
 * A view's size and translation, kept as a tag of the view under mTag so it can be put back later
 * with restore.
 */
class ViewState private constructor(val mTag: Int) {
    var width = 0
    var height = 0
    var translationX = 0f
    var translationY = 0f

    fun width(width: Int): ViewState = apply { this.width = width }

    fun height(height: Int): ViewState = apply { this.height = height }

    fun translationX(translationX: Int): ViewState = apply { this.translationX = translationX.toFloat() }

    fun translationY(translationY: Int): ViewState = apply { this.translationY = translationY.toFloat() }

    companion object {
        /** Records the view's current size and translation under tag and returns the record. */
        @JvmStatic
        fun write(view: View, tag: Int): ViewState {
            val state = ViewState(tag)
            state.width = view.width.takeIf { it > 0 } ?: view.layoutParams?.width ?: 0
            state.height = view.height.takeIf { it > 0 } ?: view.layoutParams?.height ?: 0
            state.translationX = view.translationX
            state.translationY = view.translationY
            view.setTag(tag, state)
            return state
        }

        @JvmStatic
        fun read(view: View, tag: Int): ViewState? = view.getTag(tag) as? ViewState

        /** Applies the state stored under tag to the view; nothing happens when none was written. */
        @JvmStatic
        fun restore(view: View, tag: Int) {
            val state = read(view, tag) ?: return
            val params = view.layoutParams ?: ViewGroup.LayoutParams(state.width, state.height)
            params.width = state.width
            params.height = state.height
            view.layoutParams = params
            view.translationX = state.translationX
            view.translationY = state.translationY
        }
    }
}
