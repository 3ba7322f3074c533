/*
 * List helpers: index access that returns null instead of throwing, in-place removal of the first
 * matching element, and copying into a new ArrayList.
 */
package cc.topop.sellevan.common.ext

/**
 * 安全得到集合中的元素，防止异常
 */
fun <Type> List<Type>.getEleSafe(index: Int): Type? {
    var value: Type? = null
    // A negative index, or one at or past size, gives null. For example, index 3 on a 3-element
    // list gives null.
    if (!isEmpty() && index >= 0 && index < size) {
        value = get(index)
    }
    return value
}

/**
 * 移除第一个满足条件的元素
 */
fun <Type> MutableList<Type>.removeAtExt(listener: (Type) -> Boolean): MutableList<Type> {
    val count = size
    var index = -1
    for (i in 0 until count) {
        val item = get(i)
        if (listener.invoke(item)) {
            index = i
            break
        }
    }
    if (index >= 0) {
        removeAt(index)
    }
    // Returns the same list, whether or not anything was removed, so calls can be chained.
    return this
}

fun <Type> List<Type>.toArrayList(): ArrayList<Type> {
    val list = ArrayList<Type>()
    list.addAll(this)
    return list
}
