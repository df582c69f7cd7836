/*
 * Parcelable prompt outcome holding six strings. writeToParcel writes them in a fixed order, and
 * the private PromptCreator, exposed as CREATOR, reads them back in that same order.
 */
package app.analytics3

import android.os.Parcel
import android.os.Parcelable

/**
 * The email-preferences prompt: its title and body, and the label and action data of its primary
 * and secondary buttons.
 */
class EmailPreferencesPrompt(
    val title: String,
    val body: String,
    val primaryLabel: String,
    val secondaryLabel: String,
    val primaryValue: String,
    val secondaryValue: String
) : PromptsOutcomeBase(), Parcelable {

    /**
     * This order must match the reads in createFromParcel, because the six strings are read back
     * by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(body)
        dest.writeString(primaryLabel)
        dest.writeString(secondaryLabel)
        dest.writeString(primaryValue)
        dest.writeString(secondaryValue)
    }

    /**
     * Returning 0 declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    private class PromptCreator : Parcelable.Creator<EmailPreferencesPrompt> {

        /**
         * A null string read from the parcel becomes "", so every field of the rebuilt prompt is
         * non-null.
         */
        override fun createFromParcel(source: Parcel): EmailPreferencesPrompt =
            EmailPreferencesPrompt(
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty()
            )

        override fun newArray(size: Int): Array<EmailPreferencesPrompt?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EmailPreferencesPrompt> = PromptCreator()
    }
}
