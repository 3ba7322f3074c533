/*
 * Shows a user's level and experience progress, and opens the experience screen when tapped, but
 * only once setData has stored a non-null user.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cc.topop.sellevan.bean.responsebean.User
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.databinding.LayoutMineExpProgressBinding

class ExpProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mUser: User? = null
    private val binding = LayoutMineExpProgressBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setOnClickListener {
            if (mUser != null) DIntent.showExperenceActivity(context)
        }
    }

    fun setData(userBean: User?) {
        // A null user is ignored, so the previous level and progress stay on screen.
        if (userBean != null) {
            mUser = userBean
            binding.tvLevel.text = "Lv" + userBean.level
            // For exp 30 and next_level_exp 100 this shows "30/100".
            binding.tvProgress.text = "${userBean.exp}/${userBean.next_level_exp}"
        }
    }
}
