package cc.topop.sellevan.ui.widget.imagewatcher

/** The callers' name for ImageWatcherHelper2 (the activities' full-screen image viewer helper). */
typealias ImageWatcherHelper = ImageWatcherHelper2
