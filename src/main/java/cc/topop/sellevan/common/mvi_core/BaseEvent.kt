/*
 * Sealed base for UI events, whose only case, InitModel, is a singleton.
 */
package cc.topop.sellevan.common.mvi_core

sealed class BaseEvent : UIEvent {
    object InitModel : BaseEvent()
}
