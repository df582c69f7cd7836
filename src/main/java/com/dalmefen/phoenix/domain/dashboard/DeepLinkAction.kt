/*
 * Makes DeepLinkAction Parcelable with hand-written writing and reading. The destination string
 * goes first, followed by an int flag that says whether optional parameters follow.
 */
package com.dalmefen.phoenix.domain.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeepLinkAction(
    val destination: String,
    val parameters: DeepLinkParameters? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(destination)
        // Writes 0 for null, or 1 followed by the parameters' own data. createFromParcel reads
        // this flag before anything else, so both sides must keep the same order.
        if (parameters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            parameters.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<DeepLinkAction> {
        override fun createFromParcel(parcel: Parcel) =
            DeepLinkAction(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<DeepLinkParameters>().createFromParcel(parcel)
            )

        override fun newArray(size: Int) = arrayOfNulls<DeepLinkAction>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeepLinkAction> = Creator()
    }
}
