/*
 * Wraps a single nullable Int value, which stays null unless it is set.
 */
package cc.topop.sellevan.bean.responsebean

class Navigation(var value: Int? = null)
