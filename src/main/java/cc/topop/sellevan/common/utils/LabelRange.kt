package cc.topop.sellevan.common.utils

/**
 * A marked part of a text: characters [start, end) holding [text] (e.g. a "#topic#" label).
 */
data class LabelRange(val start: Int, val end: Int, val text: String)
