/*
 * A postal address record that Moshi can turn to and from JSON, and that can be passed between
 * Android components as a Parcelable written by hand. writeToParcel writes every field in a fixed
 * order, and Creator.createFromParcel reads them back in that same order. The companion CREATOR
 * field exposes the Creator so that Parcel can rebuild instances. Any field that is added or moved
 * has to change in both methods.
 */
package com.dalmefen.phoenix.domain.address

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the JSON adapter at build time, and the ParcelCreator lint warning is suppressed
 * because CREATOR is declared in the companion object below.
 */
@JsonClass(generateAdapter = true)
@SuppressLint("ParcelCreator")
data class Address(
    var addressProviderId: Int? = null,
    var countryCode: String? = null,
    var postcode: String = "",
    var county: String? = null,
    var postTown: String? = null,
    var dependentLocality: String? = null,
    var thoroughfare: String? = null,
    var buildingNumber: String? = null,
    var buildingName: String? = null,
    var subBuildingName: String? = null,
    var udprn: String? = null,
    var organisation: String? = null,
    var department: String? = null,
    var addressOriginId: Int? = null,
    var dependentThoroughfare: String? = null,
    var doubleDependentLocality: String? = null,
    var poBox: String? = null,
    var umrrn: String? = null
) : Parcelable {
    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // A nullable Int is written as a presence flag, then the value if there is one. For
        // example, 42 writes 1 and then 42, while null writes only 0.
        if (addressProviderId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(addressProviderId!!)
        }
        dest.writeString(countryCode)

        // postcode is non-null, so Creator reads it back with !!.
        dest.writeString(postcode)
        dest.writeString(county)
        dest.writeString(postTown)
        dest.writeString(dependentLocality)
        dest.writeString(thoroughfare)
        dest.writeString(buildingNumber)
        dest.writeString(buildingName)
        dest.writeString(subBuildingName)

        dest.writeString(udprn)
        dest.writeString(organisation)
        dest.writeString(department)
        // Uses the same flag-then-value encoding as addressProviderId.
        if (addressOriginId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(addressOriginId!!)
        }
        dest.writeString(dependentThoroughfare)
        dest.writeString(doubleDependentLocality)
        dest.writeString(poBox)
        dest.writeString(umrrn)
    }

    class Creator : Parcelable.Creator<Address> {
        /**
         * Calls read in exactly the order writeToParcel wrote, because Parcel has no field names.
         */
        override fun createFromParcel(parcel: Parcel) = Address(
            addressProviderId = if (parcel.readInt() == 0) {
                null
            } else {
                // A non-zero flag means the next Int is the value. The check at addressOriginId is
                // written the other way round but means the same.
                parcel.readInt()
            },
            countryCode = parcel.readString(),
            postcode = parcel.readString()!!,

            county = parcel.readString(),
            postTown = parcel.readString(),
            dependentLocality = parcel.readString(),
            thoroughfare = parcel.readString(),
            buildingNumber = parcel.readString(),
            buildingName = parcel.readString(),
            subBuildingName = parcel.readString(),

            udprn = parcel.readString(),
            organisation = parcel.readString(),
            department = parcel.readString(),
            addressOriginId = if (parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            },
            dependentThoroughfare = parcel.readString(),
            doubleDependentLocality = parcel.readString(),
            poBox = parcel.readString(),
            umrrn = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Address>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Creator()
    }
}
