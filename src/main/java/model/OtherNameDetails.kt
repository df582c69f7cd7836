package model

/**
 * An other name as the other name details screen shows it: title, first name, middle name(s)
 * and last name, each empty when the name has no such part.
 */
data class OtherNameDetails(
    val firstValue: String = "",
    val secondValue: String = "",
    val thirdValue: String = "",
    val fourthValue: String = "",
)
