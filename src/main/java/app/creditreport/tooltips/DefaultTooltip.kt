/*
 * Provides one shared tooltip whose title and body are fixed string resource ids. Its parcelling
 * is cut down to a single placeholder int, so restoring it gives back this same object.
 */
package app.creditreport.tooltips

import android.os.Parcel
import android.os.Parcelable
import app.resources2.ResourceIds

/**
 * Default tooltip backed by string resources.
 */
object DefaultTooltip :
    ResourceTooltip(
        ResourceIds.defaultTooltipTitle,
        ResourceIds.defaultTooltipBody
    ) {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only a marker is written, because the object always carries the same resource ids.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        @Suppress("UNUSED_VARIABLE")
        val unit = dest.writeInt(1)
    }

    class DefaultTooltipCreator : Parcelable.Creator<DefaultTooltip> {
        override fun createFromParcel(parcel: Parcel): DefaultTooltip {
            // This read must match the single write so the parcel position stays in step.
            parcel.readInt() //dummy value

            return DefaultTooltip
        }

        override fun newArray(size: Int): Array<DefaultTooltip?> = arrayOfNulls(size)
    }

    @Suppress("unused")
    @JvmField
    val CREATOR = DefaultTooltipCreator()
}
