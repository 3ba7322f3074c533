/*
 * A view holder for the egg cabinet list that adds nothing to BaseViewHolder.
 */
package cc.topop.sellevan.ui.eggcabinet.view.holder

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder

class EggCabinetViewHolder(view: View) : BaseViewHolder(view)
