/*
 * Holds a vehicle's metadata as nullable values and parcels them by hand. writeToParcel writes the
 * fourteen fields in constructor order, using writeString for text and writeValue for numbers and
 * flags. CREATOR rebuilds an instance by reading the fields back by position with the matching
 * calls.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * The vehicle part of a document's metadata, in the order toDocumentVehicleMetadata and
 * DocumentVehicleTypeJsonAdapter use.
 */
@JsonClass(generateAdapter = true)
data class DocumentVehicleType(
    val abiCode: String? = null,
    val bodyTypeId: Int? = null,
    val doors: Int? = null,
    val engineLitres: Double? = null,
    val engineTypeId: Int? = null,
    val makeDescription: String? = null,
    val manufacturedFrom: Int? = null,
    val manufacturedTo: Int? = null,
    val manufacturedYear: Int? = null,
    val modelDescription: String? = null,
    val numberOfSeats: Int? = null,
    val rightHandDrive: Boolean? = null,
    val transmissionTypeId: Int? = null,
    val variantDescription: String? = null
) : Parcelable {

    /**
     * Zero declares that the parcel carries no file descriptors or other special contents.
     */
    override fun describeContents(): Int = 0

    // CREATOR reads the fields back in this order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString and writeValue encode differently, so each slot must be read back with the
        // matching call: readString for the four strings and readValue for the rest.
        dest.writeString(abiCode)
        dest.writeValue(bodyTypeId)
        dest.writeValue(doors)
        // engineLitres is the only Double. If it swapped places with doors, readValue would return
        // a Double where CREATOR casts to Int?, and the cast would throw ClassCastException.
        dest.writeValue(engineLitres)
        dest.writeValue(engineTypeId)
        dest.writeString(makeDescription)
        dest.writeValue(manufacturedFrom)
        dest.writeValue(manufacturedTo)
        dest.writeValue(manufacturedYear)
        dest.writeString(modelDescription)
        dest.writeValue(numberOfSeats)
        dest.writeValue(rightHandDrive)
        dest.writeValue(transmissionTypeId)
        dest.writeString(variantDescription)
    }

    companion object {
        /**
         * One class loader is passed to every readValue in CREATOR.
         */
        private val loader = DocumentVehicleType::class.java.classLoader

        @JvmField
        val CREATOR: Parcelable.Creator<DocumentVehicleType> = object : Parcelable.Creator<DocumentVehicleType> {
            override fun createFromParcel(parcel: Parcel) = DocumentVehicleType(
                parcel.readString(),
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Int?,
                parcel.readString(),
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readString(),
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Int?,
                parcel.readString()
            )

            // Gives Parcel an array of size nulls to fill.
            override fun newArray(size: Int): Array<DocumentVehicleType?> = arrayOfNulls(size)
        }
    }
}
