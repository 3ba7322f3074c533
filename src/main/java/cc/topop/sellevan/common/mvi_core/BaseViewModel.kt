package cc.topop.sellevan.common.mvi_core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * MVI base: the screen sends [UIEvent]s, the model answers with a new [UIState] on [state] and with
 * one-off [UIEffect]s (loading, errors, ...) on [effect].
 */
abstract class BaseViewModel<State : UIState, Event : UIEvent> : ViewModel() {

    abstract fun providerInitialState(): State

    abstract fun handleEvent(event: Event)

    abstract fun viewModelInit()

    // Lazy, so providerInitialState() runs once the subclass is fully constructed.
    private val _state: MutableStateFlow<State> by lazy { MutableStateFlow(providerInitialState()) }
    val state: StateFlow<State> by lazy { _state.asStateFlow() }

    private val _event = MutableSharedFlow<Event>()

    private val _effect = Channel<UIEffect>(Channel.BUFFERED)
    val effect: Flow<UIEffect> = _effect.receiveAsFlow()

    val currentState: State
        get() = _state.value

    init {
        // Dispatchers.Main (not immediate) defers both to after the subclass constructor.
        viewModelScope.launch(Dispatchers.Main) {
            _event.collect { handleEvent(it) }
        }
        viewModelScope.launch(Dispatchers.Main) {
            viewModelInit()
        }
    }

    fun sendEvent(event: Event) {
        viewModelScope.launch {
            _event.subscriptionCount.first { it > 0 }
            _event.emit(event)
        }
    }

    fun setState(reducer: State.() -> State) {
        _state.value = currentState.reducer()
    }

    fun updateState(reducer: State.() -> State) = setState(reducer)

    fun reduceState(reducer: State.() -> State) = setState(reducer)

    fun setEffect(builder: () -> UIEffect) = setEffect(builder())

    fun setEffect(effect: UIEffect) {
        viewModelScope.launch { _effect.send(effect) }
    }
}
