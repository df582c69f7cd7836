package app.namedetails

/**
 * The user's name as shown on the personal name details screen.
 */
data class NameDetails(val name: String)
