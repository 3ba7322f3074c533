package observable

import kotlin.properties.ReadWriteProperty

/**
 * The read/write delegate ObservableProperty implements: Kotlin's own ReadWriteProperty.
 */
typealias PropertyDelegate<T, V> = ReadWriteProperty<T, V>
