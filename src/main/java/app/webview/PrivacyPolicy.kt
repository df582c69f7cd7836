/*
 * Hand-written Parcelable browser type that carries a title and a session id.
 */
package app.webview

import android.os.Parcel
import android.os.Parcelable

data class PrivacyPolicy(
    val title: String,
    val urlSessionId: String,
) : WebBrowserType() {
    companion object CREATOR : Parcelable.Creator<PrivacyPolicy> {
        override fun createFromParcel(parcel: Parcel): PrivacyPolicy {
            // Reads in the order writeToParcel writes, title then urlSessionId; changing the order
            // on only one side silently swaps the two fields.
            return PrivacyPolicy(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PrivacyPolicy?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(title)
        parcel.writeString(urlSessionId)
    }
}
