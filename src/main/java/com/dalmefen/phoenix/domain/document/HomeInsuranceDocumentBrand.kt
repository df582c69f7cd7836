/*
 * Data class of two strings, brandLogo and name, mapped from JSON by Moshi and written to a Parcel
 * as two strings in that order.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeInsuranceDocumentBrand(
    val brandLogo : String,
    val name: String
) : Parcelable {
    /**
     * Order must match writeToParcel; a null string in the Parcel throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brandLogo)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HomeInsuranceDocumentBrand> {
        override fun createFromParcel(parcel: Parcel): HomeInsuranceDocumentBrand =
            HomeInsuranceDocumentBrand(parcel)

        override fun newArray(size: Int): Array<HomeInsuranceDocumentBrand?> = arrayOfNulls(size)
    }
}
