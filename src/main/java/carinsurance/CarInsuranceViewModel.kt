/*
 * Resolves a product URL into an AutoSignInStatus for the enquiry screen and delivers it through
 * LiveData. Both methods pass a URL to resolveAutoSignIn on the secureStorage service, and each
 * call starts a new resolution and returns its own LiveData.
 */
package carinsurance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.autosignin.AutoSignInStatus
import com.dalmefen.phoenix.AppComponent

class CarInsuranceViewModel(serviceLocator: AppComponent) : ViewModel() {
    private val repository = serviceLocator.widgetHost
    private val responseSource = serviceLocator.secureStorage
    private val templateRenderer = serviceLocator.templatedUrlAppService

    fun getResponseData(): LiveData<AutoSignInStatus> {
        val liveData = MutableLiveData<AutoSignInStatus>()
        responseSource.resolveAutoSignIn(repository.observeProductUrl()) { liveData.postLatestResponse(it) }
        return liveData
    }

    /**
     * Swaps the ENQUIRY_ID_PARAM token in the template URL for the given id before resolving it.
     */
    fun loadEnquiry(enquiryId: String): LiveData<AutoSignInStatus> {
        val liveData = MutableLiveData<AutoSignInStatus>()
        responseSource.resolveAutoSignIn(
            templateRenderer.fillTemplate(
                repository.templateUrl,
                hashMapOf(ENQUIRY_ID_PARAM to enquiryId)
            ), { liveData.postCreatedResponse(it) }
        )
        return liveData
    }

    /**
     * postValue lets the callback run off the main thread, and observers see only the latest
     * posted value.
     */
    private fun MutableLiveData<AutoSignInStatus>.postLatestResponse(input: AutoSignInStatus) =
        postValue(input)

    private fun MutableLiveData<AutoSignInStatus>.postCreatedResponse(
        input: AutoSignInStatus
    ) = postValue(input)
}

/**
 * The placeholder, brackets included, that fillTemplate replaces with the enquiry id.
 */
internal const val ENQUIRY_ID_PARAM = "[enquiryId]"
