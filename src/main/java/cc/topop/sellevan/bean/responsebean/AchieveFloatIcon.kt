/*
 * Holds a single nullable FloatIcon under float_icons.
 */
package cc.topop.sellevan.bean.responsebean

class AchieveFloatIcon(var float_icons: FloatIcon? = null)
