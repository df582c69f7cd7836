/*
 * Holds the tax details of a document: a status, a band string, two optional costs, optional
 * emissions and an optional renewal link. It writes them to a Parcel field by field. Strings go
 * through writeString, which carries null itself, while the nullable floats and the emissions need
 * an int presence flag first. Creator reads in the identical order, so reordering fields in one
 * method needs the same change in the other.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarTaxDocumentData(
    val taxStatus: DocumentStatusItem,
    val vedBand: String?,
    val sixMonthCost: Float?,
    val annualCost: Float?,
    val co2Emissions: Emissions?,
    val renewTaxUrl: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        taxStatus.writeToParcel(dest, flags)
        dest.writeString(vedBand)
        // For example, a null sixMonthCost writes only 0, while a value of 12.5 writes 1 and then
        // 12.5.
        if (sixMonthCost == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(sixMonthCost)
        }
        if (annualCost == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(annualCost)
        }
        if (co2Emissions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            co2Emissions.writeToParcel(dest, flags)
        }
        dest.writeString(renewTaxUrl)
    }

    class Creator : Parcelable.Creator<CarTaxDocumentData> {
        /**
         * The reads must match writeToParcel step for step: status, string, flag and float twice,
         * flag and emissions, string.
         */
        override fun createFromParcel(source: Parcel) = CarTaxDocumentData(
            DocumentStatusItem.CREATOR.createFromParcel(source),
            source.readString(),
            if (source.readInt() == 0) null else source.readFloat(),
            if (source.readInt() == 0) null else source.readFloat(),
            if (source.readInt() == 0) null else Emissions.CREATOR.createFromParcel(source),
            source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<CarTaxDocumentData>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarTaxDocumentData> = Creator()
    }
}
