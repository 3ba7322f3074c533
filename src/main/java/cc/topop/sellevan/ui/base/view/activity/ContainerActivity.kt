/*
 * Hosts a single fragment. initView asks the subclass for it through createFragment, keeps it in
 * fragment, and places it in R.id.fl_content, tagged with the fragment's class name. The layout
 * defaults to activity_frag_container, but a subclass can pass another.
 */
package cc.topop.sellevan.ui.base.view.activity

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.FragmentUtils
import cc.topop.sellevan.ui.base.model.NewBaseViewModel

abstract class ContainerActivity<T: NewBaseViewModel,V:ViewBinding>(private val layoutId: Int = R.layout.activity_frag_container): NewBaseVMActivity<T,V>() {
    override fun getLayoutId() = layoutId


  var fragment:Fragment? = null
  override fun registerObserver() {

  }



  override fun initView() {
    fragment = createFragment()
    fragment?.let {
      FragmentUtils.replaceFragment(supportFragmentManager,R.id.fl_content,it,it.javaClass.name)
    }
  }

  abstract fun createFragment(): Fragment


}
