/*
 * Base parcelable for help-sheet content. On its own it writes one placeholder int and restores to
 * a fresh empty instance. Subclasses override writeToParcel and supply creators for their own
 * fields.
 */
package app.creditreport.tooltips

import android.os.Parcel
import android.os.Parcelable

/**
 * Base class for help bottom sheet content.
 */
open class HelpContext() : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        @Suppress("UNUSED_VARIABLE")
        val unit = dest.writeInt(1)
    }

    class HelpContextCreator : Parcelable.Creator<HelpContext> {
        override fun createFromParcel(parcel: Parcel): HelpContext {
            // The placeholder is read so the parcel position moves past what writeToParcel wrote.
            parcel.readInt() // dummy value

            return HelpContext()
        }

        override fun newArray(size: Int): Array<HelpContext?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = HelpContextCreator()
    }
}
