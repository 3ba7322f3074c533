/*
 * Header view that shows the user's level and avatar. It switches to a full-level message without
 * the upgrade button once the user's experience reaches the last level's threshold. Its upgrade
 * button sends the last user given to setData, as JSON, to the experience screen.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.ExperenceResponseBean
import cc.topop.sellevan.bean.responsebean.User
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.utils.Constants
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.LoadImageUtils
import kotlinx.android.synthetic.main.layout_points_store_header.view.*

class PointsStoreHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mUser: User? = null


    init {
        LayoutInflater.from(context).inflate(R.layout.layout_points_store_header, this, true)
        tv_go_upgrade.setOnClickListener {
            // Until setData has run, mUser is null and a tap does nothing.
            mUser?.let {
                val json = Constants.GLOBAL_GSON.toJson(it)
                DIntent.showExperenceActivity(context,json)
            }
        }
    }


    fun setData(
        user: User,
        expResBean: ExperenceResponseBean
    ) {
        mUser = user
        tv_cur_level.text = String.format(context.getString(R.string.cur_level_place_holder), user.level)
        // The threshold is the exp of the last entry in levels. A null list or exp gives null, an
        // empty list makes get(-1) throw inside runCatching, and each becomes 0.
        val root = kotlin.runCatching {
            expResBean.levels?.get((expResBean.levels?.size ?: 0) - 1)?.exp
        }.getOrNull() ?: 0
        // Example: a last-level exp of 1000 with a user exp of 1200 (or a null exp against a
        // threshold of 0) shows the full-level message.
        if (root <= (user.exp ?: 0)) {
            tv_cur_level?.text = "恭喜您！已达到满级"
            tv_go_upgrade.gone()
        }
        LoadImageUtils.loadCircleImage(userImg, user.image)
    }
}
