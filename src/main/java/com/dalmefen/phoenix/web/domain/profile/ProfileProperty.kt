/*
 * Holds a profile's optional id and its address, and flattens both into an Android Parcel: the id
 * string first, then the address through its own writeToParcel. createFromParcel reads them back
 * in exactly that order, so the two sides must change together.
 */
package com.dalmefen.phoenix.web.domain.profile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileProperty(
    val id: String?,
    val address: ProfileAddress
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            address.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileProperty> = Creator()
    }

    class Creator : Parcelable.Creator<ProfileProperty> {
        override fun createFromParcel(source: Parcel): ProfileProperty = source.run {
            ProfileProperty(
                readString(),
                ProfileAddress.CREATOR.createFromParcel(this)
            )
        }

        override fun newArray(size: Int): Array<ProfileProperty?> = arrayOfNulls(size)
    }
}
