package app.terms

import com.dalmefen.phoenix.termsandconditions.AcceptTermsAndConditionsResponse

/**
 * Same two listener methods as TermsObserver, plus a suspending fetch.
 */
interface TermsRepository {
    fun subscribe(callback: (TermsCheckResponse) -> Unit)

    fun subscribeTo(version: Int, callback: (AcceptTermsAndConditionsResponse) -> Unit)

    suspend fun fetch(): AcceptTermsAndConditionsResponse
}
