/*
 * Reproduces dialog-fragment behaviour on a plain Fragment. It builds a Dialog when the layout
 * inflater is requested, puts the fragment's view into it in onActivityCreated, shows it in
 * onStart and hides it in onStop. On dismissal it removes itself from its FragmentManager. Dismiss
 * and cancel events reach the fragment through DismissListener and CancelListener, which hold it
 * by WeakReference and are dropped in onDestroyView. The flags mDismissed, mShownByMe and
 * mViewDestroyed coordinate show calls, dismissal and lifecycle callbacks, and style, theme,
 * cancelable, showsDialog and back-stack id survive recreation through onSaveInstanceState and
 * onCreate.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.annotation.RestrictTo
import androidx.annotation.StyleRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentHostCallback
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import java.lang.ref.WeakReference

open class BaseLeakDialogFragment :Fragment(),DialogInterface.OnCancelListener,DialogInterface.OnDismissListener{
    /**
     * Style 0 has no branch in setupDialog, so the dialog's window features are left unchanged.
     */
    var STYLE_NORMAL = 0
        private set
    val STYLE_NO_TITLE = 1
    val STYLE_NO_FRAME = 2
    val STYLE_NO_INPUT = 3

    /**
     * onSaveInstanceState writes under these keys and onCreate reads them back, so both sides must
     * use the same strings.
     */
    val SAVED_DIALOG_STATE_TAG = "android:savedDialogState"
    val SAVED_STYLE = "android:style"
    val SAVED_THEME = "android:theme"
    val SAVED_CANCELABLE = "android:cancelable"
    val SAVED_SHOWS_DIALOG = "android:showsDialog"
    val SAVED_BACK_STACK_ID = "android:backStackId"

    /**
     * The setter reaches the dialog only if it already exists; otherwise onActivityCreated applies
     * the stored value later.
     */
    var isCancelable = true
        set(value) {
            field = value
            dialog?.setCancelable(value)
        }

    /**
     * onCreate resets this to true before restoring it, so a value set before onCreate is lost
     * unless it was saved state.
     */
    var mShowsDialog = true
    var showsDialog: Boolean
        get() = mShowsDialog
        set(value) {
            mShowsDialog = value
        }
    var mStyle = 0

    var mTheme :Int= 0

    var mDialogDismissListener: DismissListener? = null
    var mDialogCancleListener: CancelListener? = null

    /**
     * Created in onGetLayoutInflater and set to null in onDestroyView.
     */
    var dialog: Dialog? = null

    /**
     * While true, onDismiss ignores dialog dismissals so teardown does not remove the fragment a
     * second time.
     */
    var mViewDestroyed = false
    /**
     * Guards dismissInternal so its removal work runs at most once per showing.
     */
    var mDismissed = false
    var mShownByMe = false

    /**
     * -1 means no back-stack entry to pop; otherwise it holds the id returned by commit in
     * show(transaction).
     */
    var mBackStackId = -1

    fun DialogFragment() {

    }

    open fun dismiss() {
        dismissInternal(false)
    }

    open fun dismissAllowingStateLoss() {
        dismissInternal(true)
    }

    /**
     * mDismissed is set before dialog.dismiss(), so a dismiss callback that re-enters through
     * onDismiss stops at the guard.
     */
    fun dismissInternal(allowStateLoss: Boolean) {
        if (mDismissed) {
            return
        }
        mDismissed = true
        mShownByMe = false
        dialog?.dismiss()
        mViewDestroyed = true
        // A fragment shown through show(transaction) pops its back-stack entry inclusively; any
        // other fragment is removed with a new transaction. If fragmentManager is null, neither
        // happens.
        if (mBackStackId >= 0) {
            fragmentManager?.popBackStack(mBackStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            mBackStackId = -1
        } else {
            val ft = fragmentManager?.beginTransaction()
            ft?.remove(this)
            if (allowStateLoss) {
                ft?.commitAllowingStateLoss()
            } else {
                ft?.commit()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (showsDialog) {
            val view = view
            if (view != null) {
                // setContentView places the view in the dialog, so a view that already sits in a
                // container cannot be used.
                if (view.parent != null) {
                    throw IllegalStateException("DialogFragment can not be attached to a container view")
                }
                dialog?.setContentView(view)
            }
            val activity = activity
            if (activity != null) {
                dialog?.setOwnerActivity(activity)
            }
            dialog?.setCancelable(isCancelable)
            // The listeners hold this fragment only weakly, so the dialog does not keep it alive.
            mDialogDismissListener = DismissListener(this)
            dialog?.setOnDismissListener(mDialogDismissListener)
            mDialogCancleListener = CancelListener(this)
            dialog?.setOnCancelListener(mDialogCancleListener)
            // Restores the dialog state that onSaveInstanceState stored under
            // SAVED_DIALOG_STATE_TAG.
            if (savedInstanceState != null) {
                val dialogState =
                    savedInstanceState.getBundle(SAVED_DIALOG_STATE_TAG)
                if (dialogState != null) {
                    dialog?.onRestoreInstanceState(dialogState)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A fragment attached without a show call, for example after restoration, is marked not
        // dismissed so dismiss() works again.
        if (!mShownByMe) {
            mDismissed = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mShowsDialog = true
        // Only non-default values are saved, so a missing key falls back to its default: style 0,
        // theme 0, cancelable true and back-stack id -1.
        if (savedInstanceState != null) {
            mStyle = savedInstanceState.getInt(SAVED_STYLE, 0)
            mTheme = savedInstanceState.getInt(SAVED_THEME, 0)
            isCancelable = savedInstanceState.getBoolean(SAVED_CANCELABLE, true)
            mShowsDialog = savedInstanceState.getBoolean(SAVED_SHOWS_DIALOG, mShowsDialog)
            mBackStackId = savedInstanceState.getInt(SAVED_BACK_STACK_ID, -1)
        }
    }

    /**
     * 创建dialog
     * @param bundle Bundle?
     * @return Dialog
     */
    open fun onCreateDialog(bundle: Bundle?): Dialog {
        // Subclasses override this to supply their own dialog. It uses the current theme value, so
        // setStyle must be called before the inflater is requested.
        return Dialog(requireContext(), theme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (dialog != null) {
            // Setting the flag before dismiss stops onDismiss from calling dismissInternal during
            // view teardown.
            mViewDestroyed = true
            dialog?.dismiss()
            dialog = null
        }
        if (mDialogDismissListener != null) {
            mDialogDismissListener = null
        }
        if (mDialogCancleListener != null) {
            mDialogCancleListener = null
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (!mShownByMe && !mDismissed) {
            mDismissed = true
        }
    }

    /**
     * Intentionally empty; subclasses override it, and it is reached through CancelListener.
     */
    override fun onCancel(dialog: DialogInterface?) {
    }

    override fun onDismiss(dialog: DialogInterface?) {
        if (!mViewDestroyed) {
            dismissInternal(true)
        }
    }

    fun onDismissDialog(dialog: DialogInterface?) {
        onDismiss(dialog)
    }

    fun onCancelDialog(dialog: DialogInterface?) {
        onCancel(dialog)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // The dialog is created here, before onCreateView, so the fragment's view inflates with
        // the dialog context and its theme.
        return if (!mShowsDialog) {
            super.onGetLayoutInflater(savedInstanceState)
        } else {
            dialog = onCreateDialog(savedInstanceState)
            if (dialog != null) {
                setupDialog(dialog!!, mStyle)
                return (dialog!!.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            }
            ((host as FragmentHostCallback<FragmentActivity>).onGetHost() as FragmentActivity)
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (dialog != null) {
            val dialogState = dialog!!.onSaveInstanceState()
            if (dialogState != null) {
                outState.putBundle(SAVED_DIALOG_STATE_TAG, dialogState)
            }
        }
        // Each value is written only when it differs from the default that onCreate assumes.
        if (mStyle != 0) {
            outState.putInt(SAVED_STYLE, mStyle)
        }
        if (mTheme != 0) {
            outState.putInt(SAVED_THEME, mTheme)
        }
        if (!isCancelable) {
            outState.putBoolean(SAVED_CANCELABLE, isCancelable)
        }
        if (!mShowsDialog) {
            outState.putBoolean(SAVED_SHOWS_DIALOG, mShowsDialog)
        }
        if (mBackStackId != -1) {
            outState.putInt(SAVED_BACK_STACK_ID, mBackStackId)
        }
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Resetting the flag lets a later user dismissal remove the fragment again.
            mViewDestroyed = false
            dialog?.show()
        }
    }

    override fun onStop() {
        super.onStop()
        // Hiding rather than dismissing keeps the dialog so onStart can show it again.
        dialog?.hide()
    }

    /**
     * setStyle(STYLE_NO_FRAME, 0) leaves mTheme as Theme_Panel, while a nonzero theme argument
     * overrides it. It takes effect only if called before the dialog is created.
     */
    fun setStyle(style: Int, @StyleRes theme: Int) {
        mStyle = style
        if (mStyle == STYLE_NO_FRAME || mStyle == STYLE_NO_INPUT) {
            mTheme = android.R.style.Theme_Panel
        }
        if (theme != 0) {
            mTheme = theme
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun setupDialog(dialog: Dialog, style: Int) {
        // Window features are requested right after creation, before onActivityCreated sets the
        // content view. STYLE_NO_INPUT also makes the window neither focusable nor touchable.
        when (style) {
            STYLE_NO_INPUT -> {
                dialog.window?.addFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            }
            STYLE_NO_FRAME, STYLE_NO_TITLE -> dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    /**
     * commit is asynchronous, so the fragment is added later. showNow uses commitNow to add it at
     * once.
     */
    open fun show(manager: FragmentManager, tag: String?) {
        mDismissed = false
        mShownByMe = true
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commit()
    }

    /**
     * 马上展示
     * @param manager FragmentManager
     * @param tag String?
     */
    fun showNow(manager: FragmentManager, tag: String?) {
        mDismissed = false
        mShownByMe = true
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitNow()
    }

    fun show(transaction: FragmentTransaction, tag: String?): Int {
        mDismissed = false
        mShownByMe = true
        transaction.add(this, tag)
        mViewDestroyed = false
        // commit returns a back-stack id only when addToBackStack was called and a negative value
        // otherwise, which makes dismissInternal take the remove path.
        mBackStackId = transaction.commit()
        return mBackStackId
    }

    val theme: Int
        @StyleRes
        get() = mTheme


    /**
     * 弱引用持有fragment
     */
    class DismissListener(fragment: BaseLeakDialogFragment) :
        DialogInterface.OnDismissListener {
        /**
         * If the fragment has been garbage-collected, the dismiss event is ignored.
         */
        private val fragmentRef: WeakReference<BaseLeakDialogFragment>
        override fun onDismiss(dialog: DialogInterface?) {
            val fragment = fragmentRef.get()
            if (fragment != null) {
                fragment.onDismissDialog(dialog)
            }
        }

        init {
            fragmentRef = WeakReference(fragment)
        }
    }

    /**
     * 弱引用持有fragment
     */
    class CancelListener(fragment: BaseLeakDialogFragment) :
        DialogInterface.OnCancelListener {
        /**
         * If the fragment has been garbage-collected, the cancel event is ignored.
         */
        private val fragmentRef: WeakReference<BaseLeakDialogFragment>
        override fun onCancel(dialog: DialogInterface?) {
            val fragment = fragmentRef.get()
            if (fragment != null) {
                fragment.onCancelDialog(dialog)
            }
        }

        init {
            fragmentRef = WeakReference(fragment)
        }
    }

}
