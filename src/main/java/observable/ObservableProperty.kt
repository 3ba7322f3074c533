/*
 * A property delegate holds one value: setValue first asks onBeforeChange, and only when it
 * returns true stores the new value and then calls afterChange with the old and new values.
 */
package observable

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) : PropertyDelegate<Any?, V> {
    @JvmField
    var value: V = initialValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        // A false return leaves the value unchanged and skips afterChange.
        if (onBeforeChange(property, oldValue, value)) {
            this.value = value
            afterChange(property, oldValue, value)
        }
    }

    open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {
    }

    open fun onBeforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean {
        return true
    }

    override fun toString(): String {
        return "ObservableProperty(value=$value)"
    }

}
