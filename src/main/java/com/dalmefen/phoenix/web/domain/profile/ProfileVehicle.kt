/*
 * Vehicle summary carried in an Android Parcel as five strings in the order makeName, modelName,
 * variantName, registrationNumber, abiCode, followed by the details object written by its own
 * writeToParcel.
 */
package com.dalmefen.phoenix.web.domain.profile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileVehicle(
    val makeName: String,
    val modelName: String,
    val variantName: String?,
    val registrationNumber: String?,
    val abiCode: String,
    val details: ProfileVehicleDetails
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(makeName)
            writeString(modelName)
            writeString(variantName)
            writeString(registrationNumber)
            writeString(abiCode)
            details.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileVehicle> = Creator()
    }

    class Creator : Parcelable.Creator<ProfileVehicle> {
        /**
         * Reads fields in the same order writeToParcel wrote them. makeName, modelName and abiCode
         * are asserted non-null, so a parcel holding null there throws NullPointerException, while
         * variantName and registrationNumber may come back null.
         */
        override fun createFromParcel(source: Parcel): ProfileVehicle = source.run {
            ProfileVehicle(
                readString()!!,
                readString()!!,
                readString(),
                readString(),
                readString()!!,
                ProfileVehicleDetails.CREATOR.createFromParcel(this)
            )
        }

        override fun newArray(size: Int): Array<ProfileVehicle?> = arrayOfNulls(size)
    }
}
