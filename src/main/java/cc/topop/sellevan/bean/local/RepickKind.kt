/*
 * Single enum constant Kind_Card, which carries the integer code five in kind.
 */
package cc.topop.sellevan.bean.local

enum class RepickKind(val kind:Int) {
    Kind_Card(5)
}
