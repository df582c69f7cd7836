/*
 * Holds broadband plan details whose fields may each be null, and writes them to and reads them
 * from a Parcel field by field. Every nullable field that is not a string gets a presence int
 * before it. writeToParcel and createFromParcel must therefore keep the same field order and the
 * same markers, or later fields are read from the wrong offsets.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BroadbandDocumentData(
    val speed: String?,
    val packageType: String?,
    val monthlyCost: Double?,
    val broadbandProvider: BroadbandDocumentProvider?,
    val rollingContract: Boolean?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Strings go in directly because Parcel.writeString accepts null; the other nullable fields
     * need their own marker.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(speed)
        parcel.writeString(packageType)
        monthlyCost?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        broadbandProvider?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // The boolean takes two ints: false writes 1 then 0, true writes 1 then 1, and null writes
        // a single 0.
        rollingContract?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<BroadbandDocumentData> {
        override fun createFromParcel(parcel: Parcel): BroadbandDocumentData {
            return BroadbandDocumentData(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    parcel.readDouble()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    BroadbandDocumentProvider.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    // Any nonzero value after the marker is read as true.
                    parcel.readInt() != 0
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<BroadbandDocumentData?> {
            return arrayOfNulls(size)
        }
    }
}
