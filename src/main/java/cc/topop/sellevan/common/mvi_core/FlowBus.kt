/*
 * Keeps one shared-flow event bus per string key, created on first request by with or withStick
 * and reused afterwards. Senders post values, and receivers register a scope plus a callback that
 * runs on the main dispatcher for each collected value. Plain buses keep nothing for late
 * receivers; sticky buses replay the latest value. When a receiver's job ends and a plain bus has
 * no collectors, it is removed so the next with call builds a new one.
 */
package cc.topop.sellevan.common.mvi_core

import androidx.lifecycle.LifecycleObserver
import cc.topop.sellevan.common.utils.TLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * 使用：
 * 【示例】
 * val mLoginEvent = FlowBus.with<String>("LoginEvent")
 *
 * // 发送事件
 * mLoginEvent.post(scope, "value")
 *
 * // 接受事件，随协程作用域结束自动解除
 * mLoginEvent.register(lifeScope) {
 *     //可执行你的逻辑
 * }
 * ***************/
object FlowBus {

    /**
     * Plain and sticky buses live in separate maps, so one key string can name two independent
     * buses.
     */
    private val busMap: MutableMap<String, EventBus<*>> = mutableMapOf()
    private val busStickMap: MutableMap<String, StickEventBus<*>> = mutableMapOf()

    /**
     * Synchronized so that check-then-create is atomic and concurrent callers get the same
     * instance.
     */
    @Synchronized
    fun <T> with(key: String): EventBus<T> {
        if (!busMap.containsKey(key)) {
            busMap[key] = EventBus<T>(key)
        }
        // The cast is unchecked, so every caller sharing a key must use the same event type.
        return busMap[key] as EventBus<T>
    }

    @Synchronized
    fun <T> withStick(key: String): StickEventBus<T> {
        if (!busStickMap.containsKey(key)) {
            busStickMap[key] = StickEventBus<T>(key)
        }
        return busStickMap[key] as StickEventBus<T>
    }

    /***************
     *   第一次注册只接受注册后的数据 .
     */
    open class EventBus<T>(private val key: String) : LifecycleObserver{

        /*
         *提供对应实现
         */
        open fun obtainEvent(): MutableSharedFlow<T>{
            //任何订阅者emit发送事件时，它始终会立即发送,不保存值
            return ((MutableSharedFlow<T>( 0,1 ,BufferOverflow.DROP_OLDEST)))
        }
        /**
         * No replay and a one-slot buffer that drops the oldest value: emit never suspends, and a
         * value posted while no collector is present is lost.
         */
        private val _events: MutableSharedFlow<T> by lazy { obtainEvent() }

        //防止转换
        val events = _events.asSharedFlow()

        suspend fun post(event: T) = _events.emit(event)

        /**
         * The value is emitted only if the launched coroutine runs while scope is still active.
         */
        fun post(scope:CoroutineScope,event: T) {
            scope.launch {
                _events.emit(event)
            }
        }

         fun register(
             lifeScope:CoroutineScope,
             action: (event: T) -> Unit
         ) {
             lifeScope.launch(Dispatchers.Main) {

                 events.collect {
                     // Catching here keeps the collector alive, so one failing callback does not
                     // stop later events.
                     try{
                         action.invoke(it)
                     }catch (e:Exception){
                         e.printStackTrace()
                         TLog.e("FlowBus","FlowBus - Error:$e")
                     }
                 }
             }.let {
                 // collect never returns normally, so this runs when the registering scope is
                 // cancelled.
                 it.invokeOnCompletion {
                     TLog.w("FlowBus","FlowBus - 自动onDestroy")
                     // The identity check stops a newer bus stored under the same key from being
                     // removed.
                     if (_events.subscriptionCount.value <= 0 && busMap[key] === this@EventBus) {
                         /**
                          * 当没有消费者时，自动删除
                          */
                         busMap.remove(key)
                     }
                 }
             }
        }


    }

    class StickEventBus<T>(key: String) : EventBus<T>(key) {
        /**
         * Replay of one lets a late receiver get the latest value: post("a") then register
         * delivers "a".
         */
        override fun obtainEvent(): MutableSharedFlow<T> {
            return (MutableSharedFlow<T>(1, 1, BufferOverflow.DROP_OLDEST))
        }
    }


    object Key {
        const val NOTIF_TIPS = "Notif_tips"
        const val OQS_EVENT = "OQS_EVENT"
        const val OQS_SORT_PARM_EVENT  = "OQS_SORT_PARM_EVENT"
        const val OQS_LIST_RESREFH_EVENT = "OQS_LIST_RESREFH_EVENT"
        const val OQS_HOME_EVENT = "OQS_HOME_EVENT"
        const val OQS_APPBOTTOM_MENU_EVENT = "OQS_APPBottom_Menu_EVENT"

        const val OQS_APPUPDATE_VENT = "OQS_APPUPDATE_VENT"

        const val OQS_CABINET_EVENT = "OQS_CABINET_EVENT"
        const val OQS_EGG_SEARCH_EVENT = "OQS_EGG_SEARCH_EVENT"
        const val LOGIN_SUCCESS = "LOGIN_SUCCESS"
        const val OQS_LOGIN_EVENT = "OQS_LOGIN_EVENT"

        const val OQS_NOOB_DIALOG = "OQS_NOOB_DIALOG"
        const val OQS_WELFARE_SHOW_EVENT = "OQS_WELFARE_SHOW_EVENT"
        const val OQS_FLOAT_ICON_EVENT = "OQS_FLOAT_ICON_EVENT"
    }
}
