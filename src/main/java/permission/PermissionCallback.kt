package permission

/**
 * Receives the permissions a runtime request ended with (the granted ones, or the denied ones).
 */
fun interface PermissionCallback<T> {
    fun onResult(data: T)
}
