package failure

/**
 * The payment history of one financial account, mapped for the payment history screen.
 */
interface EmploymentRecordsUseCase {

    suspend fun fetchTalneNex(accountId: Int): Result<Any>

    suspend operator fun invoke(accountId: Int): Result<Any> = fetchTalneNex(accountId)
}
