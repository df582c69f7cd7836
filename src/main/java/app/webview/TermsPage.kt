/*
 * Describes a terms browser destination by its title and URL session id, so it can be passed
 * inside an Android Parcel. Equality, hashing, toString and parcelling all use exactly these two
 * fields. Two pages with the same title and session id are equal and hash the same.
 */
package app.webview

import android.os.Parcel
import android.os.Parcelable

class TermsPage(val title: String, val urlSessionId: String) : WebBrowserType(), Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TermsPage> {
            // Reads the two strings in write order. Either one being null throws, because of the
            // non-null assertions.
            override fun createFromParcel(parcel: Parcel) = TermsPage(
                parcel.readString()!!,
                parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<TermsPage>(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TermsPage) return false

        if (title != other.title) return false
        if (urlSessionId != other.urlSessionId) return false
        return true
    }

    /**
     * For title "a" (97) and session id "b" (98) this gives 31*97+98 = 3105.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + urlSessionId.hashCode()
        return result
    }

    override fun toString() = "Terms" +
            "(title=$title" +
            ", urlSessionId=$urlSessionId" +
            ")"

    override fun describeContents() = 0

    /**
     * Write order must match the read order in CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(urlSessionId)
    }
}
