package creditreport.ui

/**
 * The linked addresses section under the name the personal report screens use.
 */
typealias LinkedAddresses = UiLinkedAddresses
