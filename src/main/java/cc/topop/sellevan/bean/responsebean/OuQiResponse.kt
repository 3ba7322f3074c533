/*
 * Holds a list of OuQiClassifyBox entries, which starts as an empty mutable list.
 */
package cc.topop.sellevan.bean.responsebean

class OuQiResponse(var boxes: MutableList<OuQiClassifyBox> = mutableListOf())
