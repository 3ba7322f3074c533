/*
 * Provides a fragment base that inflates a layout, obtains a BaseViewModel and feeds its state and
 * effect flows to the UI. In onViewCreated the ViewModel is fetched from the fragment, or from the
 * host activity when isViewModelOwnedByActivity is true, and only then are the flows subscribed,
 * so getViewModel returns null before that point. State passes through StateCollector to
 * renderState and then afterStateRendered, while effects pass through EffectCollector to the
 * host's loading indicator.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.activity.BaseVMActivity
import kotlinx.coroutines.launch

abstract class BaseVMFragment<State : UIState, Event : UIEvent> : BaseFragment() {
    private var mvmRootView: View? = null
    private var viewModel: BaseViewModel<State, Event>? = null

    abstract fun getLayoutRes(): Int

    abstract fun getViewModelClass(): Class<BaseViewModel<*, *>>

    /**
     * Returning true scopes the ViewModel to the activity, so fragments of the same activity
     * asking for the same class get one shared instance.
     */
    open fun isViewModelOwnedByActivity(): Boolean = false

    abstract fun renderState(bundle: Bundle?, state: State)

    abstract fun afterStateRendered()

    override fun getLayoutId(): Int {
        return (getLayoutRes())
    }

    /**
     * Forwards to the host activity; a host that is neither a BaseVMActivity nor a BaseActivity
     * makes the cast throw ClassCastException.
     */
    override fun showLoading() {
        if (requireActivity() is BaseVMActivity<*, *>) {
            (requireActivity() as BaseVMActivity<*, *>).showLoading()
        } else {
            (requireActivity() as BaseActivity).showLoading()
        }
    }

    override fun dismissLoading() {
        if (requireActivity() is BaseVMActivity<*, *>) {
            (requireActivity() as BaseVMActivity<*, *>).hideLoading()
        } else {
            (requireActivity() as BaseActivity).dismissLoading()
        }
    }

    protected fun getViewModel(): BaseViewModel<State, Event>? {
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // An inflation failure is logged and rethrown.
        runCatching { mvmRootView = (inflater.inflate(getLayoutRes(), container, false)) }
            .onFailure { Log.e("BaseVMFragment", "Layout inflation failed", it) }.getOrThrow()
        return mvmRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModelClass()?.let { viewModelClass ->
            val owner =
                if (isViewModelOwnedByActivity()) requireActivity() else this@BaseVMFragment
            // The cast is unchecked, so a ViewModel whose state or event types differ from this
            // fragment's only fails later, where a value is used as State.
            viewModel = (ViewModelProvider(owner).get(viewModelClass) as BaseViewModel<State, Event>)
        }
        subscribeStates(savedInstanceState)
    }

    private fun subscribeStates(savedInstanceState: Bundle?) {
        // Runs in the fragment's lifecycleScope once it reaches STARTED; StateCollector cancels
        // this coroutine after the first emitted state, so renderState runs once per onViewCreated
        // rather than for every later state.
        lifecycleScope.launchWhenStarted {
            getViewModel()?.state?.collect(
                StateCollector(this@BaseVMFragment, savedInstanceState, this)
            )
        }
        // Effects are collected for the view's whole lifetime, even while it is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            // If no ViewModel was obtained, the safe call lets this coroutine finish at once
            // without collecting.
            getViewModel()?.effect?.collect(EffectCollector(this@BaseVMFragment))
        }
    }

    /**
     * onCreateView assigns this field on inflation, so a value set here before that point is
     * overwritten.
     */
    protected fun setMvmRootView(view: View?) {
        mvmRootView = view
    }
}
