/*
 * Builds display strings from an Address whose parts may each be null or empty. Empty parts are
 * dropped before joining, so a null address gives "" with no stray separators. The one-line form
 * reuses the first line and then appends locality, post town, county and postcode.
 */
package com.dalmefen.phoenix.domain.format

import com.dalmefen.phoenix.domain.address.Address

object AddressFormat : AddressFormatter {
    override fun toFirstLine(address: Address?): String =
            joinWithCommas(
                    bestGuessBuildingName(address),
                    joinWithSpace(address?.buildingNumber, address?.thoroughfare)
            ) ?: ""

    override fun toOneLineAddress(address: Address?): String =
            joinWithCommas(
                    toFirstLine(address),
                    address?.dependentLocality,
                    address?.postTown,
                    address?.county,
                    address?.postcode
            ) ?: ""

    /**
     * With sub-building "Flat 2" and building "Rose House" the result is "Flat 2, Rose House".
     * With neither, the organisation is used, and failing that "".
     */
    private fun bestGuessBuildingName(address: Address?): String =
            // we stick sub-building and building together if we have them, otherwise
            // we fall back to the organisation
            joinWithCommas(
                    address?.subBuildingName,
                    address?.buildingName
            ) ?: address?.organisation ?: ""

    /**
     * Returns null instead of "" when nothing is left, so callers can fall back with ?:.
     */
    private fun joinWithCommas(vararg strings: String?): String? =
            strings.filterNot { string -> string.isNullOrEmpty() }.joinToString(", ").takeUnless {
                it.isEmpty()
            }

    private fun joinWithSpace(vararg strings: String?): String =
            strings.filterNot { string -> string.isNullOrEmpty() }.joinToString(" ")
}
