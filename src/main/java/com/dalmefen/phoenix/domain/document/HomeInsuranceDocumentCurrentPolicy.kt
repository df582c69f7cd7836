/*
 * Data class with one optional annual cost, mapped by Moshi and written to a Parcel as a presence
 * flag followed by the value.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeInsuranceDocumentCurrentPolicy(
    val annualCost: Double? = null
) : Parcelable {
    /**
     * Flag 0 means null; any other value reads the double that follows.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: 12.5 writes int 1 then double 12.5; null writes only int 0.
        if (annualCost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(annualCost)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HomeInsuranceDocumentCurrentPolicy> {
        override fun createFromParcel(parcel: Parcel): HomeInsuranceDocumentCurrentPolicy =
            HomeInsuranceDocumentCurrentPolicy(parcel)

        override fun newArray(size: Int): Array<HomeInsuranceDocumentCurrentPolicy?> =
            arrayOfNulls(size)
    }
}
