/*
 * Exposes one credit report account's details as LiveData, filled in later by the repository's
 * callback.
 */
package app.accountdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.flow.FinancialHelpers
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.domain.CreditReport

class FinancialAccountViewModel(serviceLocator: AppComponent) : ViewModel() {

    private val accountDetailsRepository = serviceLocator.accountReportListener

    private fun postDetails(liveData: MutableLiveData<FinancialHelpers>, details: FinancialHelpers) = liveData.postValue(details)

    fun getFinancialAccountDetails(account: CreditReport.FinancialAccount): LiveData<FinancialHelpers> {
        val liveData = MutableLiveData<FinancialHelpers>()
        // Each call makes a fresh LiveData that stays empty until the callback fires. postValue
        // lets that callback run on any thread, though back-to-back posts may deliver only the
        // last value.
        accountDetailsRepository.handleAccount(account) { postDetails(liveData, it) }
        return liveData
    }
}
