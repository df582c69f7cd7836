/*
 * Singleton outcome meaning no email-preferences prompt was found, made parcelable so it can be
 * passed through a Parcel.
 */
package app.analytics3

import android.os.Parcel
import android.os.Parcelable

object NoPrompts : PromptsOutcomeBase(), Parcelable {

    /**
     * Writes one placeholder int. createFromParcel reads it back and returns this same singleton,
     * so identity survives parceling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    private class ParcelCreator : Parcelable.Creator<NoPrompts> {

        override fun createFromParcel(source: Parcel): NoPrompts {
            source.readInt()
            return NoPrompts
        }

        override fun newArray(size: Int): Array<NoPrompts?> {
            return arrayOfNulls(size)
        }
    }

    @JvmField
    val CREATOR: Parcelable.Creator<NoPrompts> = ParcelCreator()

}
