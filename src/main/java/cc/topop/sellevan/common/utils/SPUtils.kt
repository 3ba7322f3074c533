/*
 * Wraps MMKV's default instance as a key-value store with typed put and get, remove and clear,
 * reached through a process-wide singleton. Each call fetches MMKV.defaultMMKV() again. If that
 * yields null, puts, remove and clear do nothing, and gets return def, or "" for strings.
 */
package cc.topop.sellevan.common.utils

import com.tencent.mmkv.MMKV

class SPUtils {

    private fun getSp(): MMKV? {
        return MMKV.defaultMMKV()
    }

    fun putString(key: String, value: String?) {
        getSp()?.encode(key, value)
    }

    fun putInt(key: String, value: Int) {
        getSp()?.encode(key, value)
    }

    fun putLong(key: String, value: Long) {
        getSp()?.encode(key, value)
    }

    fun putBoolean(key: String, value: Boolean) {
        getSp()?.encode(key, value)
    }


    /**
     * Never returns null: if the key is missing and def is null, the result is "". For example,
     * getString("k", null) on an empty store gives "".
     */
    fun getString(key: String, def: String?): String {
        return getSp()?.decodeString(key, def) ?: ""
    }

    fun getInt(key: String, def: Int): Int {
        return getSp()?.decodeInt(key, def) ?: def
    }

    fun getLong(key: String, def: Long): Long {
        return getSp()?.decodeLong(key, def) ?: def
    }

    fun getBoolean(key: String, def: Boolean): Boolean {
        return getSp()?.decodeBool(key, def) ?: def
    }

    fun removeKey(key: String) {
        // The removal goes through remove, and the editor that remove returns is then committed.
        getSp()?.remove(key)?.commit()

    }

    fun clear() {
        getSp()?.clearAll()

    }

    companion object {
        /**
         * Created when the companion is initialized. getInstance is synchronized and builds a new
         * instance only if this field is null.
         */
        private var instance: SPUtils? = SPUtils()

        private fun syncInit() {
            if (instance == null) {
                instance = SPUtils()
            }
        }

        @Synchronized
        fun getInstance(): SPUtils {
            if (instance == null) {
                syncInit()
            }
            return instance!!
        }
    }
}
