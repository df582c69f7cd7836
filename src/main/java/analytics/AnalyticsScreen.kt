/*
 * Wraps a screen name in an inline value class that can be passed through Android parcels, written
 * as one string and read back through the CREATOR companion.
 */
package analytics

import android.os.Parcel
import android.os.Parcelable

@JvmInline
value class AnalyticsScreen(val name: String): Parcelable {
    /**
     * Non-null assertion: a parcel holding a null string here throws instead of building a screen.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<AnalyticsScreen> {
        override fun createFromParcel(parcel: Parcel) = AnalyticsScreen(parcel)
        override fun newArray(size: Int) = arrayOfNulls<AnalyticsScreen>(size)

        /**
         * The screen name as an [AnalyticsScreen] made from [name] holds it.
         */
        @JvmStatic
        fun normalize(name: String): String = AnalyticsScreen(name).name
    }
}
