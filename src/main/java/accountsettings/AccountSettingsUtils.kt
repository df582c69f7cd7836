/*
 * Sealed root of the results that the account settings fetcher reports.
 */
package accountsettings

sealed class AccountSettingsUtils
