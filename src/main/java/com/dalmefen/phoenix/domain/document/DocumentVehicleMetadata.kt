/*
 * Holds a document's vehicle registration, type and optional valuation, and writes them into an
 * Android Parcel by hand in the same order that Creator reads them back.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DocumentVehicleMetadata(
    val registration: String?,
    val vehicleType: DocumentVehicleType,
    val valuation: DocumentVehicleValuation? = null
) : DocumentMetadata {
    /**
     * Reads fields in the exact order that writeToParcel writes them, so a change to one side must
     * be mirrored in the other.
     */
    class Creator : Parcelable.Creator<DocumentVehicleMetadata> {
        override fun createFromParcel(parcel: Parcel): DocumentVehicleMetadata =
            DocumentVehicleMetadata(
                parcel.readString(),
                DocumentVehicleType.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DocumentVehicleValuation.CREATOR.createFromParcel(
                    parcel
                )

            )

        override fun newArray(size: Int): Array<DocumentVehicleMetadata?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentVehicleMetadata> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(registration)
        vehicleType.writeToParcel(dest, flags)

        // A 0 or 1 marker tells createFromParcel whether valuation data follows.
        if (valuation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            valuation.writeToParcel(dest, flags)
        }
    }
}
