/*
 * Holds an optional emissions value and unit, and writes them to and reads them back from an
 * Android Parcel in a fixed order.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Emissions(
    val value: Int?,
    val unit: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // A leading 0/1 flag marks whether the nullable value follows
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(value)
        }
        dest.writeString(unit)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Emissions> = object : Parcelable.Creator<Emissions> {

            // Reads fields in the order they were written: the flag first, then the int only when
            // the flag is nonzero, then the unit. A value of 120 travels as 1 followed by 120, and
            // a null value travels as just 0.
            override fun createFromParcel(source: Parcel): Emissions = Emissions(
                value = if (source.readInt() == 0) null else source.readInt(),
                unit = source.readString()
            )

            override fun newArray(size: Int): Array<Emissions?> = arrayOfNulls(size)
        }
    }
}
