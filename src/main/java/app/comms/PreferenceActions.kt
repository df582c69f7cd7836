package app.comms

/**
 * The user's contact preferences (marketing e-mail and personalised push). Each action reports its
 * one result through the callback it is given.
 */
interface PreferenceActions {
    fun setMarketingOptIn(isOptedIn: Boolean, onResponse: (EmailOptInResponse) -> Unit)

    fun setPersonalisedOptIn(isOptedIn: Boolean, onResponse: (SetPushResponse) -> Unit)

    /** Writes the given parts (e-mail [unit], push [chosenPrefs]); a null part is left as stored. */
    fun updateFromChoices(unit: QuaviNorUpdate?, chosenPrefs: QuaviNorUpdate?, onResponse: (GroupResponse) -> Unit)

    /** Reads the stored preferences again. */
    fun reset(onResponse: (GetPrefsResponse) -> Unit)
}
