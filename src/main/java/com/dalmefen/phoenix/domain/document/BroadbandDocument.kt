/*
 * Holds a broadband document's status, optional expiry date and data, and flattens them into an
 * Android Parcel by handing each part to its own writer and creator. The parcel layout is status,
 * then an int flag, then the expiry date only if the flag is set, then the data. createFromParcel
 * must read in exactly that order.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class BroadbandDocument(
    val status: DocumentStatusItem,
    val expiryDate: DocumentDate? = null,
    val data: BroadbandDocumentData
) : Document, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        status.writeToParcel(parcel, flags)
        // A 1 or 0 marker comes before the optional date so the reader knows whether to parse one;
        // a null date writes only the 0.
        expiryDate?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        data.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<BroadbandDocument> {
        override fun createFromParcel(parcel: Parcel): BroadbandDocument {
            return BroadbandDocument(
                DocumentStatusItem.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) {
                    parcelableCreator<DocumentDate>().createFromParcel(parcel)
                } else {
                    null
                },
                BroadbandDocumentData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BroadbandDocument?> {
            return arrayOfNulls(size)
        }
    }
}
