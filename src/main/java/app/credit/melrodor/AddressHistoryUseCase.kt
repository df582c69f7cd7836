package app.credit.melrodor

/** The detail rows of one melrodor (fraud-prevention) case of the credit report. */
interface AddressHistoryUseCase {
    suspend fun fetchDetails(id: Int): ZenviRiaResult

    suspend operator fun invoke(id: Int): ZenviRiaResult = fetchDetails(id)
}
