/*
 * Holds a profile postal address that Moshi can build from JSON through a generated adapter and
 * that Android can pass between components as a Parcelable. writeToParcel flattens the eighteen
 * fields in declaration order, and Creator.createFromParcel reads them back in that same order, so
 * the two must always change together. The two nullable Int fields are written with a presence
 * flag ahead of the value, while the string fields rely on Parcel's null-capable strings.
 */
package com.dalmefen.phoenix.web.domain.profile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileAddress(
    val addressProviderId: Int? = null,
    val countryCode: String? = null,
    val postcode: String = "",
    val county: String? = null,
    val postTown: String? = null,
    val dependantLocality: String? = null,
    val thoroughfare: String? = null,
    val buildingNumber: String? = null,
    val buildingName: String? = null,
    val subBuildingName: String? = null,
    val udprn: String? = null,
    val organisation: String? = null,
    val department: String? = null,
    val addressOriginId: Int? = null,
    val dependantThoroughfare: String? = null,
    val doubleDependantLocality: String? = null,
    val poBox: String? = null,
    val umrrn: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // A nullable Int cannot be written directly, so a 0 flag marks null and a 1 flag is
            // followed by the value; for example, an id of 7 writes 1 and then 7.
            if (addressProviderId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(addressProviderId)
            }
            writeString(countryCode)
            // postcode is non-null and is read back with !!, so this slot must always hold a
            // string.
            writeString(postcode)
            writeString(county)
            writeString(postTown)
            writeString(dependantLocality)
            writeString(thoroughfare)
            writeString(buildingNumber)
            writeString(buildingName)
            writeString(subBuildingName)
            writeString(udprn)
            writeString(organisation)
            writeString(department)
            // This uses the same flag scheme as addressProviderId and sits after department, so it
            // lines up with the reader's fourteenth constructor argument.
            if (addressOriginId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(addressOriginId)
            }
            writeString(dependantThoroughfare)
            writeString(doubleDependantLocality)
            writeString(poBox)
            writeString(umrrn)
        }
    }

    class Creator : Parcelable.Creator<ProfileAddress> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // The arguments are positional and consume the parcel in write order, so reordering or
            // adding a field shifts every later read.
            ProfileAddress(
                if (readInt() == 0) null else readInt(),
                readString(),
                readString()!!,
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                if (readInt() == 0) null else readInt(),
                readString(),
                readString(),
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ProfileAddress>(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<ProfileAddress> = Creator()
    }
}
