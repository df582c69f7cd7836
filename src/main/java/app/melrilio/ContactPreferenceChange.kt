/*
 * Describes the two contact-preference toggles, each carrying the switch's new checked value.
 */
package app.melrilio

sealed class ContactPreferenceChange {

    data class TogglePushPref(val checked: Boolean) : ContactPreferenceChange()
    data class ToggleMarketingEmailPref(val checked: Boolean) : ContactPreferenceChange()
}
