package model

import com.dalmefen.phoenix.domain.CreditReport

/**
 * Splits the report's alias (a whole name, e.g. "Mr John Paul Smith") into the parts the other
 * name details screen shows.
 */
object OtherNameDetailsMapper {

    private val titles = setOf("MR", "MRS", "MS", "MISS", "MX", "DR", "PROF", "REV", "SIR", "LADY", "LORD", "DAME")

    fun map(otherName: CreditReport.OtherName): OtherNameDetails {
        val parts = otherName.alias.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        val hasTitle = parts.size > 1 && parts.first().trimEnd('.').uppercase() in titles
        val title = if (hasTitle) parts.first() else ""
        val names = if (hasTitle) parts.drop(1) else parts
        return OtherNameDetails(
            firstValue = title,
            secondValue = names.firstOrNull().orEmpty(),
            thirdValue = if (names.size > 2) names.subList(1, names.size - 1).joinToString(" ") else "",
            fourthValue = if (names.size > 1) names.last() else "",
        )
    }
}
