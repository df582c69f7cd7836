/*
 * Carries a vehicle for a document request as nineteen nullable fields and parcels them by hand.
 * writeToParcel writes them in constructor order: the five strings through writeString and every
 * other field through writeValue. CREATOR reads them back by position with readString or readValue
 * and casts each value to its declared type. Because nothing else ties the write order to the read
 * order, changing either one means changing both.
 */
package com.dalmefen.phoenix.domain.vehicles

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * The vehicle as a document request sends it; the constructor order matches Vehicle's, the names
 * are the ones DocumentVehicleJsonAdapter writes.
 */
@JsonClass(generateAdapter = true)
data class DocumentVehicle(
    val registrationNumber: String? = null,
    val abiCode: String? = null,
    val bodyTypeId: Int? = null,
    val doors: Int? = null,
    val engineCc: Int? = null,
    val engineLitres: Double? = null,
    val engineTypeId: Int? = null,
    val modelDescription: String? = null,
    val makeDescription: String? = null,
    val manufacturedFrom: Int? = null,
    val manufacturedTo: Int? = null,
    val manufacturedYear: Int? = null,
    val numberOfSeats: Int? = null,
    val rightHandDrive: Boolean? = null,
    val securityDeviceId: Int? = null,
    val trackerFitted: Boolean? = null,
    val transmissionTypeId: Int? = null,
    val variantDescription: String? = null,
    val insuranceGroup50: Int? = null
) : Parcelable {

    /**
     * Zero declares that the parcel carries no file descriptors or other special contents.
     */
    override fun describeContents(): Int = 0

    // Nullable numbers and flags go through writeValue, so null survives; CREATOR reads in this order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null String is written as a null marker and read back as null by readString.
        dest.writeString(registrationNumber)
        dest.writeString(abiCode)
        dest.writeValue(bodyTypeId)
        dest.writeValue(doors)
        dest.writeValue(engineCc)
        dest.writeValue(engineLitres)
        dest.writeValue(engineTypeId)
        // modelDescription comes before makeDescription here, in CREATOR and in the constructor.
        // Both are strings, so swapping only these two lines would not fail; it would silently
        // exchange the model and make text.
        dest.writeString(modelDescription)
        dest.writeString(makeDescription)
        dest.writeValue(manufacturedFrom)
        dest.writeValue(manufacturedTo)
        dest.writeValue(manufacturedYear)
        dest.writeValue(numberOfSeats)
        // The Boolean? values rightHandDrive and trackerFitted sit among Int? values. Misplacing
        // either one makes readValue return a Boolean where CREATOR casts to Int?, which throws
        // ClassCastException.
        dest.writeValue(rightHandDrive)
        dest.writeValue(securityDeviceId)
        dest.writeValue(trackerFitted)
        dest.writeValue(transmissionTypeId)
        dest.writeString(variantDescription)
        // insuranceGroup50 is last in both write and read order. A null here comes back as null,
        // and a 0 comes back as 0.
        dest.writeValue(insuranceGroup50)
    }

    companion object {
        /**
         * One class loader is passed to every readValue in CREATOR.
         */
        private val loader = DocumentVehicle::class.java.classLoader

        @JvmField
        val CREATOR: Parcelable.Creator<DocumentVehicle> = object : Parcelable.Creator<DocumentVehicle> {
            override fun createFromParcel(parcel: Parcel) = DocumentVehicle(
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Int?,
                parcel.readString(),
                parcel.readValue(loader) as Int?
            )

            // Gives Parcel an array of size nulls to fill.
            override fun newArray(size: Int): Array<DocumentVehicle?> = arrayOfNulls(size)
        }
    }
}
