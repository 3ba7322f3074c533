/*
 * Registers itself on the activity lifecycle at construction. At ON_CREATE it subscribes to the
 * "WECHAT_AUTH" LiveEventBus channel and passes the first event's code to onAuthCodeResponse.
 * After that first event, or at ON_DESTROY, isDestroy is set and the lifecycle observer is
 * removed. Because addObserver replays events up to the current state, constructing it after
 * onCreate still delivers ON_CREATE.
 */
package cc.topop.sellevan.common.lifecycleObserver

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import cc.topop.sellevan.bean.local.WechatAuthEvent

import com.jeremyliao.liveeventbus.LiveEventBus

/*
* des:监听微信回调结果
*/
abstract class WxAuthObserver(val activity: AppCompatActivity) : LifecycleEventObserver,
    Observer<WechatAuthEvent> {
    /**
     * Once set it is never cleared; it makes every event after the first one a no-op.
     */
    private var isDestroy = false

    init {
        activity.lifecycle.addObserver(this)
    }

    private fun onCreate() {
        LiveEventBus.get<WechatAuthEvent>("WECHAT_AUTH").observe(activity, this)
    }

    private fun onDestroy() {
        isDestroy = true
        // This does not unsubscribe from the event bus. That subscription ends with the activity,
        // and until then isDestroy blocks later events.
        activity.lifecycle.removeObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate()
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            else -> {}
        }
    }

    override fun onChanged(coedRes: WechatAuthEvent) {
        if (isDestroy) return
        // A null code is passed on as an empty string rather than skipped.
        onAuthCodeResponse(coedRes.code.orEmpty())
        // Makes the observer one-shot: only the first auth event reaches a subclass.
        onDestroy()
    }

    abstract fun onAuthCodeResponse(code: String)
}
