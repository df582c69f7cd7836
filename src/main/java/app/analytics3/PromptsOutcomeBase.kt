/*
 * Parcelable base type for the outcomes handed to prompt listeners. Its parceled form carries
 * nothing beyond one placeholder int.
 */
package app.analytics3

import android.os.Parcel
import android.os.Parcelable

open class PromptsOutcomeBase : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    private class OutcomeCreator : Parcelable.Creator<PromptsOutcomeBase> {

        /**
         * Reads the placeholder and returns a new plain instance, because no subtype or field data
         * is stored in the parcel.
         */
        override fun createFromParcel(source: Parcel): PromptsOutcomeBase {
            source.readInt()
            return PromptsOutcomeBase()
        }

        override fun newArray(size: Int): Array<PromptsOutcomeBase?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PromptsOutcomeBase> = OutcomeCreator()
    }
}
