/*
 * Describes a general web page with every display option, so it can be passed between Android
 * components inside a Parcel. Defaults give a page that needs authentication, hides the close
 * button and reports the home-screen analytics route. equals, hashCode, toString and the Parcel
 * code all cover the same thirteen fields. Any field added or moved must be changed in each of
 * them, and the read and write orders must stay the same.
 */
package app.webview

import analytics.HomeRoutes
import android.os.Parcel
import android.os.Parcelable

/**
 * Positional parameter order matters because CREATOR builds instances by position rather than by
 * name.
 */
class StandardWebPage(
    val title: String,
    val url: String,
    @Suppress("unused")
    val showToolbar: Boolean = true,
    @Suppress("unused")
    val useWebpageTitle: Boolean = false,
    val urlSessionId: String = "",
    val authenticate: Boolean = true,
    val urlInToolbar: Boolean = false,
    val closeButton: BarVisibility = BarVisibility.Gone,
    val analyticsScreen: String = HomeRoutes.homeScreenMoreWaysWebview,
    val closeUrl: String? = null,
    val confirmClosure: Boolean = false,
    val loadNewWindowsInFullScreen: Boolean = false,
    val adjustForKeyboard: Boolean = false,
) : WebBrowserType(), Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StandardWebPage> {
            // Reads fields in the exact order writeToParcel writes them. Booleans come back as any
            // non-zero int meaning true. The non-null assertions throw if a required string or the
            // close button is missing.
            override fun createFromParcel(parcel: Parcel) = StandardWebPage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readParcelable(StandardWebPage::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )

            override fun newArray(size: Int) = arrayOfNulls<StandardWebPage>(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StandardWebPage) return false

        if (title != other.title) return false
        if (url != other.url) return false
        if (showToolbar != other.showToolbar) return false
        if (useWebpageTitle != other.useWebpageTitle) return false
        if (urlSessionId != other.urlSessionId) return false
        if (authenticate != other.authenticate) return false
        if (urlInToolbar != other.urlInToolbar) return false
        if (closeButton != other.closeButton) return false
        if (analyticsScreen != other.analyticsScreen) return false
        if (closeUrl != other.closeUrl) return false
        if (confirmClosure != other.confirmClosure) return false
        if (loadNewWindowsInFullScreen != other.loadNewWindowsInFullScreen) return false
        if (adjustForKeyboard != other.adjustForKeyboard) return false

        return true
    }

    /**
     * Folds each field in with factor 31, in the same order as equals. Booleans add 1231 for true
     * and 1237 for false.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + showToolbar.hashCode()
        result = 31 * result + useWebpageTitle.hashCode()
        result = 31 * result + urlSessionId.hashCode()
        result = 31 * result + authenticate.hashCode()
        result = 31 * result + urlInToolbar.hashCode()
        result = 31 * result + closeButton.hashCode()
        result = 31 * result + analyticsScreen.hashCode()
        // A null closeUrl adds 0, so null and present values usually hash apart.
        result = 31 * result + (closeUrl?.hashCode() ?: 0)
        result = 31 * result + confirmClosure.hashCode()
        result = 31 * result + loadNewWindowsInFullScreen.hashCode()
        result = 31 * result + adjustForKeyboard.hashCode()
        return result
    }

    override fun toString() = "Standard" +
            "(title=$title" +
            ", url=$url" +
            ", showToolbar=$showToolbar" +
            ", useWebpageTitle=$useWebpageTitle" +
            ", urlSessionId=$urlSessionId" +
            ", authenticate=$authenticate" +
            ", urlInToolbar=$urlInToolbar" +
            ", closeButton=$closeButton" +
            ", analyticsScreen=${analyticsScreen}" +
            ", closeUrl=$closeUrl" +
            ", confirmClosure=$confirmClosure" +
            ", loadNewWindowsInFullScreen=$loadNewWindowsInFullScreen" +
            ", adjustForKeyboard=$adjustForKeyboard" +
            ")"

    override fun describeContents() = 0

    /**
     * Booleans are written as 1 or 0 because Parcel has no boolean write used here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(url)
        dest.writeInt(if (showToolbar) 1 else 0)
        dest.writeInt(if (useWebpageTitle) 1 else 0)
        dest.writeString(urlSessionId)
        dest.writeInt(if (authenticate) 1 else 0)
        dest.writeInt(if (urlInToolbar) 1 else 0)
        // Passes the same flags on, so the close button is parcelled under the same write rules as
        // this page.
        dest.writeParcelable(closeButton, flags)
        dest.writeString(analyticsScreen)
        dest.writeString(closeUrl)
        dest.writeInt(if (confirmClosure) 1 else 0)
        dest.writeInt(if (loadNewWindowsInFullScreen) 1 else 0)
        dest.writeInt(if (adjustForKeyboard) 1 else 0)
    }
}
