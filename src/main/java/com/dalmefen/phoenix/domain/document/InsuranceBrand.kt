/*
 * Parcelable wrapper for a single id string: writeToParcel writes only id, and Creator reads it
 * back.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsuranceBrand(val id: String) : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
  }

  override fun describeContents() = 0

  class Creator : Parcelable.Creator<InsuranceBrand> {
    /**
     * This read must match the single writeString above, and !! throws if a null string is read.
     */
    override fun createFromParcel(parcel: Parcel) = InsuranceBrand(parcel.readString()!!)

    override fun newArray(size: Int) = arrayOfNulls<InsuranceBrand>(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<InsuranceBrand> = InsuranceBrand.Creator()
  }
}
