/*
 * Holds one credit-file alert and its list of details, and carries it across Android Parcels as
 * well as JSON, since the JsonClass annotation asks Moshi for an adapter. writeToParcel and the
 * private Parcel constructor must use the same field order: id, image URL, detail count and then
 * each detail, category, description, reported date. CREATOR gives Android the Creator that calls
 * that constructor.
 */
package com.dalmefen.phoenix.domain.renravia

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class CreditFileAlertResponse(
    val alertId: Long,
    val imageUrl: String,
    val details: List<CreditFileAlertDetail>,
    val alertCategory: String,
    val alertDescription: String,
    val reportedOn: String
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        alertId = parcel.readLong(),
        imageUrl = parcel.readString()!!,
        details = mutableListOf<CreditFileAlertDetail>().apply {
            // The count written by writeToParcel tells how many details follow, so a count of 0
            // gives an empty list.
            repeat(parcel.readInt()) {
                // Each detail is read from the parcel position just after the previous one. This
                // matches the per-detail writeToParcel calls below.
                add(parcelableCreator<CreditFileAlertDetail>().createFromParcel(parcel))
            }
        },
        alertCategory = parcel.readString()!!,
        alertDescription = parcel.readString()!!,
        reportedOn = parcel.readString()!!
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(alertId)
            writeString(imageUrl)
            // The size goes first so that the reading constructor knows how many details to
            // rebuild.
            writeInt(details.size)
            details.forEach {
                it.writeToParcel(dest, flags)
            }
            writeString(alertCategory)
            writeString(alertDescription)
            writeString(reportedOn)
        }
    }

    class Creator : Parcelable.Creator<CreditFileAlertResponse> {
        override fun createFromParcel(parcel: Parcel): CreditFileAlertResponse {
            return CreditFileAlertResponse(parcel)
        }

        override fun newArray(size: Int): Array<CreditFileAlertResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditFileAlertResponse> = Creator()
    }
}
