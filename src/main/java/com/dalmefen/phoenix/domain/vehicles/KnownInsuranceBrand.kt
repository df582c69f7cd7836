/*
 * Defines an insurance brand with an id, a name and an optional logo. It can be passed through
 * Moshi JSON or an Android Parcel, and the Parcel fields are written and read in the same order.
 */
package com.dalmefen.phoenix.domain.vehicles

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KnownInsuranceBrand(
    val id: String,
    val name: String,
    val logo: String?
) : InsuranceBrand() {
  override fun describeContents(): Int = 0

  /**
   * The order id, name, logo must match createFromParcel, because Parcel values are read back by
   * position.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(name)
    dest.writeString(logo)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<KnownInsuranceBrand> {
      // The non-null assertions hold only if writeToParcel stored non-null id and name, which the
      // non-null fields ensure.
      override fun createFromParcel(source: Parcel): KnownInsuranceBrand =
          KnownInsuranceBrand(
              id = source.readString()!!,
              name = source.readString()!!,
              logo = source.readString()
          )
      override fun newArray(size: Int): Array<KnownInsuranceBrand?> =
          arrayOfNulls(size)
    }
  }
}
