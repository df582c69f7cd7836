/*
 * Makes HomeInsuranceDocumentData Parcelable. Each of its two optional nested objects is written
 * as an int flag, 0 for null and 1 for present, followed by the object itself when present.
 * Creator reads the flags and objects back in the same order, currentPolicy first, so
 * writeToParcel and createFromParcel must change together.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeInsuranceDocumentData(
  val currentPolicy: HomeInsuranceDocumentCurrentPolicy? = null,
  val homeInsuranceBrandResponse: HomeInsuranceDocumentBrand? = null,
) : Parcelable {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (currentPolicy == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      currentPolicy.writeToParcel(dest, flags)
    }

    if (homeInsuranceBrandResponse == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      homeInsuranceBrandResponse.writeToParcel(dest, flags)
    }
  }

  override fun describeContents(): Int = 0

  class Creator : Parcelable.Creator<HomeInsuranceDocumentData> {
    override fun createFromParcel(parcel: Parcel): HomeInsuranceDocumentData =
        HomeInsuranceDocumentData(
                if (parcel.readInt() == 0) null
                else HomeInsuranceDocumentCurrentPolicy.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null
                else HomeInsuranceDocumentBrand.CREATOR.createFromParcel(parcel))
    override fun newArray(size: Int) = arrayOfNulls<HomeInsuranceDocumentData>(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<HomeInsuranceDocumentData> =
        HomeInsuranceDocumentData.Creator()
  }
}
