/*
 * Holds a list of float icons, empty by default.
 */
package cc.topop.sellevan.bean.responsebean

class HomeMeConfigs(var float_icons: List<FloatIcon> = emptyList())
