/*
 * Base fragment that inflates getLayoutId in onCreateView, then in onViewCreated reflectively
 * builds its ViewModel and ViewBinding from the subclass's two type arguments. onResume hands them
 * to initView and initData once per view. onDestroy drops both references. Loading indicators and
 * GlobalViewModel come from the host only when it is a NewBaseVMActivity.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import cc.topop.sellevan.bean.responsebean.Sort
import androidx.core.view.isVisible
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.ui.base.model.NewBaseViewModel
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.main.model.GlobalViewModel
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class NewBaseVmFragment<T : NewBaseViewModel, V : ViewBinding> : Fragment() {

    var viewModel: T? = null
    var binding: V? = null
    var sort: Sort? = null
    var extraParams: HashMap<String, Any>? = null
    var page: Int = 0
    /**
     * True once initView and initData have run for the current view; it gates onFragmentVisible so
     * that it fires only on later resumes.
     */
    var dataLoaded: Boolean = false
    lateinit var globalViewModel: GlobalViewModel
    var logTag = javaClass.simpleName

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initView(mViewBinding: V)

    abstract fun initData(mViewModel: T)

    private fun createViewModelAndBinding(rootview: View) {
        if (activity is NewBaseVMActivity<*, *>) {
            // Left unset when the host is not a NewBaseVMActivity, and reading globalViewModel
            // then throws UninitializedPropertyAccessException.
            globalViewModel = GlobalViewModel(activity as NewBaseVMActivity<*, *>)
        }
        var type: Type? = javaClass.genericSuperclass
        // Requires the runtime class's direct superclass to be parameterized, otherwise this
        // throws ClassCastException; argument 0 is the ViewModel class and argument 1 the binding
        // class.
        type = type as ParameterizedType
        var mModel: Class<T>
        var mBinding: Class<V>
        if (type.actualTypeArguments[0].javaClass.simpleName != NewBaseViewModel::class.java.simpleName) {
            try {
                mModel = type.actualTypeArguments[0] as Class<T>
                // Scoped to this fragment; on failure the error is only logged and viewModel stays
                // null, so initData is skipped.
                viewModel = ViewModelProvider(this).get(mModel)
            } catch (e: Exception) {
                TLog.e(logTag, "viewModel实例化异常" + e.message)
            }
        }
        if (type.actualTypeArguments[1].javaClass.simpleName != ViewBinding::class.java.simpleName) {
            mBinding = type.actualTypeArguments[1] as Class<V>
            try {
                val declaredMethod = mBinding.getMethod("bind", View::class.java)
                declaredMethod.isAccessible = true
                // bind is static on generated binding classes, hence the null receiver; it wraps
                // the root view already inflated in onCreateView.
                binding = declaredMethod.invoke(null, rootview) as V
            } catch (e: Exception) {
                TLog.e(logTag, "viewbinding实例化异常" + e.message)
            }
        }
    }

    fun dismissLoading() {
        val activity = activity as? NewBaseVMActivity<*, *>
        activity?.dismissLoading()
    }

    fun showLoading() {
        val activity = activity as? NewBaseVMActivity<*, *>
        activity?.showLoading()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        viewModel = null
        dataLoaded = false
    }

    override fun onResume() {
        super.onResume()
        // The first resume of a view loads data below instead, so only later resumes reach
        // onFragmentVisible.
        if (isVisible && dataLoaded) {
            onFragmentVisible()
        }
        // initView and initData run at most once per created view; onViewCreated resets the flag
        // for a new view.
        if (!dataLoaded && isAdded && !isHidden && view?.isVisible == true) {
            dataLoaded = true
            binding?.let { initView(it) }
            viewModel?.let { initData(it) }
        }
    }

    open fun onFragmentVisible() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataLoaded = false
        createViewModelAndBinding(view)
    }

    fun getRequestParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        sort?.params?.let { params.putAll(it) }
        extraParams?.let { it ->
            it.entries.forEach {
                // Extra values are applied after the sort params, so they win on a shared key:
                // sort {order=asc} with extra {order=1} gives order="1".
                params[it.key] = it.value.toString()
            }
        }
        return params
    }

    /**
     * 获取ViewBinding;视图渲染之后才能调用
     */
    fun requireBinding(): V {
        // Throws before onViewCreated, after onDestroy, or when reflective binding failed.
        return binding ?: throw NullPointerException("mBinding为空")
    }

    /**
     * 获取ViewModel;
     */
    fun requireViewModel(): T {
        return viewModel ?: throw NullPointerException("mModel为空")
    }

}
