/*
 * Reflection helpers that find classes by name with Class.forName and answer false, not an
 * exception, when the class is not found.
 */
package com.tencent.qapmsdk

class ClassCheck {

    companion object {

        @JvmStatic
        fun classExists(className: String): Boolean {
            return try {
                Class.forName(className)
                true
            } catch (e: ClassNotFoundException) {
                false
            }
        }

        @JvmStatic
        fun isInstanceOfName(obj: Any?, className: String): Boolean {
            if (obj == null) return false
            return try {
                Class.forName(className).isInstance(obj)
            } catch (e: ClassNotFoundException) {
                false
            }
        }

        @JvmStatic
        fun describe(obj: Any, withIndex: Int?): String {
            return if (withIndex != null) {
                "${obj.javaClass.name}[$withIndex]"
            } else {
                obj.javaClass.name
            }
        }
    }

}
