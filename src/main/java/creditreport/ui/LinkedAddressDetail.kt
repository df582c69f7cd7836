package creditreport.ui

/**
 * One linked address under the name the personal report screens use.
 */
typealias LinkedAddressDetail = UiLinkedAddressDetail
