/*
 * Holds four optional person fields, is marked for a Moshi JSON adapter and can be passed between
 * Android components as a Parcelable.
 */
package com.dalmefen.phoenix.web.domain.profile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfilePerson(
    val titleId: Int? = null,
    val firstName: String? = null,
    val surname: String? = null,
    val dateOfBirth: String? = null
) : Parcelable {

  override fun describeContents(): Int = 0

  /**
   * Write order must match the reads in createFromParcel: the flag and the optional titleId, then
   * firstName, surname and dateOfBirth. writeString accepts null.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // A presence flag precedes titleId; the value itself is only written when present
    if (titleId == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(titleId)
    }
    dest.writeString(firstName)
    dest.writeString(surname)
    dest.writeString(dateOfBirth)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ProfilePerson> = object : Parcelable.Creator<ProfilePerson> {
      // The flag is read first; when it is 0 the second readInt is not evaluated, which matches
      // the single int written for a null titleId.
      override fun createFromParcel(source: Parcel): ProfilePerson = ProfilePerson(
          if (source.readInt() == 0) null else source.readInt(),
          source.readString(),
          source.readString(),
          source.readString())

      override fun newArray(size: Int): Array<ProfilePerson?> = arrayOfNulls(size)
    }
  }
}
