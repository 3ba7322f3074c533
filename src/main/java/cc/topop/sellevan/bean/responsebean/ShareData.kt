/*
 * Carries share content (title, text, cover, path and web URL) and lets Android pass it between
 * components through a Parcel, so the Parcel constructor and writeToParcel must keep the same
 * field order.
 */
package cc.topop.sellevan.bean.responsebean

import android.os.Parcel
import android.os.Parcelable

data class ShareData(
    var title: String? = null,
    var description: String? = null,
    val cover: String? = null,
    val path: String? = null,
    val webpage_url: String? = null
) : Parcelable {

  //是否只显示分享微信跟朋友圈
  var isJustShowWechatAndMoments: Boolean = false

  var isJustShowWechatSahare: Boolean = false

  /**
   * Reads the five strings in the order writeToParcel writes them.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString()
  )

  /**
   * The two display flags are not written, so they come back false after unparceling.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeString(description)
    parcel.writeString(cover)
    parcel.writeString(path)
    parcel.writeString(webpage_url)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ShareData> {
    override fun createFromParcel(parcel: Parcel): ShareData {
      return ShareData(parcel)
    }

    override fun newArray(size: Int): Array<ShareData?> {
      return arrayOfNulls(size)
    }
  }
}
