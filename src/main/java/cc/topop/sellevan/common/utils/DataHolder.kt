package cc.topop.sellevan.common.utils

/**
 * Hands a value from one screen to the next in memory (too large or not parcelable for an
 * extra); keyed by name.
 */
class DataHolder private constructor() {

    private val data = HashMap<String, Any?>()

    fun setData(key: String, value: Any?) {
        data[key] = value
    }

    fun getData(key: String): Any? = data[key]

    companion object {
        private val INSTANCE = DataHolder()

        @JvmStatic
        fun getInstance(): DataHolder = INSTANCE
    }
}
