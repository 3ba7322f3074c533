package cc.topop.sellevan.common.callback

/**
 * The picture-list click callback under the name the list adapters use.
 */
typealias ImageListClickListener = ImageClickListener
