/*
 * Runs a repeating RxJava timer that, every 4 seconds, advances a counter and shows the next
 * keyword on a FlipTextView, wrapping around the list. autoScroll shows the keyword at the current
 * index at once and then starts the timer, whose ticks are handled on the main thread. onDestory
 * disposes that subscription.
 */
package cc.topop.sellevan.ui.widget

import cc.topop.sellevan.common.utils.TLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Flips through the key words every 4 seconds. Call onDestory when done,
 * otherwise the timer keeps running.
 */
class AutoFlipTextViewScrollViewManager {

    var showIndex: Int = 0
    var index: Int = 0
    var mDisposable: Disposable? = null
    fun autoScroll(key_words: ArrayList<String>? = null, mFlipTextView: FlipTextView?) {
        // A subscription already exists, so a second call leaves the running timer and its list as
        // they are.
        if (mDisposable != null) return
        if (key_words != null && key_words.size > 0) {
            if (mFlipTextView != null) {
                mFlipTextView.setTextUpScorllOut(key_words.get(index))
            }
        }
        mDisposable = Observable.interval(4, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (key_words != null && key_words.size > 0) {
                    // showIndex keeps growing while index wraps around the list: with 3 keywords,
                    // successive ticks give showIndex 1, 2, 3, 4 and index 1, 2, 0, 1.
                    showIndex++
                    index = showIndex % key_words.size
                    TLog.d(
                        "AutoFlipTextViewScrollViewManager",
                        "showIndex= $index,data = ${key_words?.get(index)}"
                    )
                    runCatching {
                        if (mFlipTextView != null) {
                            mFlipTextView.setTextUpScorllOut(key_words.get(index))
                        }
                    }
                }
            }
    }

    fun onDestory() {
        mDisposable?.dispose()
    }
}
