/*
 * Holds the auto sign-in result: requestSignIn hands signInParams.url() to resolveAutoSignIn, and
 * its callback posts each response into signInUrl.
 */
package energy.webflow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.autosignin.GetAutoSignInUrlAppResponse

internal class AutoSignInViewModel(serviceLocator: AppComponent) : ViewModel() {

    private val signInUrl = MutableLiveData<GetAutoSignInUrlAppResponse>()
    private val signInParams = serviceLocator.widgetHost
    private val signInRepository = serviceLocator.secureStorage

    fun getSignInUrl(): LiveData<GetAutoSignInUrlAppResponse> = signInUrl

    /**
     * postValue lets the callback run on any thread, and observers receive the value on the main
     * thread.
     */
    fun requestSignIn() {
        signInRepository.resolveAutoSignIn(
            signInParams.url()
        ) { status -> signInUrl.postValue(status) }
    }

}
