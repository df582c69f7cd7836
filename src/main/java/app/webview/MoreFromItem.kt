/*
 * Parcelable holder of a title, URL and session id. writeToParcel writes the three strings in the
 * same order that CREATOR reads them back, so both must change together; a null read back throws
 * through !!.
 */
package app.webview

import android.os.Parcel
import android.os.Parcelable

data class MoreFromItem(
    val title: String,
    val url: String,
    val urlSessionId: String,
) : WebBrowserType() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(urlSessionId)
    }

    override fun toString(): String =
        "MoreFrom(title=$title, url=$url, urlSessionId=$urlSessionId)"

    /**
     * Android finds a Parcelable's factory through a static field with exactly this name.
     */
    companion object CREATOR : Parcelable.Creator<MoreFromItem> {
        override fun createFromParcel(source: Parcel): MoreFromItem =
            MoreFromItem(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
            )

        override fun newArray(size: Int): Array<MoreFromItem?> =
            arrayOfNulls(size)
    }
}
