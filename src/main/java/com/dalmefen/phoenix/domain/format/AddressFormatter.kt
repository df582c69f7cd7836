/*
 * Contract for rendering an address as a first line or one line.
 */
package com.dalmefen.phoenix.domain.format

import com.dalmefen.phoenix.domain.address.Address

interface AddressFormatter {
    fun toFirstLine(address: Address?): String

    fun toOneLineAddress(address: Address?): String
}
