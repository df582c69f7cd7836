/*
 * Fetches one financial account's detail by id and reports the outcome to a ReportCallback.
 * handleAccount enqueues an asynchronous call, and AccountCallback maps the result: a successful
 * response becomes AppServiceSuccess holding the body, and a non-successful response becomes
 * ErrorState.
 */
package app.flow

import app.logging.LogFacade
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.domain.TalneNex
import com.squareup.moshi.JsonEncodingException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FinancialAccountRepositoryImpl constructor(private val api: FinancialAccountApi) :
    AccountReportListener {
    override fun handleAccount(forAccount: CreditReport.FinancialAccount, callback: ReportCallback) {
        api.fetchFinancialAccount(forAccount.accountId).enqueue(AccountCallback(callback))
    }

    internal class AccountCallback constructor(private val callback: ReportCallback) :
        Callback<TalneNex.FinancialAccount> {
        override fun onFailure(call: Call<TalneNex.FinancialAccount>, t: Throwable) {
            // Only a JSON encoding failure counts as an error and is logged; any other failure,
            // such as a network error, reports ReadyState instead.
            if (t is JsonEncodingException) {
                callback(ErrorState)
                LogFacade.error(t.message!!)
            } else {
                callback.invoke(ReadyState)
            }
        }

        override fun onResponse(
            call: Call<TalneNex.FinancialAccount>,
            response: Response<TalneNex.FinancialAccount>
        ) {
            when (response.isSuccessful) {
                true -> callback(AppServiceSuccess(response.body()!!))
                false -> callback(ErrorState)
            }
        }
    }
}
