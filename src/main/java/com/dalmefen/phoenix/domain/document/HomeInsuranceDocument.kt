/*
 * Data class of a type string, status, expiry date and HomeInsuranceDocumentData that Moshi maps
 * from JSON and Android writes to and reads from a Parcel.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class HomeInsuranceDocument(
    val type: String,
    val status: DocumentStatusItem,
    val expiryDate: DocumentDate,
    val data: HomeInsuranceDocumentData
) : Parcelable, Document {
    /**
     * Reads fields in the exact order writeToParcel writes them; nested objects are read inline
     * with no null marker, and a null type string throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        DocumentStatusItem.CREATOR.createFromParcel(parcel),
        parcelableCreator<DocumentDate>().createFromParcel(parcel),
        HomeInsuranceDocumentData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        status.writeToParcel(parcel, flags)
        expiryDate.writeToParcel(parcel, flags)
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HomeInsuranceDocument> {
        override fun createFromParcel(parcel: Parcel): HomeInsuranceDocument =
            HomeInsuranceDocument(parcel)

        override fun newArray(size: Int): Array<HomeInsuranceDocument?> = arrayOfNulls(size)
    }
}
