/*
 * Submits an edited address through the shared update service and exposes the service's outcome as
 * LiveData, so a screen can observe when it reports back.
 */
package addressedit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.userdetails.UpdateDetailsAppService
import app.userdetails.UpdateResult
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.domain.address.Address

class AddressValidationViewModel(serviceLocator: AppComponent) : ViewModel() {

    private val addressUseCase: UpdateDetailsAppService = serviceLocator.updateDetailsAppService

    /**
     * Each call makes a fresh LiveData and starts a new update, and this LiveData holds no value
     * until the callback fires.
     */
    fun validateAddress(address: Address): LiveData<UpdateResult> =
        MutableLiveData<UpdateResult>().also {
            // Setting value directly requires this callback to run on the main thread.
            addressUseCase.updateAddress(address) { result ->
                it.value = result
            }
        }
}
