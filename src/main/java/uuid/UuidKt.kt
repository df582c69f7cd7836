/*
 * Internal bridges that UUID2 calls for hex formatting and parsing, each passing its arguments
 * unchanged to a lower-level helper and returning that helper's result.
 */
package uuid

internal fun writeLongBytes(long: Long, dst: ByteArray, dstOffset: Int, startIndex: Int, endIndex: Int) {
    writeHexDigitsInto(long, dst, dstOffset, startIndex, endIndex)
}

internal fun uuidFromHexDashString(hexDashString: String): UUID2 {
    // 00000000-0000-0000-0000-000000000000
    return parseHexDashUuid(hexDashString)
}

internal fun uuidFromHexString(hexString: String): UUID2 {
    // 00000000000000000000000000000000
    return parseHexUuid(hexString)
}
