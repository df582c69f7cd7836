/*
 * Provides a singleton brand for the unknown case that can be written to and restored from a
 * Parcel. The creator always returns the same object.
 */
package com.dalmefen.phoenix.domain.vehicles

import android.os.Parcel
import android.os.Parcelable

object UnknownInsuranceBrand : InsuranceBrand() {
  @JvmField
  val CREATOR = object : Parcelable.Creator<UnknownInsuranceBrand> {
    override fun createFromParcel(source: Parcel): UnknownInsuranceBrand {
      // Consumes the int that writeToParcel stored, so the Parcel's read position stays aligned
      // for whatever follows; the value itself is ignored.
      source.readInt()
      return UnknownInsuranceBrand
    }
    override fun newArray(size: Int): Array<UnknownInsuranceBrand?> =
        arrayOfNulls(size)
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }
}
