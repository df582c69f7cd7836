package registration

import registration.NameValidator.NAME_VALIDATION_RESULT.INVALID_CHARACTERS
import registration.NameValidator.NAME_VALIDATION_RESULT.INVALID_START_END
import registration.NameValidator.NAME_VALIDATION_RESULT.IS_VALID
import registration.NameValidator.NAME_VALIDATION_RESULT.TOO_LONG
import registration.NameValidator.NAME_VALIDATION_RESULT.TOO_SHORT

/**
 * Validates a name entered by the user.
 */
internal object NameValidator {

    internal enum class NAME_VALIDATION_RESULT {
        IS_VALID,
        INVALID_CHARACTERS,
        INVALID_START_END,
        TOO_LONG,
        TOO_SHORT,
    }

    /**
     * @return IS_VALID if the name is a valid name for an account or the filter which caused rejection otherwise.
     */
    fun validate(name: String) = when {
        // Checked first, so "1" reports INVALID_CHARACTERS rather than TOO_SHORT. Only ASCII
        // letters, apostrophe, hyphen and space pass, so accented letters fail.
        name.any {
            !('a'..'z').contains(it) &&
                !('A'..'Z').contains(it) &&
                it != '\'' &&
                it != '-' &&
                it != ' '
        } -> INVALID_CHARACTERS
        // An empty name passes the character check and ends here. Accepted lengths run from 2 to
        // 50.
        name.length < 2 -> TOO_SHORT
        name.length > 50 -> TOO_LONG
        !name.hasValidEdges() -> INVALID_START_END
        else -> IS_VALID
    }

    /**
     * Returns whether the first and last characters are not hyphens or apostrophes.
     */
    private fun String.hasValidEdges(): Boolean {
        val invalidEdges = listOf('\'', '-')
        // Empty strings count as valid here, but validate has already rejected them as too short.
        return if (isNotEmpty()) first() !in invalidEdges && last() !in invalidEdges else true
    }
}
