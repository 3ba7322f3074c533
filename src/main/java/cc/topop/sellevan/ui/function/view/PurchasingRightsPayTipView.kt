/*
 * Inflates the pay-tip layout into itself and shows purchase progress as a "curr/total" text. View
 * lookups go through a small id-to-view cache, so repeated updates skip the view-tree search.
 */
package cc.topop.sellevan.ui.function.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import cc.topop.sellevan.R

class PurchasingRightsPayTipView: FrameLayout {

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Only this two-argument constructor exists, so the view is built from XML.
     */
    constructor(context: Context,attributeSet: AttributeSet):super(context,attributeSet){
        LayoutInflater.from(context).inflate(R.layout.item_purchasing_rights_pay_tip_view,this)
    }

    /**
     * No range check is made; for example, curr 3 and total 10 show "3/10".
     */
    fun setPurchasingProgress(curr:Int,total:Int){
        val tvProgress = findCachedView(R.id.tv_purchasing) as TextView?
        tvProgress?.text = "$curr/$total"
    }

    /**
     * Only views that were found are cached. An id missing from the layout is searched again on
     * every call.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }



}
