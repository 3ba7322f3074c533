/*
 * Copies a user's luck, points and gold onto the pay list view whenever the observed user changes,
 * then redraws the adapter; a null user leaves everything unchanged.
 */
package cc.topop.sellevan.ui.widget

import androidx.lifecycle.Observer
import cc.topop.sellevan.bean.responsebean.User

internal class PayItemListViewUserObserver(private val view: PayItemListView,private val adapter: PayItemListAdapter) : Observer<User?> {
    override fun onChanged(user: User?) {
        view.apply {
            user?.let {
                luck = it.luck.toLong()
                point = it.points
                money = it.gold
                adapter.notifyDataSetChanged()
            }
        }
    }
}
