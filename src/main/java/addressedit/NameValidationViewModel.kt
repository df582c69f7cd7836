/*
 * Submits an edited name through the shared update service and returns LiveData that receives the
 * service's result.
 */
package addressedit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.userdetails.UpdateDetailsAppService
import app.userdetails.UpdateResult
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.domain.name.Name

class NameValidationViewModel(serviceLocator: AppComponent) : ViewModel() {

    private val nameUseCase: UpdateDetailsAppService = serviceLocator.updateDetailsAppService

    /**
     * A new LiveData per call, empty until the callback fires; the callback sets value directly,
     * so it must run on the main thread.
     */
    fun validateName(name: Name): LiveData<UpdateResult> = MutableLiveData<UpdateResult>().also {
        nameUseCase.updateName(name) { result ->
            it.value = result
        }
    }
}
