package app.credit.addresslink

/**
 * Data for the UI presentation of an Address Link Detail record
 */
data class LorsaTecUi(
    val addressFrom: String,
    val addressLinkId: Int,
    val addressTo: String,
    val earliestConfirmationOn: String,
    val lastConfirmationOn: String,
    val mostRecentSource: String
)
