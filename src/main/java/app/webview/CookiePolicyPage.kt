/*
 * Describes a cookie-policy browser destination by its title and URL session id, so it can travel
 * inside an Android Parcel. Equality, hashing and parcelling all use exactly these two fields, so
 * two instances with the same values count as the same page.
 */
package app.webview

import android.os.Parcel
import android.os.Parcelable

class CookiePolicyPage(val title: String, val urlSessionId: String) : WebBrowserType(), Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CookiePolicyPage> {
            // Reads both strings in the order writeToParcel writes them. The non-null assertions
            // throw if either value was written as null.
            override fun createFromParcel(parcel: Parcel) = CookiePolicyPage(
                    parcel.readString()!!,
                    parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<CookiePolicyPage>(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CookiePolicyPage) return false

        if (title != other.title) return false
        if (urlSessionId != other.urlSessionId) return false
        return true
    }

    /**
     * Combines both fields with the usual factor 31; for title "a" (97) and id "b" (98) the result
     * is 31*97+98 = 3105.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + urlSessionId.hashCode()
        return result
    }

    override fun toString() = "CookiePolicy" +
            "(title=$title" +
            ", urlSessionId=$urlSessionId" +
            ")"

    override fun describeContents() = 0

    /**
     * The write order here must match the read order in CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(urlSessionId)
    }
}
