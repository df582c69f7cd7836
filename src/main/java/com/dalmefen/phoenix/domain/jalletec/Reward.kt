/*
 * A number with a string prefix that Moshi maps to JSON and that Android can pass in a Parcel. The
 * value is written before the prefix and read back in the same order.
 */
package com.dalmefen.phoenix.domain.jalletec

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Reward(
    val value: Double,
    val prefix: String
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeDouble(value)
    parcel.writeString(prefix)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<Reward> {
    override fun createFromParcel(parcel: Parcel): Reward {
      // The !! throws if the parcel holds null where prefix should be.
      return Reward(parcel.readDouble(), parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<Reward?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Reward> = Creator()
  }
}
