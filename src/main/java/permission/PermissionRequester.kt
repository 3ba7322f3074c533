/*
 * Asks Android for runtime permissions through a builder chain and reports the outcome to a
 * granted or a denied callback. start answers at once when every permission is held. Otherwise it
 * marks each one as asked in private shared preferences. On a FragmentActivity it then adds a
 * headless RequestFragment, which asks the system, removes itself on the result and calls
 * Request.dispatch. canRequest reads the same marks to tell a permission never asked for from one
 * denied for good. Callbacks must be set before start.
 */
package permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Runtime permission requests: `with(activity).runtime().permission(..).onGranted{}.onDenied{}.start()`,
 * plus the checks whether permissions are held and whether they can still be asked for.
 */
object PermissionRequester {

    /**
     * Preferences file written by start and read by canRequest; each key is a permission name, set
     * to true once it has been asked for.
     */
    private const val PREFS = "permission_requester"

    fun with(activity: Activity?): Options = Options(activity)

    /** True when every permission is granted (always true before API 23). */
    fun hasPermissions(context: Context?, permissions: Array<String>): Boolean {
        if (context == null) return false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        // An empty array counts as all granted.
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * False when a missing permission was already asked for and the system no longer shows its
     * dialog (denied with "don't ask again"); the user must then go to the settings.
     */
    fun canRequest(activity: Activity?, permissions: List<String>): Boolean {
        if (activity == null) return false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        val prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // A permission blocks only when it is missing, was asked for before, and no rationale is
        // due. Denied with "don't ask again" gives false. A permission never asked for has no
        // mark, so it passes even though the rationale check is also false then.
        return permissions.none {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED &&
                prefs.getBoolean(it, false) &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }
    }

    class Options internal constructor(private val activity: Activity?) {
        fun runtime(): Request = Request(activity)
    }

    class Request internal constructor(private val activity: Activity?) {
        private var permissions: Array<String> = emptyArray()
        private var granted: PermissionCallback<List<String>>? = null
        private var denied: PermissionCallback<List<String>>? = null

        fun permission(permissions: Array<String>): Request = apply { this.permissions = permissions }

        fun onGranted(callback: PermissionCallback<List<String>>): Request = apply { granted = callback }

        fun onDenied(callback: PermissionCallback<List<String>>): Request = apply { denied = callback }

        fun start() {
            // Without an activity nothing is asked and no callback runs.
            val act = activity ?: return
            if (hasPermissions(act, permissions)) {
                // When everything is already held, granted runs synchronously with the full list.
                granted?.onResult(permissions.toList())
                return
            }
            // Marked before the dialog shows, so canRequest can later tell these apart from
            // permissions never asked for.
            val editor = act.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            permissions.forEach { editor.putBoolean(it, true) }
            editor.apply()
            if (act is FragmentActivity) {
                val fragment = RequestFragment()
                // The request is handed over through a field, so only this fragment instance knows
                // it.
                fragment.request = this
                act.supportFragmentManager.beginTransaction().add(fragment, RequestFragment.TAG)
                    .commitAllowingStateLoss()
            } else {
                ActivityCompat.requestPermissions(act, permissions, RequestFragment.REQUEST_CODE)
            }
        }

        internal fun permissions(): Array<String> = permissions

        internal fun dispatch(context: Context) {
            // Uses the current grant state, not grantResults. Example: camera and microphone are
            // asked for and only camera is granted, so denied gets the microphone alone and
            // granted is not called.
            val (ok, no) = permissions.partition {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }
            if (no.isEmpty()) granted?.onResult(ok) else denied?.onResult(no)
        }
    }

    /** Headless fragment that asks for the permissions and reports the result back to its request. */
    class RequestFragment : Fragment() {
        internal var request: Request? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // A fragment the framework recreates has no request, because the field is not saved,
            // so it removes itself.
            val req = request
            if (req == null) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            @Suppress("DEPRECATION")
            requestPermissions(req.permissions(), REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
        ) {
            if (requestCode != REQUEST_CODE) return
            // The field is cleared and the fragment's removal is scheduled before dispatch, so the
            // result is reported once.
            val req = request
            request = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            // The removal is only committed later, so the fragment is still attached and
            // requireContext works.
            req?.dispatch(requireContext())
        }

        companion object {
            const val TAG = "PermissionRequester"
            const val REQUEST_CODE = 0x5E1
        }
    }
}
