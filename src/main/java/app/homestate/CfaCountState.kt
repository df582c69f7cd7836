package app.homestate

/** The number of credit file alerts shown on the credit score card; Unknown until it is loaded. */
sealed class CfaCountState {

    data object Unknown : CfaCountState()

    data class Known(val count: Int) : CfaCountState()
}
