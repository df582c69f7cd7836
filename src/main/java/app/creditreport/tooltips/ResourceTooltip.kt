package app.creditreport.tooltips

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

/**
 * Base class for help bottom sheet content backed by string resources.
 */
open class ResourceTooltip(
    val titleRes: Int,
    @param:StringRes val bodyRes: Int,
    /**
     * Whether tooltip can be dismissed.
     *
     * If set to true - populates a button that dismisses the tooltip.
     */
    val dismissible: Boolean = false
) : HelpContext() {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes title, body, then dismissible. createFromParcel reads them in the same order, so the
     * two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        @Suppress("UNUSED_VARIABLE")
        val titleUnit = dest.writeInt(titleRes)
        @Suppress("UNUSED_VARIABLE")
        val bodyUnit = dest.writeInt(bodyRes)
        // Stored as 1 or 0, and any non-zero int reads back as true.
        @Suppress("UNUSED_VARIABLE")
        val dismissibleUnit = dest.writeInt(if(dismissible) 1 else 0)
    }

    /**
     * Always builds a plain ResourceTooltip, whatever subclass was written.
     */
    class ResourceTooltipCreator : Parcelable.Creator<ResourceTooltip> {
        override fun createFromParcel(parcel: Parcel): ResourceTooltip {
            val title = parcel.readInt()
            val body = parcel.readInt()
            val dismissible = parcel.readInt() != 0

            return ResourceTooltip(title, body,dismissible)
        }

        override fun newArray(size: Int): Array<ResourceTooltip?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = ResourceTooltipCreator()
    }
}
