package routes

/** The other name details destination of the full credit report graph. */
typealias OtherNameDetails = creditreport.navigation.ValneZo
