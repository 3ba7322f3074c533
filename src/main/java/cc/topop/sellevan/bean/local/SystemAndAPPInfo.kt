/*
 * Holds a mutable app version name that starts as a fixed string.
 */
package cc.topop.sellevan.bean.local

class SystemAndAPPInfo {
    var appVersionName:String ="2.8.9"
}
