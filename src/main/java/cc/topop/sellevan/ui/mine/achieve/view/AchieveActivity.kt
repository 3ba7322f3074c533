/*
 * Hosts a single AchieveFragment inside fl_container under an empty title. The back button closes
 * the screen through AppActivityManager.
 */
package cc.topop.sellevan.ui.mine.achieve.view

import android.os.Bundle

import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseFragment
import cc.topop.sellevan.common.utils.FragmentSwitcher

import kotlinx.android.synthetic.main.activity_achieve.*

class AchieveActivity : BaseActivity(){


    private val fragmentSwitcher = FragmentSwitcher()
    lateinit var mFragment: BaseFragment

    override fun setLayout(): Int = R.layout.activity_achieve

    override fun init(savedInstanceState: Bundle?) {
        iv_left.setOnClickListener {
            AppActivityManager.getAppManager().finishActivity(this)
        }
        tv_title.text = ""
        // A new fragment is created and switched in on every init call. It is added with an empty
        // tag.
        mFragment = AchieveFragment()
        val manager = supportFragmentManager
        fragmentSwitcher.switchFragment(manager, mFragment , "" , R.id.fl_container)
    }

    override fun getTrackPageName(): String = ""
}
