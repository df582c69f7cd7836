package app.personaladdress

/**
 * Gives the user's current address as held on the credit report.
 */
interface Transformer {
    suspend fun transform(): Result<String>
}

/**
 * The credit-report backed [Transformer].
 */
typealias MilestoneEventsLoader = PersonalCurrentAddressUseCase
