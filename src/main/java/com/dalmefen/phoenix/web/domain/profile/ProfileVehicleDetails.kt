/*
 * Holds optional vehicle details and parcels them by hand. writeToParcel writes all seventeen
 * fields with writeValue in declaration order. The nested Creator reads them back with readValue
 * in the same order and casts each value to its declared type. The companion exposes one Creator
 * instance as CREATOR, where Parcel finds it.
 */
package com.dalmefen.phoenix.web.domain.profile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * The technical details of a profile vehicle. Every field is optional and defaults to null.
 */
@JsonClass(generateAdapter = true)
data class ProfileVehicleDetails(
    val manufacturedFromYear: Int? = null,
    val manufacturedToYear: Int? = null,
    val engineCc: Int? = null,
    val engineLitres: Double? = null,
    val engineTypeId: Int? = null,
    val numberOfDoors: Int? = null,
    val transmissionTypeId: Int? = null,
    val bodyTypeId: Int? = null,
    val manufacturedYear: Int? = null,
    val numberOfSeats: Int? = null,
    val importTypeId: Int? = null,
    val insuranceGroup50: Int? = null,
    val isRightHandDrive: Boolean? = null,
    val vehicleValue: Int? = null,
    val isVehicleModified: Boolean? = null,
    val trackerFitted: Boolean? = null,
    val securityDeviceId: Int? = null,
) : Parcelable {

    /**
     * Zero declares that the parcel carries no file descriptors or other special contents.
     */
    override fun describeContents(): Int = 0

    /**
     * The field order must match createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue tags each value with its type, so a null field is written as a null tag,
        // while 0 or false stays distinct from it.
        dest.run {
            writeValue(manufacturedFromYear)
            writeValue(manufacturedToYear)
            writeValue(engineCc)
            // engineLitres is the only Double. In fourth position it must meet the Double? cast in
            // createFromParcel; an Integer arriving there would throw ClassCastException.
            writeValue(engineLitres)
            writeValue(engineTypeId)
            writeValue(numberOfDoors)
            writeValue(transmissionTypeId)
            writeValue(bodyTypeId)
            writeValue(manufacturedYear)
            writeValue(numberOfSeats)
            writeValue(importTypeId)
            writeValue(insuranceGroup50)
            writeValue(isRightHandDrive)
            writeValue(vehicleValue)
            writeValue(isVehicleModified)
            writeValue(trackerFitted)
            writeValue(securityDeviceId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileVehicleDetails> = Creator()
    }

    class Creator : Parcelable.Creator<ProfileVehicleDetails> {
        /**
         * Each Creator instance has its own loader, which it passes to every readValue.
         */
        private val loader = ProfileVehicleDetails::class.java.classLoader

        override fun createFromParcel(source: Parcel): ProfileVehicleDetails = source.run {
            // Arguments are positional and follow the write order. The Boolean? casts sit at
            // positions 13, 15 and 16 (isRightHandDrive, isVehicleModified, trackerFitted). A
            // Boolean arriving at any Int? slot would throw ClassCastException.
            ProfileVehicleDetails(
                readValue(loader) as Int?,
                readValue(loader) as Int?,
                readValue(loader) as Int?,
                readValue(loader) as Double?,
                readValue(loader) as Int?,
                readValue(loader) as Int?,
                readValue(loader) as Int?,
                readValue(loader) as Int?,
                readValue(loader) as Int?,
                readValue(loader) as Int?,
                readValue(loader) as Int?,
                readValue(loader) as Int?,
                readValue(loader) as Boolean?,
                readValue(loader) as Int?,
                readValue(loader) as Boolean?,
                readValue(loader) as Boolean?,
                readValue(loader) as Int?,
            )
        }

        /**
         * Gives Parcel an array of size nulls to fill when reading an array of these objects.
         */
        override fun newArray(size: Int): Array<ProfileVehicleDetails?> = arrayOfNulls(size)
    }
}
