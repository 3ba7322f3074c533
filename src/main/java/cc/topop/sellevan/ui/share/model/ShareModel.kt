package cc.topop.sellevan.ui.share.model

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import io.reactivex.Observable

/** Loads the picture of a share card. */
class ShareModel {

    /** The image at [url] scaled to a [size] x [size] thumbnail, loaded off the main thread by the subscriber. */
    fun loadThumb(context: Context, url: String, size: Int = 150): Observable<Bitmap> =
        Observable.fromCallable {
            Glide.with(context.applicationContext).asBitmap().load(url).submit(size, size).get()
        }
}
