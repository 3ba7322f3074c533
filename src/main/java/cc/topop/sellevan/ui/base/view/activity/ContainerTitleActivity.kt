/*
 * Hosts one fragment under a shared title bar. Subclasses supply the fragment through
 * createFragment. Each renderState call builds a new instance, places it into R.id.container in
 * place of whatever was there, and hooks the back area to finish. The view model is
 * ContainerViewModel, which ignores events, so state only triggers this setup. Subclasses can then
 * read the fragment back or set the title text.
 */
package cc.topop.sellevan.ui.base.view.activity

import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import cc.topop.sellevan.R
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import cc.topop.sellevan.common.utils.FragmentUtils
import cc.topop.sellevan.ui.base.view.fragment.core.BaseFragment

/**
 * 约束布局和fragment容器的结合
 */
abstract class ContainerTitleActivity : BaseVMActivity<UIState, UIEvent>() {
    private var currentFragment: Fragment? = null

    abstract fun createFragment(): Fragment

    /**
     * The cast is needed because Class is invariant, so Class<ContainerViewModel> is not a
     * Class<BaseViewModel<*, *>>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getViewModelClass(): Class<BaseViewModel<*, *>> =
        ContainerViewModel::class.java as Class<BaseViewModel<*, *>>

    override fun init(bundle: Bundle?) {

    }

    override fun renderState(bundle: Bundle?, state: UIState?) {
        currentFragment = createFragment()
        FragmentUtils.replaceFragment(
            supportFragmentManager,
            R.id.container,
            currentFragment!!,
            currentFragment!!::class.java.name
        )
        // The back area is optional in the layout; when it is absent, no listener is set.
        findViewById<ConstraintLayout>(R.id.con_back)?.setOnClickListener { onBackClicked() }
    }

    protected fun getCurrentFragment(): Fragment? {
        return currentFragment
    }

    /**
     * Before renderState has run, currentFragment is null and this cast throws.
     */
    fun <FragmentType : BaseFragment> getRealFragment(): FragmentType {
        return currentFragment as FragmentType
    }

    protected fun setToolbarTitle(content: String) {
        findViewById<TextView>(R.id.tv_title)?.text = content
    }

    private fun onBackClicked() {
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_common_title_frag_container
    }

    override fun onStateRendered() {

    }


}
