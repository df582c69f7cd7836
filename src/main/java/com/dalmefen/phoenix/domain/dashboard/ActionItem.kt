/*
 * Lets an ActionItem be written to and rebuilt from an Android Parcel. writeToParcel writes the
 * title and then hands off to the nested DeepLinkAction, and Creator reads them back in that same
 * order.
 */
package com.dalmefen.phoenix.domain.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionItem(
    val title: String,
    val deepLink: DeepLinkAction
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        deepLink.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<ActionItem> {
        /**
         * Reads must follow the order used by writeToParcel; readString()!! throws if no title
         * string is found.
         */
        override fun createFromParcel(parcel: Parcel) =
            ActionItem(parcel.readString()!!, DeepLinkAction.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int) = arrayOfNulls<ActionItem>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionItem> = Creator()
    }
}
