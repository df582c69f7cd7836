/*
 * Holds a provider's logo and name as two non-null strings that Moshi maps from JSON and that
 * Android passes between components as a Parcelable. writeToParcel and createFromParcel must keep
 * the same field order, logo then name.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BroadbandDocumentProvider(
    val logo: String,
    val name: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(logo)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BroadbandDocumentProvider> {
        /**
         * The !! assertions throw if the parcel holds a null string where a field should be.
         */
        override fun createFromParcel(parcel: Parcel): BroadbandDocumentProvider {
            return BroadbandDocumentProvider(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BroadbandDocumentProvider?> {
            return arrayOfNulls(size)
        }
    }
}
