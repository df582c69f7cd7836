package app.creditreport.tooltips

import android.os.Parcel
import android.os.Parcelable

/**
 * Should be used with values obtained from the Credit Report backend.
 */
open class TextTooltip(
    val title: String,
    val body: String,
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
     * Writes title, body, then dismissible as 1 or 0. The creator reads them back in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        @Suppress("UNUSED_VARIABLE")
        val titleUnit = dest.writeString(title)
        @Suppress("UNUSED_VARIABLE")
        val bodyUnit = dest.writeString(body)
        @Suppress("UNUSED_VARIABLE")
        val dismissibleUnit = dest.writeInt(if(dismissible) 1 else 0)
    }

    class TextTooltipCreator : Parcelable.Creator<TextTooltip> {
        override fun createFromParcel(parcel: Parcel): TextTooltip {
            // The non-null assertions hold because writeToParcel only writes the non-null title
            // and body.
            val title = parcel.readString()!!
            val body = parcel.readString()!!
            val dismissible = parcel.readInt() != 0

            // Always builds a plain TextTooltip, whatever subclass was written.
            return TextTooltip(title, body, dismissible)
        }

        override fun newArray(size: Int): Array<TextTooltip?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = TextTooltipCreator()
    }
}
