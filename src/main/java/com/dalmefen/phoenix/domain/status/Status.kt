/*
 * A base status carrying only an integer priority. The shown subclasses pass 0, 1, 2, 4, 5 or 6,
 * and each one replaces this parcelling with its own.
 */
package com.dalmefen.phoenix.domain.status

import android.os.Parcel
import android.os.Parcelable

open class Status(
    val priority: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the priority is written, so the priority is the whole parcelled state of a plain
        // Status.
        dest.writeInt(priority)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Status> {
            override fun createFromParcel(parcel: Parcel): Status {
                // This builds a new plain Status from the stored int. The result is never one of
                // the singleton subclasses, so identity checks against them fail even when the
                // priorities match.
                return Status(parcel.readInt())
            }

            override fun newArray(size: Int): Array<out Status?> {
                return arrayOfNulls(size)
            }
        }
    }
}
