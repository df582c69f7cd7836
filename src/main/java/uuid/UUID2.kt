/*
 * Immutable 128-bit identifier kept as two longs, with value equality, unsigned ordering and
 * dashed hex text output. The companion builds instances from a pair of longs or from a 36- or
 * 32-character hex string, and returns the shared NIL when both longs are zero.
 */
package uuid

import java.io.Serializable

class UUID2 private constructor(
    private val mostSigBits: Long,
    private val leastSigBits : Long
): Comparable<UUID2>, Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is UUID2 && mostSigBits == other.mostSigBits && leastSigBits == other.leastSigBits
    }

    /**
     * Folds the xor of both halves into 32 bits by xoring its upper and lower words.
     */
    override fun hashCode(): Int {
        val hilo = mostSigBits xor leastSigBits
        return ((hilo shr 32) xor hilo).toInt()
    }

    /**
     * Compares as unsigned, so a high half of -1 (all bits set) sorts after 1, not before it.
     */
    override fun compareTo(other: UUID2): Int {
        if (mostSigBits != other.mostSigBits)
            return mostSigBits.toULong().compareTo(other.mostSigBits.toULong())
        else
            return leastSigBits.toULong().compareTo(other.leastSigBits.toULong())
    }

    override fun toString() = formatCanonical()

    // 8-4-4-4-12 groups separated by dashes
    fun formatCanonical(): String {
        val bytes = ByteArray(36)
        writeLongBytes(mostSigBits, bytes, 0, 0, 4)
        bytes[8] = '-'.code.toByte()
        writeLongBytes(mostSigBits, bytes, 9, 4, 6)
        bytes[13] = '-'.code.toByte()
        writeLongBytes(mostSigBits, bytes, 14, 6, 8)
        bytes[18] = '-'.code.toByte()
        writeLongBytes(leastSigBits, bytes, 19, 0, 2)
        bytes[23] = '-'.code.toByte()
        writeLongBytes(leastSigBits, bytes, 24, 2, 8)
        return bytes.decodeToString()
    }

    companion object {

        val NIL = UUID2(0, 0)

        fun fromLongs(
            mostSignificantBits: Long,
            leastSignificantBits: Long
        ) = when {
            mostSignificantBits == 0L && leastSignificantBits == 0L -> NIL
            else ->
                UUID2(mostSignificantBits, leastSignificantBits)
        }

        /**
         * Picks the parser by length alone; any other length throws, quoting at most 64 characters
         * of the input.
         */
        fun fromString(uuidString: String): UUID2 = when (uuidString.length) {
            // hex-and-dash form, as produced by toString()
            36 -> uuidFromHexDashString(uuidString)
            // plain hexadecimal form without dashes
            32 -> uuidFromHexString(uuidString)
            else -> throw IllegalArgumentException(
                "Expected either a 36-char string in the standard hex-and-dash UUID " +
                    "format or a 32-char hexadecimal string, but was " +
                    "\"${uuidString.truncateForErrorMessage(64)}\" of length ${uuidString.length}"
            )
        }
    }

}
